/*
 * Plays a prepared audio clip and keeps two Arabic text views in step with it. While the clip
 * plays, UpdateSongTime runs about every 100 ms on myHandler and reads the player position. It
 * then rebuilds spans on tvSubtitle or tvSubtitle2 so the passage being recited is highlighted.
 * play switches between pause and start; each start posts the polling runnable and sets a
 * completion listener that stops it. onStop and onRestart release and retake the wake lock, and
 * onDestroy stops polling before releasing the player.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvolio.makhraj.utils.Utils;

/**
 * Screen that plays the "mim_sakin" audio and highlights the matching part of two text blocks as
 * playback moves on. The screen stays on while it is visible.
 */
public class MimSakinActivity extends AppCompatActivity {

    /**
     * playImageView is the play/pause toggle; play, the completion listener and onBackPressed
     * switch its icon between the play and pause mipmaps.
     */
    ImageView playImageView, pauseImage;
    ScrollView scrollView;
    TextView tvTitle, tvSubtitle, tvSubtitle2;
    private boolean isPlaying = true;
    MediaPlayer mediaPlayer;
    private Handler handler1;
    private Runnable runnable1;
    private static final int PERIOD = 1000;
    /**
     * Set to true by onBackPressed when it pauses playback; being static, the value outlives this
     * activity instance.
     */
    public static boolean fromBackButton = false;
    public static int oneTimeOnly = 0;
    protected PowerManager.WakeLock mWakeLock;
    private boolean isPaused;

    private Toolbar toolbar;
    private TextView mTitle;
    private String chapter_name;
    // Highlights the text segment that matches the current audio position
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            // The position is in milliseconds; it is truncated to int below for the window checks.
            startTime = mediaPlayer.getCurrentPosition();
            // Reposts itself before doing any work. The chain stops only when the callback is
            // removed, which the completion listener in play() and onDestroy do.
            myHandler.postDelayed(this, 100);

            int time = (int) startTime;

