/*
 * Plays a sequence of word pronunciation clips on a popup-style screen, starting at the index
 * passed as the "position" intent extra. onCreate starts TheTask, which reads a JSON asset into
 * four parallel lists and then calls initialize for the starting index. initialize swaps in a new
 * player for the chosen clip, fills in the titles and times, and starts playback through
 * playFirst. The forward, backward and completion handlers move through the lists using the two
 * cursor fields, calling initialize again each time. Two handler runnables refresh the seek bar
 * and the remaining time every 100 ms until onDestroy removes them and releases the player.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

public class PopMakhrajActivity extends AppCompatActivity {

    /**
     * Static, so one player is shared by every instance of this screen; onDestroy releases it and
     * sets it to null.
     */
    private static MediaPlayer mediaPlayer;

    private SeekBar seekBar;
    private TextView tv_title_arabic, tv_title_bangla, tvTime, tvDuration;

    ImageView playImageView;

    Context context;
    float leftVolume = 1, rightVolume = 1;
    private double startTime = 0;
    private Handler myHandler = new Handler();
    private int forwardTime = 500;
    private int backwardTime = 500;
    /**
     * Reset to 0 by initialize so that playFirst and play set the seek bar maximum only once per
     * clip.
     */
    public static int oneTimeOnly = 0;
    private boolean isPlaying = true;
    private boolean isPaused;

    public static boolean fromBackButton;

    private ProgressDialog pDialog;
    private ArrayList<String> word_id, word_name, word_meaning, word_audio;
    private int position;


    private double timeElapsed = 0, finalTime = 0;
    private Handler durationHandler = new Handler();

    /**
     * Cursors for the next clip in each direction; the click and completion handlers keep them one
     * apart on either side of the clip just chosen.
     */
    private int forwardPosition = -2;
    private int backwardPosition = -2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_pop_makhraj);

        playImageView = findViewById(R.id.play);

        // Falls back to -9 when the extra is absent. With position 5, the cursors start at 6
        // forward and 4 backward.
        position = getIntent().getIntExtra("position", -9);
        forwardPosition = position + 1;
        backwardPosition = position - 1;

        mediaPlayer = new MediaPlayer();


        // executeOnExecutor runs the task on the thread pool from Honeycomb on; older releases use
        // plain execute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            new TheTask().execute();
        else
            new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Keeps this screen open when the user touches outside it.
            setFinishOnTouchOutside(false);
        }

        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);


        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Post-decrement plays the current backward cursor, then moves it down. From
                // position 5, forwardPosition becomes 5, clip 4 plays and backwardPosition becomes
                // 3. At 0 or -1 it stays on clip 0.
                forwardPosition = backwardPosition + 1;
                if (backwardPosition == 0 || backwardPosition == -1) {
                    initialize(0);
                } else {
                    initialize(backwardPosition--);
                }
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the backward button: from position 5, backwardPosition becomes 5, clip 6
                // plays and forwardPosition becomes 7. A cursor of 28 or 29 stays on index 28.
                backwardPosition = forwardPosition - 1;
                if (forwardPosition == 28 || forwardPosition == 29) {
                    initialize(28);
                } else {
                    initialize(forwardPosition++);
                }
            }
        });

    }

    /**
     * Needs the word lists filled by TheTask, and position must index each list read here. Each
     * call replaces the player, so the listeners below are attached to the new instance.
     */
    private void initialize(int position) {
        String mName = word_name.get(position);
        String mMeaning = word_meaning.get(position);
        String mAudio = word_audio.get(position);

        Log.d("COW", mName);

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }

        // Clears the playback state left by the previous clip so that playFirst sets the seek bar
        // maximum again.
        isPlaying = true;
        isPaused = false;
        startTime = 0;
        finalTime = 0;
        oneTimeOnly = 0;
        leftVolume = 1;
        rightVolume = 1;
        fromBackButton = false;

        context = PopMakhrajActivity.this;


        tv_title_arabic = findViewById(R.id.popup_tv_title_arabic);
        tv_title_bangla = findViewById(R.id.popup_tv_title_bangla);

        seekBar = findViewById(R.id.seekBar1);

        tv_title_arabic.setText("" + mName);
        Utils.setMyBanglaText(PopMakhrajActivity.this, tv_title_bangla, mMeaning);

        mediaPlayer.setVolume(leftVolume, rightVolume);
        seekBar.setClickable(false);

        try {
            // The old player is released before the reference is replaced by the player returned
            // for this clip's audio name.
            mediaPlayer.release();
            mediaPlayer = Utils.initMakhrajAudio(mAudio);
            finalTime = mediaPlayer.getDuration();

            //Setting up total duration
            tvTime = findViewById(R.id.tv_time);

            // Formats the duration as mm:ss: 75000 ms gives 1 minute and 75 - 60 = 15 seconds,
            // padded to "01:15".
            String text = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String text2 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

            // Pads single digits only; 100 or more minutes keep all their digits.
            if (text.length() <= 1) {
                text = "0" + text;
            }

            if (text2.length() <= 1) {
                text2 = "0" + text2;
            }

            tvTime.setText(String.format("%s:%s", text, text2));


            //Setting up current elapsed time
            tvDuration = findViewById(R.id.tv_time_duration);
            seekBar.setMax((int) finalTime);

            // Setting up on media prepared
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();

                    timeElapsed = mediaPlayer.getCurrentPosition();
                    seekBar.setProgress((int) timeElapsed);
                    durationHandler.postDelayed(updateSeekBarTime, 100);
                }
            });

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


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by the update runnables is ignored here.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Advances to the next clip when one ends; at cursor 28 or 29 it shows the play
                // icon and closes the screen instead.
                backwardPosition = forwardPosition - 1;
                if (forwardPosition == 28 || forwardPosition == 29) {
                    isPlaying = false;
                    playImageView.setImageResource(R.mipmap.m_ic_play);
                    finish();
                } else {
                    initialize(forwardPosition++);
                }
            }
        });


        playFirst();

    }


    /**
     * Starts the current player, shows the pause icon and restarts the UpdateSongTime loop;
     * removeCallbacks runs first so only one copy stays pending.
     */
    public void playFirst() {
        playImageView.setImageResource(R.mipmap.m_ic_pause);
        isPlaying = true;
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


    /**
     * Every 100 ms moves the seek bar to the current position and shows the remaining time as
     * mm:ss; with 75000 ms in total and 20000 ms elapsed, it shows "00:55".
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position of mediaplayer and update seekbar
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) timeElapsed);

            double timeRemaining = finalTime - timeElapsed;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                String text = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
                String text2 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));

                if (text.length() <= 1) {
                    text = "0" + text;
                }

                if (text2.length() <= 1) {
                    text2 = "0" + text2;
                }

                tvDuration.setText(String.format("%s:%s",
                        text,
                        text2));

            }


            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };


    /**
     * A lighter loop on its own handler that only moves the seek bar to the current position every
     * 100 ms.
     */
    private Runnable UpdateSongTime = new Runnable() {

        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };


    /**
     * Toggles pause and resume from the play button. Before toggling, it restarts the
     * remaining-time loop after removing any pending copy. It passes "1" under the "playpause" key
     * when pausing and an empty string when resuming.
     */
    public void play(View view) {
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) timeElapsed);
        durationHandler.removeCallbacks(updateSeekBarTime);
        durationHandler.postDelayed(updateSeekBarTime, 100);

        if (isPlaying) {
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

            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }

            seekBar.setProgress((int) startTime);
            myHandler.removeCallbacks(UpdateSongTime);
            myHandler.postDelayed(UpdateSongTime, 100);
        }

    }


    @Override
    public void onBackPressed() {
        // Back stops playback while a player exists, then closes the screen.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
        } else if (mediaPlayer != null && isPaused) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
            isPaused = false;
        } else if(mediaPlayer != null){
            try {
                mediaPlayer.stop();
                playImageView.setClickable(true);
                fromBackButton = true;
            } catch (Exception e) {

            }
        }
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the periodic updates before the player is released and cleared
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }


    /**
     * Loads the word list off the main thread while a non-cancelable progress dialog is shown,
     * then starts the first clip back on the main thread.
     */
    class TheTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(PopMakhrajActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String json = null;
            try {
                // Reads the whole asset in one read sized by available(); on an IOException it
                // returns null before the lists are created.
                InputStream is = getAssets().open("json_files/makhraj/arabic_words.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    json = new String(buffer, Constants.UTF_8);
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }


            // New lists replace any earlier ones; the four lists are parallel, so index i in each
            // belongs to the same JSON entry.
            word_id = new ArrayList<>();
            word_name = new ArrayList<>();
            word_meaning = new ArrayList<>();
            word_audio = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(json);
                int jsonLength = jsonArray.length();

                for (int i = 0; i < jsonLength; i++) {
                    // A missing key throws inside this per-entry try, so that entry is skipped
                    // from the failing key onward while the loop goes on.
                    try {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        word_id.add(obj.getString("id"));
                        word_name.add(obj.getString("name"));
                        word_meaning.add(obj.getString("meaning"));
                        word_audio.add(obj.getString("audio"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Logs the four list sizes so their lengths can be compared.
                Log.i("COW",
                        "word id size: " + word_id.size() +
                                "\nword name size: " + word_name.size() +
                                "\nword meaning size: " + word_meaning.size() +
                                "\nword audio size: " + word_audio.size()
                );

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return json;
        }

        @Override
        protected void onPostExecute(String fullJson) {
            super.onPostExecute(fullJson);

            Log.i("COW",
                    "word id size: " + word_id.size() +
                            "\nword name size: " + word_name.size() +
                            "\nword meaning size: " + word_meaning.size() +
                            "\nword audio size: " + word_audio.size()
            );

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // Playback starts only here, after the lists are filled, at the index from the intent.
            initialize(position);

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Be sure to call the super class.

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playImageView.setImageResource(R.mipmap.m_ic_play);

                // Rewinds by 2000 ms, four times forwardTime, when startTime exceeds backwardTime;
                // a startTime of 3000 becomes 1000. startTime is kept current by UpdateSongTime.
                if ((int) startTime - backwardTime > 0) {
                    startTime = startTime - forwardTime * 4;

                    // Rewind a little so playback resumes slightly earlier
                    mediaPlayer.seekTo((int) startTime);
                }
            }
        }


    }

    @Override
    public void onStop() {
        // call the superclass method first
        super.onStop();

        // Stops only a player that is playing; a paused one is left as it is.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

}
