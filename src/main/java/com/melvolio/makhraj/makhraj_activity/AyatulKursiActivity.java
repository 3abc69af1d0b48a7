/*
 * Plays a prepared audio track and highlights, range by range, the matching part of a fixed text
 * shown in tvSubtitle. onCreate loads the layout, a font from the assets' arabic folder and the
 * player from Utils, and takes a timed screen wake lock. On each start, play posts the
 * UpdateSongTime runnable on myHandler. The runnable polls the player position every 100 ms and
 * maps it to a character range through a chain of time windows. Back pauses playing audio or else
 * closes the screen; onStop pauses and releases the lock, onRestart takes it again, and onDestroy
 * stops the polling and releases the player.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvolio.makhraj.utils.Utils;

public class AyatulKursiActivity extends AppCompatActivity {
    /**
     * Created in onCreate and released only in onDestroy; play, onBackPressed, onStop and the
     * polling runnable all read it, so none of them may run after onDestroy.
     */
    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    /**
     * playImageView switches between the play and pause icons to match the player state;
     * pauseImage is bound to the view with id backward.
     */
    ImageView playImageView, pauseImage;
    /**
     * Starts with the plain text; each matching tick replaces it with a freshly spanned copy of
     * string.
     */
    TextView tvSubtitle;

    private static final int PERIOD = 1000;
    // Highlights the part of the text matching the current playback position.
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            // getCurrentPosition is in milliseconds, so every window bound below is in
            // milliseconds too.
            startTime = mediaPlayer.getCurrentPosition();
            // Reposts itself before any other work, so once play() has posted it the loop runs
            // every 100 ms, even when no window matches, until onDestroy removes it.
            myHandler.postDelayed(this, 100);
            int testnum = (int) startTime;

            // Windows are tested in order and at most one matches. Positions in the gaps between
            // windows (for example 1501 to 1999) or past 93700 match none, so the view keeps the
            // spans set by the last matching window.
            if (testnum >= 0 && testnum <= 1500) {
                // Each tick builds a new SpannableString from the plain string, so spans from an
                // earlier window never pile up on the text.
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableStringHighlight(ss2, 0,
                        8);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 2000 && testnum <= 5100) {
                SpannableString ss2 = new SpannableString(
                        string);
                // From here on, each window passes the characters before its range to
                // Utils.spannableString and its own range to Utils.spannableStringHighlight. Each
                // prefix ends one index before the previous highlight's end (0..7 here against the
                // earlier 0..8), and each highlight starts at the previous highlight's end.
                Utils.spannableString(ss2, 0,
                        7);
                Utils.spannableStringHighlight(ss2, 8,
                        19);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 6100 && testnum <= 7900) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        18);
                Utils.spannableStringHighlight(ss2, 19,
                        31);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 9300 && testnum <= 13000) {
                SpannableString ss2 = new SpannableString(
                        string);
                // Example: at 10000 ms this window matches, so characters 0 to 30 get the
                // earlier-text span and 31 to 52 the highlight; the next window then uses 0 to 51
                // and starts its highlight at 52.
                Utils.spannableString(ss2, 0,
                        30);
                Utils.spannableStringHighlight(ss2, 31,
                        52);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 14700 && testnum <= 17000) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        51);
                Utils.spannableStringHighlight(ss2, 52,
                        67);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 17900 && testnum <= 21000) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        66);
                Utils.spannableStringHighlight(ss2, 67,
                        87);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 22900 && testnum <= 26700) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        86);
                Utils.spannableStringHighlight(ss2, 87,
                        114);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 28100 && testnum <= 30000) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        113);
                Utils.spannableStringHighlight(ss2, 114,
                        133);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 31800 && testnum <= 34100) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        132);
                Utils.spannableStringHighlight(ss2, 133,
                        150);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 35400 && testnum <= 36800) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        149);
                Utils.spannableStringHighlight(ss2, 150,
                        159);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 38000 && testnum <= 39700) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        158);
                Utils.spannableStringHighlight(ss2, 159,
                        168);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 40900 && testnum <= 43200) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        167);
                Utils.spannableStringHighlight(ss2, 168,
                        186);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 44400 && testnum <= 45900) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        185);
                Utils.spannableStringHighlight(ss2, 186,
                        195);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 47100 && testnum <= 48700) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        194);
                Utils.spannableStringHighlight(ss2, 195,
                        206);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 49700 && testnum <= 51400) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        205);
                Utils.spannableStringHighlight(ss2, 206,
                        218);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 52400 && testnum <= 54400) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        217);
                Utils.spannableStringHighlight(ss2, 218,
                        235);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 55900 && testnum <= 58700) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        234);
                Utils.spannableStringHighlight(ss2, 235,
                        252);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 59800 && testnum <= 64100) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        251);
                Utils.spannableStringHighlight(ss2, 252,
                        275);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 65900 && testnum <= 69400) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        274);
                Utils.spannableStringHighlight(ss2, 275,
                        294);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 71600 && testnum <= 72700) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        293);
                Utils.spannableStringHighlight(ss2, 294,
                        301);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 74200 && testnum <= 77800) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        300);
                Utils.spannableStringHighlight(ss2, 301,
                        329);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 79200 && testnum <= 80600) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        328);
                Utils.spannableStringHighlight(ss2, 329,
                        340);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 82100 && testnum <= 84700) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        339);
                Utils.spannableStringHighlight(ss2, 340,
                        356);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 86100 && testnum <= 87900) {
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        355);
                Utils.spannableStringHighlight(ss2, 356,
                        368);
                tvSubtitle.setText(ss2);

            } else if (testnum >= 89100 && testnum <= 93700) {
                // Last window, with its highlight ending at 396; after it nothing matches until
                // onCompletion sets the plain text again.
                SpannableString ss2 = new SpannableString(
                        string);
                Utils.spannableString(ss2, 0,
                        367);
                Utils.spannableStringHighlight(ss2, 368,
                        396);
                tvSubtitle.setText(ss2);

            }
        }
    };
    private Toolbar toolbar;
    private String chapter_name;
    private double finalTime = 0.0;
    /**
     * Last polled position in milliseconds; play seeds it on start and the runnable overwrites it
     * on every tick.
     */
    private double startTime = 0.0;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper, the main
     * thread for an activity, which lets the runnable touch views.
     */
    private Handler myHandler = new Handler();
    public static int oneTimeOnly = 0;
    Handler seekHandler = new Handler();
    /**
     * Static, so it outlives this instance; onBackPressed sets it to true when back only pauses
     * playback.
     */
    public static boolean fromBackButton;
    /**
     * Created and first acquired in onCreate; the lifecycle methods below release it and take it
     * again.
     */
    protected PowerManager.WakeLock mWakeLock;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initializeDrawer, which shows it as the toolbar title.
        chapter_name = getIntent().getStringExtra("chapter_name");
        setContentView(R.layout.m_activity_ayatul_kursi);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        // Lets the text view scroll by itself when the text is taller than the view.
        tvSubtitle.setMovementMethod(new ScrollingMovementMethod());
        playImageView = findViewById(R.id.ivPlay);
        pauseImage = findViewById(R.id.backward);
        seekBar = findViewById(R.id.seekBar1);
        initializeDrawer();
        // play calls start on this player with no prepare call of its own, so it relies on this
        // helper to return a ready player.
        mediaPlayer = Utils.initAndPrepareMakhrajAudio("ayatul_kursi");
        Typeface font;

        // API 18 (Jelly Bean MR2) and later load one font file; older releases load another from
        // the same asset folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            font = Typeface.createFromAsset(getAssets(),
                    "fonts/arabic/Al Qalam Quran Majeed 2.ttf");
        } else {
            font = Typeface.createFromAsset(getAssets(),
                    "fonts/arabic/Al_Mushaf.ttf");
        }
        tvSubtitle.setTypeface(font);
        // Plain text with no spans, the same state onCompletion restores.
        tvSubtitle.setText(string);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on, although it may dim. The timeout is 10 * 60 * 1000 = 600000 ms (10
        // minutes), after which the lock releases itself. onStop releases it and onRestart takes
        // it again for the same time.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        mWakeLock.acquire(10 * 60 * 1000);
        Utils.showBannerAd(this);
    }

    /**
     * Must run after setContentView, since it looks up the toolbar in the layout, and after
     * chapter_name is read. The built-in title is hidden and the chapter name goes into the custom
     * toolbar_title view through Utils.setMyBanglaText.
     */
    private void initializeDrawer() {

        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this, mTitle, chapter_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Toggles playback. A playing player is paused, shows the play icon and stores "1" under
     * playpause; otherwise the key is cleared, the pause icon shown and playback starts or resumes
     * from the paused position.
     */
    public void play(final View v) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play);
            // The stored playpause value is "1" while paused and empty while playing.
            Utils.putString(getApplicationContext(), "playpause", "1");

        } else {
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_ic_pause);

            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();

            // The first highlight tick comes 100 ms after start.
            myHandler.postDelayed(UpdateSongTime, 100);

            // When the audio ends, restores the play icon and the unhighlighted text. The
            // highlight loop itself keeps polling until onDestroy.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    playImageView.setImageResource(R.mipmap.m_ic_play);
                    tvSubtitle.setText(string);
                }
            });

        }
    }


    /**
     * Back while playing only pauses, keeps the screen and marks fromBackButton; a second back, or
     * back while stopped, finishes the activity.
     */
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Makes sure the play button can be tapped again to resume.
            playImageView.setClickable(true);
            fromBackButton = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
        } else {
            finish();
        }
    }

    @Override
    public void onStop() {
        // Playback pauses whenever the activity leaves the screen; the player stays prepared, so
        // play resumes it when the user comes back.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // The timed wake lock may already have been released automatically
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, which released the lock, so the lock is held again before
        // the screen comes back.
        mWakeLock.acquire(10 * 60 * 1000);
    }

    @Override
    public void onDestroy() {
        // Removing the callbacks first keeps the runnable from polling a player that the next line
        // releases.
        myHandler.removeCallbacks(UpdateSongTime);
        mediaPlayer.release();
        // The timed wake lock may already have been released automatically or in onStop
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onDestroy();
    }


    /**
     * The text shown, written as Unicode escapes. Every span range in UpdateSongTime indexes into
     * this string, so editing it moves all the highlight windows.
     */
    String string = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0647\u064f\u0648\u064e \u0627\u0644\u0652\u062d\u064e\u064a\u064f\u0651 \u0627\u0644\u0652\u0642\u064e\u064a\u064f\u0651\u0648\u0645\u064f \u0644\u0627\u064e \u062a\u064e\u0623\u0652\u062e\u064f\u0630\u064f\u0647\u064f \u0633\u0650\u0646\u064e\u0629\u064c \u0648\u064e\u0644\u0627\u064e \u0646\u064e\u0648\u0652\u0645\u064c \u0644\u064e\u0647\u064f \u0645\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0645\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0623\u064e\u0631\u0652\u0636\u0650 \u0645\u064e\u0646\u0652 \u0630\u064e\u0627 \u0627\u0644\u064e\u0651\u0630\u0650\u064a \u064a\u064e\u0634\u0652\u0641\u064e\u0639\u064f \u0639\u0650\u0646\u0652\u062f\u064e\u0647\u064f \u0625\u0650\u0644\u0627\u064e\u0651 \u0628\u0650\u0625\u0650\u0630\u0652\u0646\u0650\u0647\u0650 \u064a\u064e\u0639\u0652\u0644\u064e\u0645\u064f \u0645\u064e\u0627 \u0628\u064e\u064a\u0652\u0646\u064e \u0623\u064e\u064a\u0652\u062f\u0650\u064a\u0647\u0650\u0645\u0652 \u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u0652\u0641\u064e\u0647\u064f\u0645\u0652 \u0648\u064e\u0644\u0627\u064e \u064a\u064f\u062d\u0650\u064a\u0637\u064f\u0648\u0646\u064e \u0628\u0650\u0634\u064e\u064a\u0652\u0621\u064d \u0645\u0650\u0646\u0652 \u0639\u0650\u0644\u0652\u0645\u0650\u0647\u0650 \u0625\u0650\u0644\u0627\u064e\u0651 \u0628\u0650\u0645\u064e\u0627 \u0634\u064e\u0627\u0621\u064e \u0648\u064e\u0633\u0650\u0639\u064e \u0643\u064f\u0631\u0652\u0633\u0650\u064a\u064f\u0651\u0647\u064f \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648 ;\u064e\u0627\u062a\u0650 \u0648\u064e\u0627\u0644\u0623\u064e\u0631\u0652\u0636\u064e \u0648\u064e\u0644\u0627\u064e \u064a\u064e\u0626\u064f\u0648\u062f\u064f\u0647\u064f \u062d\u0650\u0641\u0652\u0638\u064f\u0647\u064f\u0645\u064e\u0627 \u0648\u064e\u0647\u064f\u0648\u064e \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u064f\u0651 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0645\u064f";
}
