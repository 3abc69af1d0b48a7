/*
 * Shows a fixed Arabic text in a bundled font and plays the audio returned by
 * Utils.initAndPrepareMakhrajAudio, with play switching between pause and start. Each start posts
 * UpdateSongTime on myHandler. It reposts itself every 100 ms, reads the player position in
 * milliseconds and, when that falls inside one of seven time windows, rebuilds the text as a
 * SpannableString with one character range highlighted and the ranges before it styled by
 * Utils.spannableString. The completion listener stops that loop and puts back the plain text.
 * onBackPressed pauses if audio is playing and otherwise finishes; the lifecycle methods pair the
 * wake lock and release the player.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvolio.makhraj.utils.Utils;

/**
 * Plays the "ch_14" audio and highlights whichever verse of the subtitle text matches the playback
 * position. The screen is held on while the activity is visible.
 */
public class SuraFatihaActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used by play, UpdateSongTime and every lifecycle method below, so it
     * must exist before any of them runs.
     */
    MediaPlayer mediaPlayer;
    private TextView mTitle;
    private String chapter_name;
    private Toolbar toolbar;
    private Handler handler1;
    private Runnable runnable1;

    /**
     * Static, so the value outlives this activity instance and is shared by all instances; only
     * onBackPressed sets it, and only when it pauses playback.
     */
    public static boolean fromBackButton;
    public static int oneTimeOnly = 0;

    private boolean isPlaying=true;
    private boolean isPaused;
    ImageView playImageView;
    ImageView pauseImage;
    protected PowerManager.WakeLock mWakeLock;
    private static final int PERIOD = 1000;
    /**
     * Holds a position in milliseconds, as returned by getCurrentPosition; UpdateSongTime
     * overwrites it on every tick.
     */
    private double startTime = 0;
    private double finalTime = 0;
    TextView tvSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initializeDrawer runs, because that method writes this value into the
        // toolbar title.
        chapter_name = getIntent().getStringExtra("chapter_name");
        setContentView(R.layout.m_activity_sura_fatiha);

        tvSubtitle = findViewById(R.id.tvSubtitle);
        // Lets the TextView scroll its own text when the text is taller than the view.
        tvSubtitle.setMovementMethod(new ScrollingMovementMethod());
        playImageView = findViewById(R.id.ivPlay);
        pauseImage = findViewById(R.id.backward);
        initializeDrawer();
        mediaPlayer = Utils.initAndPrepareMakhrajAudio("ch_14");
        String font;
        // API level 18 and above gets the first font file; older devices get the second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            font = "fonts/arabic/Al Qalam Quran Majeed 2.ttf";
        } else {
            font = "fonts/arabic/Al_Mushaf.ttf";
        }
        Typeface quranFont = Typeface.createFromAsset(getAssets(), font);
        tvSubtitle.setTypeface(quranFont);
        // The initial text has no spans; the completion listener restores this same unstyled
        // string.
        tvSubtitle.setText(string);
        PowerManager mgr = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // This dim-screen wake lock keeps the screen from sleeping while the recitation runs. It
        // is released in onStop and taken again in onRestart, so the screen stays lit only while
        // the activity is visible.
        mWakeLock = mgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        mWakeLock.acquire();

        Utils.showBannerAd(this);
    }


    /**
     * Initialize the toolbar and the action bar
     */
    private void initializeDrawer() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because mTitle, a TextView inside the toolbar, shows
        // chapter_name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this,mTitle, chapter_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Toggles playback. While audio plays it pauses, shows the play icon and stores "1" under
     * "playpause". Otherwise it stores an empty value, shows the pause icon and starts the player,
     * then begins the highlight loop and sets the completion handling.
     */
    public void play(View v) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = false;
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
            Utils.putString(getApplicationContext(),"playpause","1");

        } else {
            Utils.putString(getApplicationContext(),"playpause","");
            playImageView.setImageResource(R.mipmap.m_ic_pause);
            isPlaying=true;
            isPaused=false;
            // After a pause, start resumes from the paused position; after playback has completed,
            // it starts again from the beginning.
            mediaPlayer.start();

            finalTime = mediaPlayer.getDuration(); //total duration
            startTime = mediaPlayer.getCurrentPosition();  //current pos

            // Starts the 100 ms polling that drives the verse highlighting. The completion
            // listener below and onDestroy remove it.
            myHandler.postDelayed(UpdateSongTime, 100);

            // This runs on every start, and each call replaces the previous listener instead of
            // adding another one.
            mediaPlayer.setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {

                            if(myHandler != null && UpdateSongTime != null) {
                                myHandler.removeCallbacks(UpdateSongTime);
                            }
                            playImageView.setImageResource(R.mipmap.m_ic_play);
                            // Setting the plain string drops the spans, so the last verse does not
                            // stay highlighted after the audio ends.
                            tvSubtitle.setText(string);
                        }
                    });

        }
    }

    // Highlights the verse that matches the current playback position
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            // The next tick is scheduled before the window checks, so the loop keeps running even
            // when the position falls between windows.
            myHandler.postDelayed(this, 100);
            int value = (int) startTime;

            // The windows leave gaps, for example 6801 to 8699 ms, and no window covers positions
            // past 53000 ms; in those cases the text is not reset, so the previous highlight
            // stays. For a worked case, at 10000 ms the second branch runs: it passes 0 and 37 to
            // spannableString and highlights 38 to 62.
            if(value >= 0 && value <= 6800 ){
                // This local variable shadows the field, so SuraFatihaActivity.this.string is
                // needed to read the source text. A fresh copy is built on each tick, so spans
                // from the previous tick never carry over.
                SpannableString string = new SpannableString(SuraFatihaActivity.this.string);
                Utils.spannableStringHighlight(string,0,38);
                tvSubtitle.setText(string);
            }else if(value >= 8700 && value <= 12700 ){
                SpannableString string = new SpannableString(SuraFatihaActivity.this.string);
                Utils.spannableString(string,0,37);
                Utils.spannableStringHighlight(string,38,62);
                tvSubtitle.setText(string);
            }else if(value >= 14600 && value <= 18600 ){
                SpannableString string = new SpannableString(SuraFatihaActivity.this.string);
                Utils.spannableString(string,0,61);
                Utils.spannableStringHighlight(string,62,86);
                tvSubtitle.setText(string);
            }else if(value >= 20600 && value <= 27500 ){
                SpannableString string = new SpannableString(SuraFatihaActivity.this.string);
                Utils.spannableString(string,0,85);
                Utils.spannableStringHighlight(string,86,127);
                tvSubtitle.setText(string);
            }else if(value >= 29500 && value <= 34400 ){
                SpannableString string = new SpannableString(SuraFatihaActivity.this.string);
                Utils.spannableString(string,0,126);
                Utils.spannableStringHighlight(string,127,162);
                tvSubtitle.setText(string);
            }else if(value >= 36200 && value <= 41500 ){
                SpannableString string = new SpannableString(SuraFatihaActivity.this.string);
                Utils.spannableString(string,0,161);
                Utils.spannableStringHighlight(string,162,202);
                tvSubtitle.setText(string);
            }else if(value >= 43000 && value <= 53000 ){
                SpannableString string = new SpannableString(SuraFatihaActivity.this.string);
                Utils.spannableString(string,0,201);
                Utils.spannableStringHighlight(string,202,250);
                tvSubtitle.setText(string);
            }
        }
    };
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the activity, which is the main thread. That lets UpdateSongTime update tvSubtitle
     * directly.
     */
    private Handler myHandler = new Handler();


    /**
     * The offsets passed in UpdateSongTime are character positions in this string, so any change
     * to the text means those offsets must change with it.
     */
    String string = "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0647\u0650 \u0631\u064e\u0628\u0651\u0650 \u0627\u0644\u0652\u0639\u064e\u0627\u0644\u064e\u0645\u0650\u064a\u0646\u064e \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 \u0645\u064e\u0627\u0644\u0650\u0643\u0650 \u064a\u064e\u0648\u0652\u0645\u0650 \u0627\u0644\u062f\u0651\u0650\u064a\u0646\u0650 \u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0648\u064e\u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0633\u0652\u062a\u064e\u0639\u0650\u064a\u0646\u064f \u0627\u0647\u0652\u062f\u0650\u0646\u064e\u0627 \u0627\u0644\u0635\u0651\u0650\u0631\u064e\u0627\u0637\u064e \u0627\u0644\u0652\u0645\u064f\u0633\u0652\u062a\u064e\u0642\u0650\u064a\u0645\u064e \u0635\u0650\u0631\u064e\u0627\u0637\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u064a\u0646\u064e \u0623\u064e\u0646\u0652\u0639\u064e\u0645\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u063a\u064e\u064a\u0652\u0631\u0650 \u0627\u0644\u0652\u0645\u064e\u063a\u0652\u0636\u064f\u0648\u0628\u0650 \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0648\u064e\u0644\u064e\u0627 \u0627\u0644\u0636\u0651\u064e\u0627\u0644\u0651\u0650\u064a\u0646";


    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Pausing from the back button keeps the activity open; a later back press, with
            // nothing playing, takes the else branch and finishes.
            playImageView.setClickable(true);
            fromBackButton = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
        } else {
            if (handler1 != null && runnable1 != null)
                handler1.removeCallbacks(runnable1);
            finish();
        }
    }

    @Override
    public void onStop() {
        // Pausing keeps the player prepared, so play resumes it when the user comes back.
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
        // Released without a check because onCreate or onRestart always acquired it before the
        // activity became visible.
        mWakeLock.release();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mWakeLock.acquire();
    }


    @Override
    public void onDestroy() {
        // Ends the highlight polling and frees the player. onStop has already released the wake
        // lock, so it is released here only if still held.
        myHandler.removeCallbacks(UpdateSongTime);
        // The callbacks are removed first, so UpdateSongTime cannot call getCurrentPosition on a
        // player that has already been released.
        mediaPlayer.release();
        if (mWakeLock.isHeld())
            mWakeLock.release();
        super.onDestroy();
    }
}
