/*
 * Shows a menu of five buttons. Each button's label is passed through Utils.setMyBanglaText, and
 * each button opens its own screen through startActivityForResult with chapter and chapter_name
 * extras. All five launches share the request code INTENT_BACK_PRESSED_AD, so returning from any
 * of them reaches onActivityResult and calls Utils.showAd. A banner ad is requested once in
 * onCreate.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.melvolio.makhraj.imran.AllahUccharanActivity;
import com.melvolio.makhraj.imran.RoUccharanActivity;
import com.melvolio.makhraj.utils.Utils;

public class ThirdChapterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds this activity and is passed as the context to the Utils calls.
     */
    private Activity activity;
    /**
     * The value 434 is shared by all five launches, so onActivityResult cannot tell which screen
     * returned.
     */
    private int INTENT_BACK_PRESSED_AD = 434;
    private Button btnMadd,btnMimSakin,btnNunSakin,btnForAllahUccharan,btnForRoUccharan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_third_chapter);

        activity = this;
        btnMadd = findViewById(R.id.btnMadd);
        btnNunSakin = findViewById(R.id.btnNunSakin);
        btnMimSakin = findViewById(R.id.btnMimSakin);
        btnForAllahUccharan = findViewById(R.id.btnForAllahUccharan);
        btnForRoUccharan = findViewById(R.id.btnForRoUccharan);

        // Each button's own layout text is fed back in, so Utils.setMyBanglaText sets the label
        // from the text the button already has.
        Utils.setMyBanglaText(activity,btnForAllahUccharan, btnForAllahUccharan.getText().toString());
        Utils.setMyBanglaText(activity,btnForRoUccharan, btnForRoUccharan.getText().toString());

        btnForAllahUccharan.setOnClickListener(this);
        btnForRoUccharan.setOnClickListener(this);

        Utils.setMyBanglaText(activity,btnMadd, btnMadd.getText().toString());
        Utils.setMyBanglaText(activity,btnMimSakin, btnMimSakin.getText().toString());
        Utils.setMyBanglaText(activity,btnNunSakin, btnNunSakin.getText().toString());
        btnMadd.setOnClickListener(this);
        btnNunSakin.setOnClickListener(this);
        btnMimSakin.setOnClickListener(this);
        Utils.showBannerAd(this);
    }

    @Override
    public void onClick(View v) {
        // Noon Sakin passes its own chapter and button text; the other entries pass chapter "madd"
        // and the Madd button's text as chapter_name. All of them use request code
        // INTENT_BACK_PRESSED_AD.
        switch (v.getId()){
            // The label is read at click time, so chapter_name carries whatever text
            // setMyBanglaText left on the button.
            case R.id.btnMadd:
                startActivityForResult(new Intent(this,MaddActivity.class).
                        putExtra("chapter","madd").
                        putExtra("chapter_name",btnMadd.getText().toString()),INTENT_BACK_PRESSED_AD);

                break;
            case R.id.btnNunSakin:
                startActivityForResult(new Intent(this,NoonSakinActivity.class).
                        putExtra("chapter","noonsakin").
                        putExtra("chapter_name",btnNunSakin.getText().toString()),INTENT_BACK_PRESSED_AD);
              break;
            case R.id.btnMimSakin:
                startActivityForResult(new Intent(this,MimSakinActivity2.class).
                        putExtra("chapter","madd").
                        putExtra("chapter_name",btnMadd.getText().toString()),INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnForAllahUccharan:
                startActivityForResult(new Intent(this,AllahUccharanActivity.class).
                        putExtra("chapter","madd").
                        putExtra("chapter_name",btnMadd.getText().toString()),INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnForRoUccharan:
                startActivityForResult(new Intent(this,RoUccharanActivity.class).
                        putExtra("chapter","madd").
                        putExtra("chapter_name",btnMadd.getText().toString()),INTENT_BACK_PRESSED_AD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode and data are ignored, so the ad is shown even when the child screen ends
        // through the back button without setting a result.
        if (requestCode == INTENT_BACK_PRESSED_AD) {
            Utils.showAd(activity);
        }
    }
}
