/*
 * Menu screen that routes button taps to other activities. onCreate inflates the layout and
 * installs the toolbar with its title and home button hidden. It then runs the text of the four
 * top buttons through Utils.setMyBanglaText, and horkotView does the same for the nine chapter
 * buttons. All thirteen buttons use this activity as their click listener, and a banner ad is
 * shown last. onClick picks the target screen by view id; screens opened with the request code
 * INTENT_BACK_PRESSED_AD trigger Utils.showAd when they return. The four top buttons are made
 * unclickable while paused and clickable again on resume.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvolio.makhraj.utils.Utils;

public class HorofActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnSuchona, btnTameji, btnOkkhor, btnSettings;
    private Button btnJobor, btnJoborDiff, btnJoborMosk, btnJer, btnJerDiff, btnPesh, btnPeshDiff, btnPeshMosk, btnJerMosk;
    private Activity activity;
    /**
     * Request code for screens that are followed by an ad on return. onActivityResult checks only
     * this code, not the result code, so the ad follows any return from those screens.
     */
    private int INTENT_BACK_PRESSED_AD = 434;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.m_activity_horof);
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(activity, toolbar_title, toolbar_title.getText().toString());
        // Title and home/up are hidden from the action bar; the toolbar's own title TextView
        // carries the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        btnSuchona = findViewById(R.id.btnSuchona);
        btnTameji = findViewById(R.id.btnTameji);
        btnOkkhor = findViewById(R.id.btnOkkhor);
        btnSettings = findViewById(R.id.btnSettings);
        Utils.setMyBanglaText(activity, btnSuchona, btnSuchona.getText().toString());
        Utils.setMyBanglaText(activity, btnTameji, btnTameji.getText().toString());
        Utils.setMyBanglaText(activity, btnOkkhor, btnOkkhor.getText().toString());
        Utils.setMyBanglaText(activity, btnSettings, btnSettings.getText().toString());
        btnSuchona.setOnClickListener(this);
        btnTameji.setOnClickListener(this);
        btnOkkhor.setOnClickListener(this);
        btnSettings.setOnClickListener(this);
        horkotView();
        Utils.showBannerAd(activity);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home finishes the activity; the item is still passed to super in every case.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: returning from MakhrajActivity or from a ChapterActivity started in onClick
        // arrives here with 434 and shows an ad. PopupActivity and SettingsActivity are started
        // without a request code and never reach this branch.
        if (requestCode == INTENT_BACK_PRESSED_AD) {
            Utils.showAd(activity);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for the cases that call startActivity directly; only the result-tracked cases
        // assign it.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btnSuchona:
                // Both PopupActivity entries use the same extra name "key" and differ only in its
                // value, "1" or "2".
                startActivity(new Intent(HorofActivity.this, PopupActivity.class).putExtra("key", "1"));
                break;
            case R.id.btnTameji:
                startActivity(new Intent(HorofActivity.this, PopupActivity.class).putExtra("key", "2"));
                break;
            case R.id.btnOkkhor:
                intent = new Intent(HorofActivity.this, MakhrajActivity.class);
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnSettings:
                startActivity(new Intent(HorofActivity.this, SettingsActivity.class));
                break;
            // Chapter buttons pass a chapter id in "chapter" (ch_1 to ch_9, three each for the
            // jobor, jer and pesh buttons) and a Bangla display title in "chapter_name". All of
            // them use startActivityForResult so an ad can follow their return.
            case R.id.btnJobor:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_1").putExtra("chapter_name", "যবরের উচ্চারণ");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnJoborDiff:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_2").putExtra("chapter_name", "যবরের উচ্চারণের পার্থক্য");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnJoborMosk:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_3").putExtra("chapter_name", "যবর যুক্ত শব্দের মাশক্");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnJer:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_4").putExtra("chapter_name", "যেরের উচ্চারণ");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnJerDiff:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_5").putExtra("chapter_name", "যেরের উচ্চারণের পার্থক্য");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnJerMosk:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_6").putExtra("chapter_name", "যের যুক্ত শব্দের মাশক্");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnPesh:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_7").putExtra("chapter_name", "পেশের উচ্চারণ");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnPeshDiff:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_8").putExtra("chapter_name", "পেশের উচ্চারণের পার্থক্য");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnPeshMosk:
                intent = new Intent(HorofActivity.this, ChapterActivity.class).putExtra("chapter", "ch_9").putExtra("chapter_name", "পেশ বিশিষ্ট শব্দের মাশক্");
                startActivityForResult(intent, INTENT_BACK_PRESSED_AD);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only these four buttons are disabled while paused, so they ignore taps then; the nine
        // chapter buttons stay clickable.
        btnSuchona.setClickable(false);
        btnTameji.setClickable(false);
        btnOkkhor.setClickable(false);
        btnSettings.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause; without this the four buttons would stay unclickable after returning
        // from any screen.
        btnSuchona.setClickable(true);
        btnTameji.setClickable(true);
        btnOkkhor.setClickable(true);
        btnSettings.setClickable(true);
    }

    /**
     * Looks up the nine chapter buttons, passes each one's layout text through
     * Utils.setMyBanglaText and makes this activity their click listener. It must run after
     * setContentView, or findViewById finds no buttons.
     */
    public void horkotView() {
        btnJobor = findViewById(R.id.btnJobor);
        btnJoborDiff = findViewById(R.id.btnJoborDiff);
        btnJoborMosk = findViewById(R.id.btnJoborMosk);
        btnJer = findViewById(R.id.btnJer);
        btnJerDiff = findViewById(R.id.btnJerDiff);
        btnPesh = findViewById(R.id.btnPesh);
        btnPeshDiff = findViewById(R.id.btnPeshDiff);
        btnPeshMosk = findViewById(R.id.btnPeshMosk);
        btnJerMosk = findViewById(R.id.btnJerMosk);
        Utils.setMyBanglaText(activity, btnJobor, btnJobor.getText().toString());
        Utils.setMyBanglaText(activity, btnJoborDiff, btnJoborDiff.getText().toString());
        Utils.setMyBanglaText(activity, btnJoborMosk, btnJoborMosk.getText().toString());
        Utils.setMyBanglaText(activity, btnJer, btnJer.getText().toString());
        Utils.setMyBanglaText(activity, btnJerDiff, btnJerDiff.getText().toString());
        Utils.setMyBanglaText(activity, btnJerMosk, btnJerMosk.getText().toString());
        Utils.setMyBanglaText(activity, btnPesh, btnPesh.getText().toString());
        Utils.setMyBanglaText(activity, btnPeshDiff, btnPeshDiff.getText().toString());
        Utils.setMyBanglaText(activity, btnPeshMosk, btnPeshMosk.getText().toString());
        btnJobor.setOnClickListener(this);
        btnJoborDiff.setOnClickListener(this);
        btnJoborMosk.setOnClickListener(this);
        btnJer.setOnClickListener(this);
        btnJerDiff.setOnClickListener(this);
        btnJerMosk.setOnClickListener(this);
        btnPesh.setOnClickListener(this);
        btnPeshDiff.setOnClickListener(this);
        btnPeshMosk.setOnClickListener(this);
    }


}
