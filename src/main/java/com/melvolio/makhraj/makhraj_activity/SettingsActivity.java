package com.melvolio.makhraj.makhraj_activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.melvolio.makhraj.utils.Utils;

/**
 * Two settings, each shown from its saved value and saved as soon as it changes: keep the screen
 * on ("screenOn", applied by MakhrajApplication whenever a screen comes to the front) and show the
 * Bangla pronunciation ("screenBanglaPronuncitaiton").
 */
public class SettingsActivity extends AppCompatActivity {

    private SwitchCompat switchScreenOnOff;
    private CheckBox checkBanglaPronuncitation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_settings);

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this, toolbar_title, toolbar_title.getText().toString());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        switchScreenOnOff = findViewById(R.id.switchScreenOnOff);
        checkBanglaPronuncitation = findViewById(R.id.checkBanglaPronuncitation);

        // Checked before the listeners are set, so showing the saved values writes nothing.
        switchScreenOnOff.setChecked(Utils.getBoolean(this, "screenOn"));
        checkBanglaPronuncitation.setChecked(Utils.getBoolean(this, "screenBanglaPronuncitaiton"));

        switchScreenOnOff.setOnCheckedChangeListener((buttonView, isChecked) ->
                Utils.putBoolean(this, "screenOn", isChecked));
        checkBanglaPronuncitation.setOnCheckedChangeListener((buttonView, isChecked) ->
                Utils.putBoolean(this, "screenBanglaPronuncitaiton", isChecked));

        // A tap anywhere on a row toggles its control; the control's listener saves the value.
        findViewById(R.id.relativeScreenOnOff).setOnClickListener(v ->
                switchScreenOnOff.setChecked(!switchScreenOnOff.isChecked()));
        findViewById(R.id.relativeBanglaPronuncitation).setOnClickListener(v ->
                checkBanglaPronuncitation.setChecked(!checkBanglaPronuncitation.isChecked()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
