/*
 * Binds four lesson buttons, passes each label through Utils.setMyBanglaText, and sends every tap
 * through onClick, which starts the matching lesson screen for a result. All four launches share
 * one request code, so onActivityResult needs no per-lesson branch: any return with that code
 * shows an interstitial through Utils.showAd. A banner ad is requested once when the screen is
 * created.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.melvolio.makhraj.utils.Utils;

/**
 * Menu screen that opens the lessons of the second chapter. An ad is shown whenever one of them
 * returns.
 */
public class SecondChapter extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    /**
     * Request code for all four lesson launches. onActivityResult reacts only to this value, so
     * results with any other request code show no ad.
     */
    private int INTENT_BACK_PRESSED_AD = 434;
    private Button btnJojom, btnKolkolah, btnTashdid, btnOazibGhunna;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_second_chapter_layout);

        activity = this;
        btnJojom = findViewById(R.id.btnJojom);
        btnKolkolah = findViewById(R.id.btnKolkolah);
        btnTashdid = findViewById(R.id.btnTashdid);
        btnOazibGhunna = findViewById(R.id.btnOazibGhunna);

        // Each label is re-set from its own current text, so the words come from the layout.
        // onClick later reads getText again for chapter_name, getting the text as it stands after
        // this call.
        Utils.setMyBanglaText(activity, btnJojom, btnJojom.getText().toString());
        Utils.setMyBanglaText(activity, btnKolkolah, btnKolkolah.getText().toString());
        Utils.setMyBanglaText(activity, btnTashdid, btnTashdid.getText().toString());
        Utils.setMyBanglaText(activity, btnOazibGhunna, btnOazibGhunna.getText().toString());

        btnJojom.setOnClickListener(this);
        btnKolkolah.setOnClickListener(this);
        btnTashdid.setOnClickListener(this);
        btnOazibGhunna.setOnClickListener(this);
        Utils.showBannerAd(this);
    }

    @Override
    public void onClick(View v) {
        // Each entry passes its lesson as "chapter" and its own button's text as "chapter_name".
        // All of them use request code INTENT_BACK_PRESSED_AD.
        switch (v.getId()) {
            case R.id.btnJojom:
                startActivityForResult(new Intent(this, JojomActivity.class).
                        putExtra("chapter", "ch_11").
                        putExtra("chapter_name", btnJojom.getText().toString()), INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnKolkolah:
                startActivityForResult(new Intent(this, KolkolahActivity.class).
                        putExtra("chapter", "ch_12").
                        putExtra("chapter_name", btnKolkolah.getText().toString()), INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnTashdid:
                startActivityForResult(new Intent(this, TashdidActivity.class).
                        putExtra("chapter", "ch_13").
                        putExtra("chapter_name", btnTashdid.getText().toString()), INTENT_BACK_PRESSED_AD);
                break;
            // The extras follow the same pattern as the other lessons, so the shared request code
            // also brings the ad after this screen.
            case R.id.btnOazibGhunna:
                // OyazibGhunnaActivity2 reads its own word list; it only needs a non-null chapter,
                // and one other than "ch_11" keeps its up arrow.
                startActivityForResult(new Intent(this, OyazibGhunnaActivity2.class).
                        putExtra("chapter", "oyazib_ghunna").
                        putExtra("chapter_name", btnOazibGhunna.getText().toString()), INTENT_BACK_PRESSED_AD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked and resultCode is ignored. A lesson left with back,
        // which reports RESULT_CANCELED, still brings the ad.
        if (requestCode == INTENT_BACK_PRESSED_AD) {
            Utils.showAd(activity);
        }
    }
}
