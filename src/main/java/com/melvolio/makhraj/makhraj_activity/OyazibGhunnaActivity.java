/*
 * Plays one bundled audio clip and highlights, in the subtitle view, the hyphen-separated Arabic
 * segment that matches the current playback position. onCreate wires the views and toolbar, gets a
 * prepared MediaPlayer from Utils, sets the Arabic typeface and takes a screen wake lock. play
 * toggles the player and starts a Handler loop that polls the position every 100 ms and rebuilds
 * the subtitle's spans. The player, the polling runnable and the wake lock are shared across the
 * lifecycle callbacks, and onDestroy cancels the polling before releasing the player.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvolio.makhraj.utils.Utils;

public class OyazibGhunnaActivity extends AppCompatActivity {
    private static final int PERIOD = 1000;
    public static boolean fromBackButton = false;
    private boolean isPlaying = true;

    ImageView pauseImage, playImageView;


    // Highlights the word of arabicText that matches the current playback position
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            // getCurrentPosition returns milliseconds; the value goes into the double field and is
            // cast to int below for the window checks.
            startTime = mediaPlayer.getCurrentPosition();
            // Update the runnable to run again after 100 ms
            myHandler.postDelayed(this, 100);
            int startTime1 = (int) startTime;
            // Each branch is a closed millisecond window, and the windows leave gaps such as 18150
            // to 18550. A position in a gap or past the last window matches no branch, so the
            // subtitle keeps whatever spans the previous tick set.
            if (startTime1 >= 16220 && startTime1 <= 18150) {
                // A new SpannableString is built from the raw text on every tick, so spans from
                // earlier ticks never accumulate; this text keeps its hyphens, unlike the first
                // display set in onCreate.
                SpannableString spannableString = new SpannableString(arabicText);
                Utils.spannableStringHighlight(spannableString, 0, 8);

                tvSubtitle.setText(spannableString);

            } else if (startTime1 >= 18550 && startTime1 <= 20880) {
                SpannableString spannableString = new SpannableString(arabicText);
                // Example: at 19000 ms this branch runs, resetting characters 0 to 10 to normal
                // and then highlighting 9 to 18.
                Utils.spannableStringNormal(spannableString, 0, 10);
                Utils.spannableStringHighlight(spannableString, 9, 18);
                tvSubtitle.setText(spannableString);
            } else if (startTime1 >= 21100 && startTime1 <= 23200) {
                SpannableString spannableString = new SpannableString(arabicText);
                Utils.spannableStringNormal(spannableString, 0, 22);
                Utils.spannableStringHighlight(spannableString, 19, 26);
                tvSubtitle.setText(spannableString);
            } else if (startTime1 >= 24210 && startTime1 <= 26550) {
                SpannableString spannableString = new SpannableString(arabicText);
                Utils.spannableStringNormal(spannableString, 0, 36);
                Utils.spannableStringHighlight(spannableString, 27, 34);
                tvSubtitle.setText(spannableString);
            } else if (startTime1 >= 26980 && startTime1 <= 29520) {
                SpannableString spannableString = new SpannableString(arabicText);
                // From this window on, the normal range stays at 0 to 105 and only the highlighted
                // range moves forward.
                Utils.spannableStringNormal(spannableString, 0, 105);
                Utils.spannableStringHighlight(spannableString, 35, 46);
                tvSubtitle.setText(spannableString);
            } else if (startTime1 >= 30030 && startTime1 <= 32320) {
                SpannableString spannableString = new SpannableString(arabicText);
                Utils.spannableStringNormal(spannableString, 0, 105);
                Utils.spannableStringHighlight(spannableString, 47, 57);
                tvSubtitle.setText(spannableString);
            } else if (startTime1 >= 32830 && startTime1 <= 35570) {
                SpannableString spannableString = new SpannableString(arabicText);
                Utils.spannableStringNormal(spannableString, 0, 105);
                Utils.spannableStringHighlight(spannableString, 58, 67);
                tvSubtitle.setText(spannableString);
            } else if (startTime1 >= 36120 && startTime1 <= 38680) {
                SpannableString spannableString = new SpannableString(arabicText);
                Utils.spannableStringNormal(spannableString, 0, 105);
                Utils.spannableStringHighlight(spannableString, 68, 85);
                tvSubtitle.setText(spannableString);
            } else if (startTime1 >= 39170 && startTime1 <= 41800) {
                SpannableString spannableString = new SpannableString(arabicText);
                Utils.spannableStringNormal(spannableString, 0, 105);
                Utils.spannableStringHighlight(spannableString, 86, 98);
                tvSubtitle.setText(spannableString);
            } else if (startTime1 >= 42370 && startTime1 <= 44700) {
                SpannableString spannableString = new SpannableString(arabicText);
                Utils.spannableStringNormal(spannableString, 0, 105);
                Utils.spannableStringHighlight(spannableString, 99, 110);
                tvSubtitle.setText(spannableString);
            }
        }
    };

    /**
     * Set to the clip duration each time play starts the player.
     */
    private double finalTime = 0;
    private double startTime = 0;
    /**
     * Created without an explicit Looper while the activity is constructed on the main thread, so
     * the runnable runs on the UI thread and may update views directly.
     */
    private Handler myHandler = new Handler();
    MediaPlayer mediaPlayer;
    private Handler handler1;
    private Runnable runnable1;
   /**
    * Every start and end offset in UpdateSongTime indexes into this exact string, counting the
    * spaces and hyphens. Editing it shifts every highlighted range.
    */
   String arabicText = "\u0627\u0650\u0646\u0651\u064e\u0627\u06e4 - \u0627\u064e\u0646\u0651\u064e\u0627\u06e4 - \u0639\u064e\u0645\u0651\u064e - \u062b\u064f\u0645\u0651\u064e - \u062c\u064e\u0647\u064e\u0646\u0651\u064e\u0645\u064e - \u0641\u064e\u0644\u064e\u0645\u0651\u064e\u0627 - \u062c\u064e\u0646\u0651\u0670\u062a\u064d - \u0645\u0650\u0646\u064e \u0627\u0644\u06e1\u062c\u0650\u0646\u0651\u064e\u0629\u0650 - \u0648\u064e\u0627\u0644\u0646\u0651\u064e\u0627\u0633\u0650 - \u0645\u064f\u062d\u064e\u0645\u0651\u064e\u062f\u064b\u0627";

    TextView tvSubtitle, tvSubtitle2, tvTitle, tvInstruction;
    private Toolbar toolbar;
    private TextView mTitle;
    private String chapter_name;
    private boolean isPaused;
    public static int oneTimeOnly = 0;
    protected PowerManager.WakeLock mWakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initializeDrawer, which shows it as the toolbar title.
        chapter_name = getIntent().getStringExtra("chapter_name");
        setContentView(R.layout.m_activity_oyazib_ghunna);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvSubtitle2 = findViewById(R.id.tvSubtitle2);
        tvTitle = findViewById(R.id.tvTitle);
        tvInstruction = findViewById(R.id.tvInstruction);
        tvSubtitle.setMovementMethod(new ScrollingMovementMethod());
        playImageView = findViewById(R.id.ivPlay);
        pauseImage = findViewById(R.id.backward);

        initializeDrawer();

        // The player arrives already prepared, so play can call start without a prepare step.
        mediaPlayer = Utils.initAndPrepareMakhrajAudio("oyazib_ghunna");

        tvTitle.setText("\u0993\u09af\u09bc\u09be\u099c\u09bf\u09ac \u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9");
        Typeface typefaceArabic = null;
        // Load Arabic Font
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            typefaceArabic = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf");

        } else {
            typefaceArabic = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al_Mushaf.ttf");
        }


        tvSubtitle.setTypeface(typefaceArabic);
        Utils.setMyBanglaText(this, tvInstruction, getResources().getString(R.string.oyazib_ghunna_instruction));
        // Hyphens become spaces only for the idle display; the highlighted and completed views use
        // the raw text.
        String replacedText = arabicText.replace("-", " ");

        tvSubtitle.setText(replacedText);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A screen-dim wake lock is held while the activity is visible: released in onStop and
        // taken again in onRestart; each acquire must stay paired with a release.
        this.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        this.mWakeLock.acquire();

        // Splitting on runs of hyphens leaves the surrounding spaces inside each segment, so the
        // logged lengths include them. Reading parts[9] needs at least ten segments, or it throws
        // ArrayIndexOutOfBoundsException.
        String[]  parts = arabicText.split("\\-+");
        Log.e("oyazib ","1-> "+ parts[0]+"  "+parts[0].length());
        Log.e("oyazib ","2-> "+parts[1]+"  "+parts[1].length());
        Log.e("oyazib ","3-> "+parts[2]+"  "+parts[2].length());
        Log.e("oyazib ","4-> "+parts[3]+"  "+parts[3].length());
        Log.e("oyazib ","5-> "+parts[4]+"  "+parts[4].length());
        Log.e("oyazib ","6-> "+parts[5]+"  "+parts[5].length());
        Log.e("oyazib ","7-> "+parts[6]+"  "+parts[6].length());
        Log.e("oyazib ","8-> "+parts[7]+"  "+parts[7].length());
        Log.e("oyazib ","9-> "+parts[8]+"  "+parts[8].length());
        Log.e("oyazib ","10-> "+parts[9]+"  "+parts[9].length());

    }

    /**
     * Hides the default toolbar title and shows chapter_name in the toolbar's own title view
     * instead.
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
     * Toggles playback: a playing player is paused, and anything else is started.
     */
    public void play(View view) {


        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            // Pausing leaves UpdateSongTime scheduled, so polling continues at the paused
            // position, and the "playpause" value is stored as "1".
            isPlaying = false;
            mediaPlayer.pause();
            isPaused = true;

            playImageView.setImageResource(R.mipmap.m_ic_play);
            Utils.putString(getApplicationContext(), "playpause", "1");

        } else {
            // The resume branch clears the "playpause" value before the player is started.
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_ic_pause);
            isPlaying = true;
            isPaused = false;

            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();
            // The first poll runs 100 ms after start, and from then on the runnable reschedules
            // itself.
            myHandler.postDelayed(UpdateSongTime, 100);

            // A new listener is set on every start and replaces the previous one. On completion it
            // stops the polling loop and shows the plain text.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (myHandler != null) {
                        if (UpdateSongTime != null)
                            myHandler.removeCallbacks(UpdateSongTime);
                    }
                    playImageView.setImageResource(R.mipmap.m_ic_play);
                    // Restores the unspanned text, hyphens included, which differs from the
                    // space-separated text shown in onCreate.
                    tvSubtitle.setText(arabicText);
                }
            });


        }
    }

    @Override
    public void onBackPressed() {
        // A back press during playback only pauses and switches the icon to play; a later press,
        // with nothing playing, reaches finish.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setClickable(true);
            fromBackButton = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);

        } else if (handler1 != null && runnable1 != null) {
            // runnable1 is cancelled before finishing so it cannot run after the activity closes.
            handler1.removeCallbacks(runnable1);
            finish();
        } else {
            finish();
        }
    }


    @Override
    public void onStop() {
        super.onStop();

        // pause(), unlike stop(), keeps the player prepared, so play resumes it on return.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

        }
        // Pairs with the acquire in onCreate or onRestart.
        this.mWakeLock.release();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.mWakeLock.acquire();
    }

    @Override
    public void onDestroy() {
        // Polling is cancelled before release, because calling getCurrentPosition on a released
        // player throws IllegalStateException.
        myHandler.removeCallbacks(UpdateSongTime);
        mediaPlayer.release();
        // onStop may already have released the lock, so it is released here only if still held.
        if (this.mWakeLock.isHeld()) {
            this.mWakeLock.release();
        }
        super.onDestroy();
    }

}
