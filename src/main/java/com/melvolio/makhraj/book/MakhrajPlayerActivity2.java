/*
 * Plays a letter's pronunciation audio, shows its picture and Bangla meaning, and highlights words
 * in a grid in step with the playback position. onCreate starts TheTask, which reads the letter
 * list from assets in the background; when it finishes it calls initialize, which loads a new
 * player, wires the seekbar and completion listeners, and starts playback through playFirst. Two
 * handlers poll the player every 100 ms to move the seekbar, and each seekbar change may advance
 * the word highlight, whose timings come from a chapter JSON chosen by the drawer's step buttons.
 * When a track ends, the next letter is loaded paused through initializeAfterSwipe, and the
 * activity finishes once the forward index reaches 28 or 29.
 */
package com.melvolio.makhraj.book;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.adapter.PlayerAdapter;
import com.melvolio.makhraj.makhraj_activity.AndroidCanvasExample;
import com.melvolio.makhraj.model.Word;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakhrajPlayerActivity2 extends AppCompatActivity  {
    /**
     * Index of the starting letter, read from the "position" intent extra (0 if absent);
     * initialize uses it to index the word lists.
     */
    private int position;
    private ProgressDialog pDialog;

    /**
     * Four parallel lists filled by TheTask, one entry per letter; initialize and
     * initializeAfterSwipe index all four with the same position.
     */
    private  ArrayList<String> word_id;
    private  ArrayList<String> word_name ;
    private  ArrayList<String> word_meaning;
    private  ArrayList<String> word_audio;

    private PlayerAdapter adapter;

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private LinearLayout leftDrawer;

    private Toolbar toolbar;
    private TextView mTitle;
    private ImageView ivDraw;


    Context context;
    private TextView tv_title_arabic, tv_title_bangla, tvTime, tvDuration;
    String str = "";

    private SeekBar seekBar;
    /**
     * Both in milliseconds: startTime is refreshed by UpdateSongTime and read by onPause,
     * finalTime is the track length used for the seekbar maximum and remaining time.
     */
    private double startTime = 0;
    private double finalTime = 0;
    private int forwardTime = 500;
    /**
     * Only backwardTime is read, as the threshold in onPause; the actual rewind step there is 2000
     * ms.
     */
    private int backwardTime = 500;
    private Handler myHandler = new Handler();
    /**
     * Static flag that lets playFirst and play set the seekbar maximum once per loaded track; both
     * initialize methods reset it to 0.
     */
    public static int oneTimeOnly;
    private boolean isPlaying = true;     //var for pause/play button
    private boolean isPaused;                 //var for previous/Rest button
    /**
     * Static, so every instance of this activity shares one player; initialize replaces it and
     * onDestroy releases it and sets it to null.
     */
    private static MediaPlayer mediaPlayer;
    public static boolean fromBackButton;
    /**
     * Index of the letter currently loaded; the completion listeners update it and the drawing
     * button hands it to Constants.DRAWING_ID.
     */
    int pos;
    private double timeElapsed = 0;
    /**
     * Drives updateSeekBarTime, separate from myHandler, which drives UpdateSongTime, so each
     * chain can be removed on its own.
     */
    private Handler durationHandler = new Handler();
    ImageView playImageView;

    /**
     * Set in onCreate to one past and one before position; forwardPosition is the next letter the
     * completion listeners load.
     */
    private int forwardPosition = -2;
    private int backwardPosition = -2;

    /**
     * This samples the player every 100 ms, updating the seekbar and the remaining-time label.
     * play() and onPrepared both post it; play() drops a pending post first, and onDestroy
     * removes it.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            //set time remaing
            double timeRemaining = finalTime - timeElapsed;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                // Splits the remaining milliseconds into minutes and leftover seconds, for example
                // 75300 ms gives minutes 1 and seconds 75 - 60 = 15.
                String duration=   String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
                String duration2=  String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));

                // Pads one-digit parts, so the example above shows "01:15"; a value with three or
                // more digits is left as is.
                if (duration.length()<=1){duration="0"+duration;}
                if (duration2.length()<=1){duration2="0"+duration2;}

                tvDuration.setText(String.format("%s:%s", duration , duration2));
            }
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }


    };

    //handler to change seekBarTime
    private Runnable UpdateSongTime = new Runnable() {
        // Moves only the seekbar, with no label; playFirst and play post it, removing any pending
        // post first, and onDestroy clears it with removeCallbacksAndMessages.
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };
    TextView firstStep, secondStep, thirdStep, fourthStep, fifthStep;
    GridView gridView2;
    /**
     * Index in wordObject of the next chapter word waiting to be highlighted; each step button
     * resets it to 1 and the seekbar listener only ever increments it.
     */
    int seekPossition = 1;
    CustomListAdapter adapter2;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_makhraj_player_2);
        playImageView = findViewById(R.id.play);

        Intent intent = getIntent();
        // pos starts equal to position so the drawing button has a letter before any track
        // completes.
        position = intent.getIntExtra("position", 0);
        pos = position;

        forwardPosition = position + 1;
        backwardPosition = position - 1;

        // initialize later releases this player and puts one from Utils.initMakhrajAudio in its
        // place.
        mediaPlayer = new   MediaPlayer();

        // Before Honeycomb execute() already runs tasks in parallel; from Honeycomb on the thread
        // pool has to be chosen explicitly.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            new TheTask().execute();
        } else {
            new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

        initializeDrawer();

        firstStep = findViewById(R.id.tvfirst);
        secondStep = findViewById(R.id.tvSecond);
        thirdStep = findViewById(R.id.tvThird);
        fourthStep = findViewById(R.id.tvFourth);
        fifthStep = findViewById(R.id.tvFifth);


        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);

        gridView2 = findViewById(R.id.gridView2);
        context = this;
        // The grid starts on chapter 1 with no highlighted cell, because the two-argument adapter
        // keeps id at -1.
        wordObject = getDataFormJSON("ch_1.json");

        adapter2 = new CustomListAdapter(this, wordObject);
        gridView2.setAdapter(adapter2);

        // Each step button closes the drawer, loads that chapter's word timings and resets the
        // highlight cursor; the first two also restart audio at position with their own track.
        firstStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(leftDrawer);
                wordObject = getDataFormJSON("ch_1.json");
                seekPossition = 1;
                initialize(position, "hello");

                adapter2 = new CustomListAdapter(MakhrajPlayerActivity2.this, wordObject);
                gridView2.setAdapter(adapter2);
            }
        });
        secondStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(leftDrawer);
                wordObject = getDataFormJSON("ch_2.json");
                seekPossition = 1;
                initialize(position, "hello_2");

                adapter2 = new CustomListAdapter(MakhrajPlayerActivity2.this, wordObject);
                gridView2.setAdapter(adapter2);
            }
        });
        // Unlike the first two steps, this one only swaps the word list and leaves the current
        // audio running.
        thirdStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(leftDrawer);
                wordObject = getDataFormJSON("ch_3.json");
                seekPossition = 1;

                adapter2 = new CustomListAdapter(MakhrajPlayerActivity2.this, wordObject);
                gridView2.setAdapter(adapter2);
            }
        });

    }

    /**
     * Loads the letter at pos: it needs the lists from TheTask, so it is called from onPostExecute
     * and the step buttons. It resets playback state, shows the picture and meaning, replaces the
     * player with the named track, wires the seekbar and completion listeners and starts playback
     * with playFirst.
     */
    private void initialize(int pos, String audioName) {
        final String workName = word_name.get(pos);
        final String workMeaning = word_meaning.get(pos);
        final String workAudio = word_audio.get(pos);
        Log.d("COW", workName);

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        isPlaying = true;     //var for pause/play button
        isPaused = false;
        startTime = 0;
        finalTime = 0;
        // Reset so playFirst sets the seekbar maximum for the new track.
        oneTimeOnly = 0;
        leftVolume = 1;
        rightVolume = 1;
        fromBackButton = false;
        context = this;
        tv_title_arabic = findViewById(R.id.popup_tv_title_arabic);
        tv_title_bangla = findViewById(R.id.popup_tv_title_bangla);

        // The Bangla meaning is only shown when the "screenBanglaPronuncitaiton" preference is
        // true; otherwise the view is hidden.
        if (Utils.getBoolean(context, "screenBanglaPronuncitaiton")) {
            tv_title_bangla.setVisibility(View.VISIBLE);
            Utils.setMyBanglaText(this, tv_title_bangla, workMeaning);

        } else {
            tv_title_bangla.setVisibility(View.GONE);
        }
        seekBar = findViewById(R.id.seekBar1);
        // The picture is looked up by the letter's audio name; if no drawable is found, the "alif"
        // picture is used.
        Drawable drawable = Utils.getDrawableFromFile(workAudio);
        Drawable drawable2 = Utils.getDrawableFromFile("alif");
        if (drawable == null) {
            tv_title_arabic.setBackground(drawable2);
        } else {
            tv_title_arabic.setBackground(drawable);
        }

        // Sets volume on the outgoing player; the replacement created below keeps its own default
        // volume.
        mediaPlayer.setVolume(leftVolume, rightVolume);
        seekBar.setClickable(false);

        try {
            // The old player is released before the field is replaced, so no player is left
            // without a reference.
            mediaPlayer.release();
            mediaPlayer = Utils.initMakhrajAudio(audioName);
            finalTime = mediaPlayer.getDuration();


            tvTime = findViewById(R.id.tv_time);

            // Formats the total length the same way as updateSeekBarTime, for example 125000 ms
            // gives "02:05".
            String duration=   String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String duration2=  String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

            if (duration.length()<=1){duration="0"+duration;}
            if (duration2.length()<=1){duration2="0"+duration2;}
            tvTime.setText(String.format("%s:%s", duration , duration2));

            tvDuration = findViewById(R.id.tv_time_duration);
            seekBar.setMax((int) finalTime);
            // When preparation completes, playback starts and the remaining-time chain begins
            // after 100 ms.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    //set seekbar progress
                    seekBar.setProgress((int) timeElapsed);
                    //set time remaing
                    durationHandler.postDelayed(updateSeekBarTime, 100);
                }
            });
            // Any of the four caught exceptions is only printed; execution still goes on to set
            // the listeners and call playFirst.
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //if user fast forward the track. if not time stops...
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags seek the player; progress set by the handlers would otherwise
                // feed back into seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }

                // all words have been highlighted already
                if (seekPossition >= wordObject.size()) {
                    return;
                }

                // Chapter word timings are parsed here as whole seconds and compared with the
                // seekbar progress in milliseconds divided by 1000. For example, 2500 ms gives 2,
                // which matches a word whose range is 2 to 3.
                int startTIme= Integer.parseInt(wordObject.get(seekPossition).getTimeStart());
                int endTime = Integer.parseInt(wordObject.get(seekPossition).getTimeEnd());

                // On a match the grid gets a new adapter with id seekPossition, which highlights
                // the cell at position seekPossition - 1, then the cursor moves on; seeking
                // backwards never moves the cursor back.
                if (seekBar.getProgress()/1000>= startTIme && seekBar.getProgress()/1000<= endTime){
                    Log.e("devlog",""+seekBar.getProgress()/1000);
                    adapter2 = new CustomListAdapter(MakhrajPlayerActivity2.this, wordObject, seekPossition);
                    gridView2.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                    seekPossition++;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Chains to the next letter. For example, with position 5 forwardPosition is 6:
        // backwardPosition becomes 5, letter 6 is loaded, forwardPosition becomes 7 and pos
        // becomes 6.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {



                backwardPosition = forwardPosition -1;

                // When forwardPosition is 28 or 29 the icon is reset and the activity finishes
                // instead of loading another letter.
                if (forwardPosition == 28 || forwardPosition == 29){

                    isPlaying = false; //var for pause/play button
                    playImageView.setImageResource(R.mipmap.m_play);

                    finish();
                }else{
                    // Post-increment passes the current forwardPosition and then advances it, so
                    // pos = forwardPosition - 1 is the letter just loaded.
                    initializeAfterSwipe(forwardPosition++);
                    MakhrajPlayerActivity2.this.pos = forwardPosition-1;
                }


            }


        });


        // Runs even when the try block failed, so playFirst works with whatever player the field
        // then holds.
        playFirst();






    }

    /**
     * Loads the letter at pos like initialize but leaves it paused. It always uses the "hello"
     * track, calls neither prepare nor playFirst, and keeps the seekbar listener already on the
     * view.
     */
    private void initializeAfterSwipe(int pos) {
        final String workName = word_name.get(pos);
        final String workMeaning = word_meaning.get(pos);
        final String workAudio = word_audio.get(pos);
        Log.d("COW", workName);

       // The play icon is shown because nothing starts here; the user's next press of play starts
       // the track.
       ImageView play= findViewById(R.id.play);
       play.setImageResource(R.mipmap.m_play);

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();

        }
        // isPlaying false makes the next play() call take its start branch.
        isPlaying = false;     //var for pause/play button
        isPaused = true;
        startTime = 0;
        finalTime = 0;
        oneTimeOnly = 0;
        leftVolume = 1;
        rightVolume = 1;
        fromBackButton = false;
        context = this;
        tv_title_arabic = findViewById(R.id.popup_tv_title_arabic);
        tv_title_bangla = findViewById(R.id.popup_tv_title_bangla);

        seekBar = findViewById(R.id.seekBar1);
        Drawable drawable = Utils.getDrawableFromFile(workAudio);
        Drawable drawable2 = Utils.getDrawableFromFile("alif");
        if (drawable == null) {
            tv_title_arabic.setBackground(drawable2);
        } else {
            tv_title_arabic.setBackground(drawable);
        }

        // The meaning text is set whatever the preference, and the visibility initialize chose is
        // left unchanged.
        Utils.setMyBanglaText(this, tv_title_bangla, workMeaning);

        mediaPlayer.setVolume(leftVolume, rightVolume);
        seekBar.setClickable(false);

        try {
            mediaPlayer.release();
            mediaPlayer = Utils.initMakhrajAudio("hello");
            finalTime = mediaPlayer.getDuration();


            tvTime = findViewById(R.id.tv_time);

            String duration=   String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String duration2=  String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

            if (duration.length()<=1){duration="0"+duration;}
            if (duration2.length()<=1){duration2="0"+duration2;}
            tvTime.setText(String.format("%s:%s", duration , duration2));

            tvDuration = findViewById(R.id.tv_time_duration);
            seekBar.setMax((int) finalTime);
        }catch (Exception ex){
            ex.printStackTrace();
        }

       // Uses the same chaining rule as initialize, so each paused letter, once played to the end,
       // loads the following one.
       mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {



                backwardPosition = forwardPosition -1;

                if (forwardPosition == 28 || forwardPosition == 29){

                    isPlaying = false; //var for pause/play button
                    playImageView.setImageResource(R.mipmap.m_play);

                    finish();
                }else{
                    initializeAfterSwipe(forwardPosition++);
                    MakhrajPlayerActivity2.this.pos = forwardPosition-1;
                }


            }


        });

    }

    /**
     * Word timings of the chapter chosen in the drawer, read by the seekbar listener and handed to
     * each CustomListAdapter.
     */
    ArrayList<Word> wordObject;

    /**
     * Sets up the toolbar, the drawing button and the drawer toggle, and opens the drawer on the
     * first launch.
     */
    private void initializeDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.left_drawer);

        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        // mDrawerToggle is still null here; the toggle created below is registered again further
        // down.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        ivDraw = toolbar.findViewById(R.id.ivDraw);
        ivDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing screen reads the current letter from the static
                // Constants.DRAWING_ID, so it is set before the activity starts.
                Constants.DRAWING_ID = pos;
                startActivity(new Intent(MakhrajPlayerActivity2.this, AndroidCanvasExample.class));
            }
        });
        // Chooses between two Bangla titles depending on whether the drawer is open.
        if (!mDrawerLayout.isDrawerOpen(leftDrawer)) {
            Utils.setMyBanglaText(this, mTitle, "মাখরাজ");
        } else {
            Utils.setMyBanglaText(this, mTitle, "অক্ষরসমূহ");
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* Host activity */
                mDrawerLayout,         /* DrawerLayout object */
                toolbar,
                R.string.drawer_open,  /* "open drawer" description */
                R.string.drawer_close  /* "close drawer" description */
        ) {
            // While the drawer is settling, an open drawer is closed and the title switches to the
            // closed-state text; otherwise the open-state text is shown.
            @Override
            public void onDrawerStateChanged(int newState) {
                switch (newState) {
                    case DrawerLayout.STATE_SETTLING:
                        if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
                            mDrawerLayout.closeDrawer(leftDrawer);
                            Utils.setMyBanglaText(MakhrajPlayerActivity2.this, mTitle, "মাখরাজ");
                        } else {
                            Utils.setMyBanglaText(MakhrajPlayerActivity2.this, mTitle, "অক্ষরসমূহ");
                        }

                        break;

                }
            }
        };
        // Posted so syncState runs after the drawer layout is ready.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
        mDrawerLayout.setDrawerListener(mDrawerToggle);


        // An empty stored value for "Aaw" opens the drawer once; storing "true" keeps it closed on
        // later launches.
        if (Utils.getString(this, "Aaw").equals("")) {
            Utils.putString(this, "Aaw", "true");
            mDrawerLayout.openDrawer(leftDrawer);
        }
    }


    /**
     * Reset to 1 by both initialize methods and applied to the player before it is replaced.
     */
    float leftVolume = 1;
    float rightVolume = 1;


    /**
     * Starts the current player and the seekbar polling, and switches the icon to pause;
     * initialize calls it after loading a track.
     */
    public void playFirst() {
        playImageView.setImageResource(R.mipmap.m_pause);
        isPlaying = true; //var for pause/play button
        isPaused = false;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();

        // With oneTimeOnly 0 after a load, the maximum is set from this track's duration, then the
        // flag keeps later presses from setting it again.
        if (oneTimeOnly == 0) {
            seekBar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }

        seekBar.setProgress((int) startTime);
        // Removing first keeps a single 100 ms chain of UpdateSongTime, however often this runs.
        myHandler.removeCallbacks(UpdateSongTime);
        myHandler.postDelayed(UpdateSongTime, 100);


    }

    //play mp3 song
    public void play(View view) {
        timeElapsed = mediaPlayer.getCurrentPosition();
        //set seekbar progress
        seekBar.setProgress((int) timeElapsed);
        //set time remaing
        durationHandler.removeCallbacks(updateSeekBarTime);
        // The remaining-time chain is restarted on every press, also removing first so only one
        // runs.
        durationHandler.postDelayed(updateSeekBarTime, 100);


        // Toggles on isPlaying: pause when playing, otherwise start, mirroring playFirst.
        if (isPlaying == true) {

            isPlaying = false; //var for pause/play button
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_play);
            // "playpause" set to "1" records a user pause, so onResume does not restart playback;
            // the start branch clears it.
            Utils.putString(getApplicationContext(), "playpause", "1");
        } else {
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_pause);
            isPlaying = true; //var for pause/play button

            isPaused = false;
            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();

            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }

            seekBar.setProgress((int) startTime);
            myHandler.removeCallbacks(UpdateSongTime);
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }

    /**
     * Back closes an open drawer first; only a second press stops the player and finishes.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
            mDrawerLayout.closeDrawer(leftDrawer);
        } else {
            if (mediaPlayer != null || mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                finish();
            }
        }
    }

    /**
     * Pauses playback when the activity leaves the foreground and rewinds 2 s; for example
     * startTime 5000 becomes 3000 and the player seeks there.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_play);
            // step back 2 seconds
            if ((int) (startTime) - backwardTime > 0) {

                // The check compares against backwardTime (500 ms) while the rewind itself is 2000
                // ms.
                startTime = startTime - 2000;
                //seek to the exact second of the track
                mediaPlayer.seekTo((int) startTime);
            }
        }
    }

    /**
     * Restarts playback 1 s after returning, unless the user had paused it, as recorded by an
     * empty "playpause" value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && Utils.getString(getApplicationContext(), "playpause").equals("")) {
            // resume playback after 1 second
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.start();
                    playImageView.setImageResource(R.mipmap.m_pause);

                }
            }, 1000);
        }
    }

    /**
     * Stops a playing player once the activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

    }

    /**
     * Clears both handler chains before releasing the player so no runnable calls into a released
     * or null player; the static field is then set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacksAndMessages(null);
        durationHandler.removeCallbacks(updateSeekBarTime);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * Reads a file from assets/json_files/makhraj as UTF-8 text, or returns null when it cannot be
     * opened or read.
     */
    public String loadJSONFromAsset(String jsonFileName) {
        String json = null;
        try {


            InputStream is = getAssets().open("json_files/makhraj/" + jsonFileName);

            // available() is taken as the whole file size and read in one call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            // StandardCharsets needs API 19; older versions use the charset from Constants.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                json = new String(buffer, StandardCharsets.UTF_8);
            } else {
                json = new String(buffer, Constants.UTF_8);
            }

        } catch (IOException ex) {
            Log.e("devlog", "catch-1");
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Parses the chapter file's "a1" array into Word objects holding id, word text, start and end
     * time. On a JSONException the words parsed before the error are returned.
     */
    public ArrayList<Word> getDataFormJSON(String fileName) {
        ArrayList<Word> objs = new ArrayList<>();
        try {
            JSONObject jsnobject = new JSONObject(loadJSONFromAsset(fileName));
            JSONArray jsonArray = jsnobject.getJSONArray("a1");
            Log.e("devlog", "" + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String id = jsonObject.getString("id");
                String name = jsonObject.getString("word");
                String startTime = jsonObject.getString("timeStart");
                String endTime = jsonObject.getString("timeEnd");
                Log.e("devlog", id+" "+ name+" "+ startTime+" "+ endTime);
                Word obj = new Word(id, name, startTime, endTime);
                objs.add(obj);
            }
        } catch (JSONException e) {
            Log.e("devlog", "catch-2");
            e.printStackTrace();
        }
        return objs;
    }

    /**
     * Grid adapter for chapter words; id selects the one cell to highlight.
     */
    public class CustomListAdapter extends BaseAdapter {
        private ArrayList<Word> wordObjact = new ArrayList<>();
        Context context;
        LayoutInflater layoutInflater;
        /**
         * -1 matches no cell, since position + 1 is always at least 1.
         */
        private int id = -1;

        private class ViewHolder {
            TextView txtName;
            TextView id;
        }

        public CustomListAdapter(Context context, ArrayList<Word> wordObjact) {
            this.context = context;
            this.wordObjact = wordObjact;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public CustomListAdapter(Context context, ArrayList<Word> wordObjact, int id) {
            this.context = context;
            this.wordObjact = wordObjact;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.id = id;
        }

        @Override
        public int getCount() {
            return wordObjact.size();
        }

        /**
         * The grid only needs getCount and getView, so items and ids are not provided.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses recycled rows through the ViewHolder tag and sets the word text and size for the
         * cell.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = layoutInflater.inflate(R.layout.m_singal_item, null);
                holder = new ViewHolder();

                holder.txtName = convertView.findViewById(R.id.wordTextView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }



            holder.txtName.setText(wordObjact.get(position).getTitle());
            Log.d("MOROG1", id + " : " + position);
            // The cell whose position + 1 equals id is drawn red at size 40; for example id 3
            // highlights position 2. Every other cell is set to size 30.
            if (id == position + 1) {
                holder.txtName.setTextColor(Color.parseColor("#ef3109"));
                holder.txtName.setTextSize(40);
            } else {
                holder.txtName.setTextSize(30);
            }

            return convertView;
        }
    }


    /**
     * Loads the letter list behind a progress dialog, then starts the first letter's playback on
     * the main thread.
     */
    class TheTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            //display progress dialog.
            pDialog = new ProgressDialog(MakhrajPlayerActivity2.this);
            pDialog.setMessage("Please wait...");
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Reads arabic_words.json, a top-level array, and fills the four word lists; returns the
         * raw text, or null if the file cannot be read.
         */
        @Override
        protected String doInBackground(String... params) {
            String jsonFromHardCopy = null;

            try {
                //read json file from assets folder.
                InputStream is = getAssets().open("json_files/makhraj/arabic_words.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();
                //json string
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    jsonFromHardCopy = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    jsonFromHardCopy = new String(buffer, Constants.UTF_8);
                }

            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }

            //lists for storing the word fields from json file.
            word_id = new ArrayList<>();
            word_name = new ArrayList<>();
            word_meaning = new ArrayList<>();
            word_audio = new ArrayList<>();

            // The four lists stay aligned by index only while every entry has all four fields,
            // because each field is added as soon as it is read.
            try {
                JSONArray jArr = new JSONArray(jsonFromHardCopy);
                int lengthJsonArr = jArr.length();
                for (int i = 0; i < lengthJsonArr; i++) {
                    // A bad entry is skipped on its own, so the remaining entries are still read.
                    try {

                        JSONObject jsonObject = jArr.getJSONObject(i);
                        word_id.add(jsonObject.getString("id"));
                        word_name.add(jsonObject.getString("name"));
                        word_meaning.add(jsonObject.getString("meaning"));
                        word_audio.add(jsonObject.getString("audio"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.i("COW", "word id size: " + word_id.size() + "\nword name size: " +
                        word_name.size() + "\nword meaning size: " + word_meaning.size() +
                        "\nword audio size: " + word_audio.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonFromHardCopy;
        }

        /**
         * Runs on the main thread, so building the adapter and calling initialize here can touch
         * views.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            adapter = new PlayerAdapter(MakhrajPlayerActivity2.this, word_name,
                    word_meaning);
            Log.i("COW", "word id size: " + word_id.size() + "\nword name size: " +
                    word_name.size() + "\nword meaning size: " + word_meaning.size() +
                    "\nword audio size: " + word_audio.size());
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // Playback of the starting letter begins only now, after the lists that initialize
            // indexes have been filled.
            initialize(position, "hello");
        }
    }


}