            // Windows are audio positions in milliseconds, tested in order, so the first match
            // wins. For example, at 20000 ms the first test fails (20000 > 18780) and the second
            // matches, so range 26 to 52 is passed to Utils.spannableStringHighlight.
            if (time >= 14920 && time <= 18780) {
                // Each tick builds a fresh SpannableString from the plain base string, so spans
                // from an earlier tick never carry over into this one.
                SpannableString spannableString = new SpannableString(replacedString);
                Utils.spannableStringHighlight(spannableString, 0, 25);
                tvSubtitle.setText(spannableString);
            } else if (time >= 19850 && time <= 24020) {
                SpannableString spannableString = new SpannableString(replacedString);
                // The leading part is passed to Utils.spannableStringNormal before the next range
                // is highlighted.
                Utils.spannableStringNormal(spannableString, 0, 30);
                Utils.spannableStringHighlight(spannableString, 26, 52);
                tvSubtitle.setText(spannableString);
            } else if (time >= 25300 && time <= 28850) {
                SpannableString spannableString = new SpannableString(replacedString);
                Utils.spannableStringNormal(spannableString, 0, 40);
                Utils.spannableStringHighlight(spannableString, 53, 78);
                tvSubtitle.setText(spannableString);
            }
            else if (time >= 37460 && time <= 39230) {
                SpannableString spannableString = new SpannableString(replacedString);
                Utils.spannableStringNormal(spannableString, 0, 78);
                // Scrolls to the bottom so tvSubtitle2 comes into view; this repeats on every tick
                // inside this window.
                scrollView.fullScroll(View.FOCUS_DOWN);


                SpannableString spannableString2 = new SpannableString(replacedString2);
                Utils.spannableStringHighlight(spannableString2, 0, 11);
                tvSubtitle2.setText(spannableString2);

            } else if (time >= 39760 && time <= 41300) {
                // From here on only the second view changes; its ranges index into
                // replacedString2.
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString, 0, 10);
                Utils.spannableStringHighlight(spannableString, 12, 23);
                tvSubtitle2.setText(spannableString);
            } else if (time >=  41780 && time <= 43400) {
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString, 0, 26);
                Utils.spannableStringHighlight(spannableString, 24, 38);
                tvSubtitle2.setText(spannableString);
            } else if (time >= 43640 && time <= 45200) {
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString, 0, 43);
                Utils.spannableStringHighlight(spannableString, 39, 51);
                tvSubtitle2.setText(spannableString);
            } else {
                // Outside every window both views show their plain base strings, so a highlight
                // lasts only while the position stays inside its window.
                tvSubtitle.setText(replacedString);
                tvSubtitle2.setText(replacedString2);
            }

        }
    };


    private double finalTime = 0.0;
    /**
     * In milliseconds, written by play and by each polling tick.
     */
    private double startTime = 0.0;
    /**
     * Created during field setup, so it is bound to the looper of the thread that builds the
     * activity, and posted runnables run there and can touch views.
     */
    private Handler myHandler = new Handler();

    String string = " \u062a\u064e\u0631\u06e1\u0645\u0650\u064a\u06e1\u0647\u0650\u0645\u06e1 \u0628\u0650\u062d\u0650\u062c\u064e\u0627\u0631\u064e\u0629\u064d\n" +
            "\u0627\u064e\u0637\u06e1\u0639\u064e\u0645\u064e\u0647\u064f\u0645\u06e1 \u0645\u0651\u0650\u0646\u06e1 \u062c\u064f\u0648\u06e1\u0639\u064d \n" +
            "\u0648\u064e\u0627\u0670\u0645\u064e\u0646\u064e\u0647\u064f\u0645\u06e1 \u0645\u0651\u0650\u0646\u06e1 \u062e\u064e\u0648\u06e1\u0641\u064d";

    /**
     * Index ranges in UpdateSongTime count UTF-16 chars of this string, including the leading
     * space, every diacritic and the newline characters, so any edit to the text shifts every
     * range.
     */
    String replacedString  = " \u062a\u064e\u0631\u06e1\u0645\u0650\u064a\u06e1\u0647\u0650\u0645\u06e1 \u0628\u0650\u062d\u0650\u062c\u064e\u0627\u0631\u064e\u0629\u064d\n" +
            "\u0627\u064e\u0637\u06e1\u0639\u064e\u0645\u064e\u0647\u064f\u0645\u06e1 \u0645\u0651\u0650\u0646\u06e1 \u062c\u064f\u0648\u06e1\u0639\u064d \n" +
            "\u0648\u064e\u0627\u0670\u0645\u064e\u0646\u064e\u0647\u064f\u0645\u06e1 \u0645\u0651\u0650\u0646\u06e1 \u062e\u064e\u0648\u06e1\u0641\u064d";

    String string2 = "\u0627\u064e\u0644\u064e\u0645\u06e1 \u062a\u064e\u0631\u064e\n" +
            "\u0644\u064e\u0645\u06e1 \u064a\u064e\u0644\u0650\u062f\u06e1\n " +
            "\u0648\u064e\u0644\u064e\u0645\u06e1 \u064a\u064f\u0648\u06e1\u0644\u064e\n" +
            "\u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0643\u064e\u064e";
    /**
     * Base text for the spans in tvSubtitle2; string2 is what onCreate first displays and measures
     * in the logs.
     */
    String replacedString2 = "\u0627\u064e\u0644\u064e\u0645\u06e1 \u062a\u064e\u0631\u064e\n" +
            "\u0644\u064e\u0645\u06e1 \u064a\u064e\u0644\u0650\u062f\u06e1\n " +
            "\u0648\u064e\u0644\u064e\u0645\u06e1 \u064a\u064f\u0648\u06e1\u0644\u064e\n" +
            "\u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0643\u064e";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chapter_name = getIntent().getStringExtra("chapter_name");
        setContentView(R.layout.m_activity_min_sakin);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvSubtitle2 = findViewById(R.id.tvSubtitle2);
        tvTitle = findViewById(R.id.tvTitle);
        scrollView = findViewById(R.id.scrollView);
        // Lets tvSubtitle scroll inside its own bounds when its text is taller than the view.
        tvSubtitle.setMovementMethod(new ScrollingMovementMethod());


        playImageView = findViewById(R.id.ivPlay);
        pauseImage = findViewById(R.id.backward);
        initializeDrawer();

        // play calls start on this player without preparing it, and onStop and onDestroy use it
        // without a null check, so this call must return a player ready to start.
        mediaPlayer = Utils.initAndPrepareMakhrajAudio("mim_sakin");


        tvTitle.setText("মীম সাকিন");
        Typeface typeface = Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2?Typeface.createFromAsset(getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf"):Typeface.createFromAsset(getAssets(), "fonts/arabic/Al_Mushaf.ttf");
        tvSubtitle.setTypeface(typeface);

        Typeface typeface2 = Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR2?Typeface.createFromAsset(getAssets(), "fonts/arabic/Al_Mushaf.ttf"):Typeface.createFromAsset(getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf");
        tvSubtitle2.setTypeface(typeface2);

        // Any '+' in the strings is shown as a space.
        tvSubtitle.setText(string.replace("+", " "));
        tvSubtitle2.setText(string2.replace("+", " "));


        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on, dimmed, while the activity is visible. It has no timeout; onStop
        // releases it and onRestart takes it again.
        this.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        // Balanced by the release in onStop.
        this.mWakeLock.acquire();

        // Logs the char length of each line of string2; reading split[3] requires string2 to keep
        // at least four newline-separated lines.
        String[] split= string2.split("\n");
        Log.e("traikul","->  "+split[0].length());
        Log.e("traikul","->  "+split[1].length());
        Log.e("traikul","->  "+split[2].length());
        Log.e("traikul","->  "+split[3].length());

    }

    /**
     * Sets the toolbar as the action bar, hides its built-in title and shows the Bengali title in
     * the toolbar's own text view through Utils.
     */
    private void initializeDrawer() {

        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this, mTitle, "মীম সাকিন");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * If the player is playing, pauses it and stores "1" under "playpause" through
     * Utils.putString. Otherwise it clears that value, starts the player, posts the polling
     * runnable and sets the completion listener again.
     */
    public void play(View view) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = false;
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
            Utils.putString(getApplicationContext(), "playpause", "1");
        } else {
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_ic_pause);
            isPlaying = true;
            isPaused = false;
            mediaPlayer.start();

            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();
            myHandler.postDelayed(UpdateSongTime, 100);


            // On completion, polling stops and the icon returns to play, but only tvSubtitle is
            // reset.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (myHandler != null) {
                        if (UpdateSongTime != null)
                            myHandler.removeCallbacks(UpdateSongTime);
                    }
                    playImageView.setImageResource(R.mipmap.m_ic_play);
                    tvSubtitle.setText(string);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // A first press while audio plays only pauses it; the press after that, when nothing
        // plays, finishes the activity.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setClickable(true);
            fromBackButton = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
        } else {
            // runnable1 is removed only when both it and handler1 have been set.
            if (handler1 != null) {
                if (runnable1 != null) {
                    handler1.removeCallbacks(runnable1);
                }
            }
            finish();
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        // Pausing keeps the player prepared, so play resumes it when the user comes back.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Wake locks are reference counted by default, so this release balances exactly one
        // acquire from onCreate or onRestart.
        this.mWakeLock.release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Takes the lock again after onStop released it, keeping acquire and release paired.
        this.mWakeLock.acquire();
    }

    @Override
    public void onDestroy() {
        // Polling must stop before release, because the runnable calls getCurrentPosition, which
        // throws IllegalStateException on a released player.
        myHandler.removeCallbacks(UpdateSongTime);
        mediaPlayer.release();
        // onStop has already balanced the last acquire.
        if (this.mWakeLock.isHeld()) {
            this.mWakeLock.release();
        }
        super.onDestroy();
    }
}
