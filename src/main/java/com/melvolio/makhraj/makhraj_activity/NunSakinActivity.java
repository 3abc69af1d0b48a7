/*
 * Shows a two-line text lesson with an audio recording, and highlights the part of the text being
 * recited as playback moves. play starts or pauses the MediaPlayer and posts UpdateSongTime on
 * myHandler. Every 100 ms that runnable reads the playback position and picks which span ranges to
 * style on tvSubtitle or tvSubtitle2. The completion listener and onDestroy remove the runnable. A
 * screen-dim wake lock is taken in onCreate and onRestart and released in onStop, and back presses
 * pause playback before they close the screen.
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

public class NunSakinActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView mTitle;
    /**
     * Static, so it outlives this instance; in the code here it is set only when a back press
     * pauses running audio.
     */
    public static boolean fromBackButton;
    public static int oneTimeOnly;
    MediaPlayer mediaPlayer;
    ImageView playImageView,pauseImage;
    TextView tvSubtitle,tvSubtitle2;
    TextView tvTitle;
    private boolean isPlaying = true;
    /**
     * Maps the playback position in milliseconds to a highlight window. Each branch builds a fresh
     * SpannableString from the space-separated text, so no styling from the previous tick carries
     * over, and passes character ranges to the Utils span helpers.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();

            // Reposts itself before doing any work, so polling keeps running until removeCallbacks
            // is called in the completion listener or in onDestroy.
            myHandler.postDelayed(this, 100);
            int currentT = (int)startTime;

            if (currentT>=28510 && currentT<=30380){
                SpannableString spannableString = new SpannableString(replacedString);
                Utils.spannableStringHighlight(spannableString,0,10);
                tvSubtitle.setText(spannableString);
            }
            else if (currentT>=30920 && currentT<=32540){
                SpannableString spannableString = new SpannableString(replacedString);
                Utils.spannableStringNormal(spannableString,0,10);
                Utils.spannableStringHighlight(spannableString,11,22);
                tvSubtitle.setText(spannableString);
            }
            else if (currentT>=33360 && currentT<=34760){
                SpannableString spannableString = new SpannableString(replacedString);
                Utils.spannableStringNormal(spannableString,0,40);
                Utils.spannableStringHighlight(spannableString,23,32);
                tvSubtitle.setText(spannableString);
            }else if (currentT>=35600 && currentT<=37450){
                SpannableString spannableString = new SpannableString(replacedString);
                Utils.spannableStringNormal(spannableString,0,45);
                Utils.spannableStringHighlight(spannableString,33,46);
                tvSubtitle.setText(spannableString);
            }
            else if (currentT>=46100 && currentT<=48480){
                SpannableString spannableString = new SpannableString(replacedString);
                Utils.spannableStringNormal(spannableString,0,45);
                SpannableString spannableString2 = new SpannableString(replacedString2);
                Utils.spannableStringHighlight(spannableString2,0,10);
                tvSubtitle2.setText(spannableString2);
            }
            else if (currentT>=48870 && currentT<=52970){
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString,0,10);
                Utils.spannableStringHighlight(spannableString,11,26);
                tvSubtitle2.setText(spannableString);
            }
            else if (currentT>=53800 && currentT<=57670){
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString,0,26);
                Utils.spannableStringHighlight(spannableString,27,43);
                tvSubtitle2.setText(spannableString);
            }
            else if (currentT>=58300 && currentT<=61610){
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString,0,43);
                Utils.spannableStringHighlight(spannableString,44,55);
                tvSubtitle2.setText(spannableString);
            }
            else if (currentT>=62000 && currentT<=64000){
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString,0,55);
                Utils.spannableStringHighlight(spannableString,56,66);
                tvSubtitle2.setText(spannableString);
            }
            else if (currentT>=64000 && currentT<=67000){
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString,0,66);
                Utils.spannableStringHighlight(spannableString,67,75);
                tvSubtitle2.setText(spannableString);
            } else if (currentT>=67000 && currentT<=700000){
                SpannableString spannableString = new SpannableString(replacedString2);
                Utils.spannableStringNormal(spannableString,0,75);
                Utils.spannableStringHighlight(spannableString,75,89);
                tvSubtitle2.setText(spannableString);
            } else {
                tvSubtitle.setText(replacedString);
                tvSubtitle2.setText(replacedString2);
            }
        }
    };
    private Handler handler1;
    private Runnable runnable1;
    private double finalTime = 0, startTime = 0;
    private Handler myHandler = new Handler();
    private static final int PERIOD = 1000;

    String rawString = "\u0627\u064E\u0646\u06E1\u0639\u064E\u0645\u06E1\u062A\u064E+\u0645\u0650\u0646\u06E1 \u062E\u064E\u0648\u06E1\u0641\u064D+\u0648\u064E\u0627\u0646\u06E1\u062D\u064E\u0631\u06E1+\u0644\u0650\u0645\u064E\u0646\u0652 \u062E\u064E\u0634\u0650\u0649\u064E";
    /**
     * Each "+" becomes exactly one space, so the length and every character index stay the same,
     * and the span offsets in UpdateSongTime match positions in the raw strings too.
     */
    String replacedString = rawString.replace("+"," ");   // will replace all the occurrences of target with replacement
    String rawString2 = "\u0645\u0650\u0646\u0652 \u0628\u064E\u0639\u0652\u062F\u0650+\u0645\u064E\u0646\u0652 \u064A\u0651\u064E\u0634\u064E\u0627\u0653 \u0621\u0652+\u0648\u064E\u0644\u064E\u0627\u06E4 \u0627\u064E\u0646\u06E1\u0640\u062A\u064F\u0645\u06E1+\u0645\u0650\u0646\u06E1 \u062C\u064F\u0648\u06E1\u0639\u064D+\u0645\u0650\u0646\u06E1 \u0634\u064E\u0631\u0651\u0650+\u0627\u064F\u0646\u06E1\u0632\u0650\u0644\u064E+ \u064A\u064E\u0646\u06E1\u0638\u064F\u0631\u064F\u0648\u06E1\u0646\u064E";
    String replacedString2 = rawString2.replace("+"," ");   // will replace all the occurrences of target with replacement

    protected PowerManager.WakeLock mWakeLock;

    private String chapter_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chapter_name = getIntent().getStringExtra("chapter_name");
        setContentView(R.layout.m_activity_noon_sakin);

        tvSubtitle =  findViewById(R.id.tvSubtitle);
        tvSubtitle2 =  findViewById(R.id.tvSubtitle2);
        tvTitle =  findViewById(R.id.tvTitle);
        tvSubtitle.setMovementMethod(new ScrollingMovementMethod());

        playImageView = findViewById(R.id.ivPlay);
        pauseImage = findViewById(R.id.backward);

        initializeDrawer();
        // The audio comes from Utils by base name and extension; play, onStop and onDestroy all
        // act on this one instance.
        mediaPlayer=Utils.initAndPrepareMakhrajAudio("noon_sakin_uccharon",".m4a");

        tvTitle.setText("নুন সাকিন");

        Typeface typeFace;
        // Both typefaces resolve the same way: JELLY_BEAN_MR2 (API 18) and later get the Al Qalam
        // file and older releases get Al_Mushaf. The second check is written inverted but picks
        // the same file for each version.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2)
            typeFace = Typeface.createFromAsset(getAssets(),"fonts/arabic/Al Qalam Quran Majeed 2.ttf");
        else
            typeFace = Typeface.createFromAsset(getAssets(),"fonts/arabic/Al_Mushaf.ttf");

        Typeface typeFace2;
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR2)
            typeFace2 = Typeface.createFromAsset(getAssets(),"fonts/arabic/Al_Mushaf.ttf");
        else
            typeFace2 = Typeface.createFromAsset(getAssets(),"fonts/arabic/Al Qalam Quran Majeed 2.ttf");

        tvSubtitle.setTypeface(typeFace);
        tvSubtitle2.setTypeface(typeFace2);
        // Shows the unhighlighted text before any playback; the result equals replacedString and
        // replacedString2.
        tvSubtitle.setText(rawString.replace("+", " "));
        tvSubtitle2.setText(rawString2.replace("+", " "));

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The screen stays on (dimmed) while the audio plays. acquire() has no timeout, so the
        // lock is held until the release in onStop; onRestart takes it again.
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        mWakeLock.acquire();


        // The "+" is escaped because split takes a regular expression. rawString2 has six
        // separators, so the array holds seven pieces and indexes 0–6 exist; one separator fewer
        // would make the s7 line throw ArrayIndexOutOfBoundsException.
        String[] myStringArray = rawString2.split("\\+");
        String s1 = myStringArray[0];
        String s2 = myStringArray[1];
        String s3 = myStringArray[2];
        String s4 = myStringArray[3];
        String s5 = myStringArray[4];
        String s6 = myStringArray[5];
        String s7 = myStringArray[6];
        Log.e("traikul", "->  "+ s1.length());
        Log.e("traikul", "->  "+ s2.length());
        Log.e("traikul", "->  "+ s3.length());
        Log.e("traikul", "->  "+ s4.length());
        Log.e("traikul", "->  "+ s5.length());
        Log.e("traikul", "->  "+ s6.length());
        Log.e("traikul", "->  "+ s7.length());
    }


    //Initialize the Drawer
    private void initializeDrawer() {
        // Uses the layout's toolbar as the action bar and hides its built-in title, so the Bangla
        // title is written into the toolbar_title view through Utils instead.
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle =  toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this,mTitle,"নুন সাকিন");

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Toggles playback. If the player is running, it pauses, shows the play icon and stores "1"
     * under "playpause"; otherwise it clears that key, shows the pause icon, starts or resumes the
     * player and begins polling.
     */
    public void play(View view){
        if (mediaPlayer!=null && mediaPlayer.isPlaying()){
            isPlaying = false;
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
            Utils.putString(this.getApplicationContext(), "playpause", "1");
        }else {
            Utils.putString(this.getApplicationContext(), "playpause","");
            playImageView.setImageResource(R.mipmap.m_ic_pause);
            isPlaying = true;
            isPaused = false;
            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();
            // The first poll runs 100 ms after the start; from then on UpdateSongTime reposts
            // itself.
            myHandler.postDelayed(UpdateSongTime,100);
            // When playback reaches its end, polling stops and only the first line is reset to
            // plain text; tvSubtitle2 keeps whatever styling the last tick gave it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (myHandler!=null && UpdateSongTime!= null){
                        myHandler.removeCallbacks(UpdateSongTime);
                    }
                    playImageView.setImageResource(R.mipmap.m_ic_play);
                    tvSubtitle.setText(replacedString);
                }
            });
        }
    }

    private boolean isPaused;


    @Override
    public void onBackPressed() {
        // Back works in two steps. A press during playback only pauses, swaps in the play icon and
        // sets fromBackButton. A press while paused or stopped removes any pending runnable1
        // callback and finishes. The UpdateSongTime poll is not removed here, so it keeps firing
        // against the paused position.
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            playImageView.setClickable(true);
            fromBackButton = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
        }else {
            if (handler1 != null && runnable1 != null) {
                handler1.removeCallbacks(runnable1);
            }
            finish();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Playback is only paused if it is running; the player stays prepared, so play resumes it
        // when the user comes back.
        if (mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
        mWakeLock.release();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        mWakeLock.acquire();
    }
    @Override
    public void onDestroy(){
        // The poll is stopped before the player is released, because the runnable calls
        // getCurrentPosition on mediaPlayer.
        myHandler.removeCallbacks(UpdateSongTime);
        mediaPlayer.release();
        // onStop has already released the wake lock; every acquire needs a matching release.
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onDestroy();
    }

}
