/*
 * Shows a grid of Arabic letters and plays each letter's audio in an inline player. A background
 * task reads arabic_words.json from the assets into parallel lists (id, name, meaning, audio) and
 * builds the grid adapter, and ResumeTask repeats that load on every onResume. Tapping a cell
 * opens MakhrajPlayerActivity. The forward and backward buttons call initialize(), which swaps in
 * a new MediaPlayer, starts it through playFirst() and, when the audio completes, moves on to the
 * next index. The player is a static field: mediaPlayerStop() releases it and sets it to null, and
 * the polling runnables and play() treat null as nothing loaded.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvolio.makhraj.adapter.CustomizedAdapter;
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

public class MakhrajActivity extends AppCompatActivity {
    private GridView gridView;
    private ProgressDialog pDialog;
    CustomizedAdapter adapter;
    ArrayList<String> listItems = new ArrayList<>();
    float leftVolume = 1.0f, rightVolume = 1.0f;
    /**
     * Static, so it is shared by every instance of this activity; initialize() calls
     * mediaPlayerStop() before replacing it, so the old player is released first.
     */
    private static MediaPlayer mediaPlayer;
    private ArrayList<String> word_id;
    private ArrayList<String> word_name;
    private ArrayList<String> word_meaning;
    private ArrayList<String> word_audio;
    private LinearLayout playerLayout;
    private TextView tv_title_arabic;
    private TextView tv_title_bangla;
    int pos = 0;
    private boolean isPaused;
    private Toolbar toolbar;
    private TextView mTitle;
    public static boolean fromBackButton;
    /**
     * Index that the forward button and auto-advance play next; the post-increment at each call
     * moves it one step ahead of the letter now playing.
     */
    int forwardPosition = 0;
    /**
     * Index that the backward button plays next; -1 means nothing has been played yet, and that
     * case replays index 0.
     */
    int backwardPosition = -1;
    ImageView playImageView;
    private ImageView ivDraw;
    /**
     * startTime, timeElapsed and finalTime hold MediaPlayer positions and durations in
     * milliseconds.
     */
    private double startTime = 0;
    private Handler myHandler = new Handler();
    private boolean isPlaying = true;
    private static final String LOG_TAG = "COW";
    private TextView tvTime;
    /**
     * 0 means the seek bar maximum has not been set for the current letter; initialize() resets
     * it, so each new letter gets its own range.
     */
    public static int oneTimeOnly = 0;
    private TextView tvDuration;
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Used only in onPause: it is the 500 ms threshold, and four times it (2000 ms) is the rewind
     * distance.
     */
    private int forwardTime = 500;
    private SeekBar seekBar;
    private Handler durationHandler = new Handler();
    private static MakhrajActivity activity;
    Context context;
    /**
     * Request code for the player screen; onActivityResult matches it to show an ad when that
     * screen closes.
     */
    private int INTENT_BACK_PRESSED_AD = 434;

    /**
     * Remaining-time loop: it reads the position, sets seek bar progress, shows finalTime minus
     * elapsed as mm:ss and reposts itself every 100 ms until the player is null or the callback is
     * removed.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            // the player has been released, stop updating
            if (mediaPlayer == null) {
                return;
            }
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);

            long remainingTime = (long) (finalTime - timeElapsed);
            String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(remainingTime));
            // Example: 75,300 ms remaining gives toMinutes 1 and toSeconds 75 minus 60 = 15, so
            // the label reads "01:15"; padding applies only to one-digit values.
            String secs = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(remainingTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime)));
            if (minutes.length() <= 1) {
                minutes = "0" + minutes;
            }
            if (secs.length() <= 1) {
                secs = "0" + secs;
            }
            String timeText = String.format("%s:%s", minutes, secs);
            tvDuration.setText(timeText);

            //repeat again in 100 milliseconds
            durationHandler.postDelayed(this, 100);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference handed to the Utils ad calls; onDestroy clears it only while it still
        // points at this instance.
        activity = MakhrajActivity.this;
        context = MakhrajActivity.this;
        setContentView(R.layout.m_activity_main);

        // Installs the toolbar as the action bar, which the getSupportActionBar() calls below act
        // on.
        initializeDrawer();

        playImageView = findViewById(R.id.play);

        gridView = findViewById(R.id.gridView);
        // Runs on the thread pool; word_name and the other lists stay null until onPostExecute,
        // and initialize() reads them.
        new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        playerLayout = findViewById(R.id.player_layout);

        // Sends the tapped grid position as the "position" extra; the request code makes
        // onActivityResult fire when the player screen returns.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            startActivityForResult(new Intent(MakhrajActivity.this, MakhrajPlayerActivity.class)
                    .putExtra("position", position), INTENT_BACK_PRESSED_AD);
        });

        ImageView backward = findViewById(R.id.backward);

        ImageView forward = findViewById(R.id.forward);

        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with backwardPosition 3, forwardPosition becomes 4, index 3 plays and
                // the post-decrement leaves backwardPosition at 2. At 0 or -1, index 0 replays and
                // backwardPosition is not changed.
                forwardPosition = backwardPosition + 1;

                if (backwardPosition == 0 || backwardPosition == -1) {
                    initialize(0, true);
                } else {
                    initialize(backwardPosition--, true);
                }
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: starting from forwardPosition 0 and backwardPosition -1, the first tap
                // plays index 0 and leaves forwardPosition at 1; the next sets backwardPosition 0
                // and plays index 1. At 28 or 29, index 28 plays without incrementing, so 28 is
                // the highest index reached.
                backwardPosition = forwardPosition - 1;

                if (forwardPosition == 28 || forwardPosition == 29) {
                    initialize(28, true);
                } else {
                    initialize(forwardPosition++, true);
                }
            }
        });


        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Utils.showBannerAd(activity);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return for this request, whatever resultCode or data holds, leads to Utils.showAd.
        if (requestCode == INTENT_BACK_PRESSED_AD) {
            Utils.showAd(activity);
        }
    }

    private void initializeDrawer() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        tv_title_arabic = toolbar.findViewById(R.id.tv_title_arabic);
        // Looked up in the activity layout, not inside the toolbar like the other title views.
        tv_title_bangla = findViewById(R.id.tv_title_bangla);

        ivDraw = toolbar.findViewById(R.id.ivDraw);
        ivDraw.setOnClickListener(v -> {
            // Sets the shared Constants.DRAWING_ID to 0 before opening AndroidCanvasExample.
            Constants.DRAWING_ID = 0;
            Intent intent = new Intent(MakhrajActivity.this, AndroidCanvasExample.class);
            startActivity(intent);
        });


        Utils.setMyBanglaText(this, mTitle, "মাখরাজ");
    }

    /**
     * Initial load: a non-cancelable progress dialog stays up until onPostExecute dismisses it on
     * the main thread.
     */
    class TheTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(MakhrajActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                //get JsonString from JSON file
                InputStream is = getAssets().open("json_files/makhraj/arabic_words.json");


                // The whole asset is read in one call into a buffer sized by available().
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();
                // StandardCharsets exists only from API 19, so older devices decode with
                // Constants.UTF_8.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return new String(buffer, StandardCharsets.UTF_8);
                } else {
                    return new String(buffer, Constants.UTF_8);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after an IOException, so onPostExecute then receives null.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // New lists on each run, so a repeated load does not append entries to the earlier
            // ones.
            word_id = new ArrayList<>();
            word_name = new ArrayList<>();
            word_meaning = new ArrayList<>();
            word_audio = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(result);
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // A malformed entry is logged and the loop continues with the next one.
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        word_id.add(jsonObject.getString("id"));
                        word_name.add(jsonObject.getString("name"));
                        word_meaning.add(jsonObject.getString("meaning"));
                        word_audio.add(jsonObject.getString("audio"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, word_name.size() + "");
                adapter = new CustomizedAdapter(MakhrajActivity.this, word_name, word_meaning, word_audio);
                gridView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Switches the player to letter pos: it resets the playback state, shows the letter's name and
     * meaning, loads its audio through Utils.initMakhrajAudio, prints the total length, wires the
     * seek and completion listeners, then starts playback via playFirst().
     */
    private void initialize(int pos, boolean playNow) {
        String makhraj_name = word_name.get(pos);
        String makhraj_meaning = word_meaning.get(pos);
        String makhraj_audio = word_audio.get(pos);

        isPlaying = true;
        isPaused = false;
        startTime = 0;
        finalTime = 0;
        oneTimeOnly = 0;
        leftVolume = 1.0f;
        rightVolume = 1.0f;
        fromBackButton = false;
        seekBar = findViewById(R.id.seekBar1);

        tv_title_arabic.setText(makhraj_name);
        Utils.setMyBanglaText(this, tv_title_bangla, makhraj_meaning);

        // The letter playing before stops first, so one letter sounds at a time.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setVolume(leftVolume, rightVolume);

        seekBar.setClickable(false);
        try {
            mediaPlayer.release();
            mediaPlayer = Utils.initMakhrajAudio(makhraj_audio);

            finalTime = mediaPlayer.getDuration();

            tvTime = findViewById(R.id.tv_time);

            // Example: a duration of 3,450 ms gives minutes 0 and seconds 3, shown as "00:03".
            String minutes2 = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String secs2 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
            if (minutes2.length() <= 1) {
                minutes2 = "0" + minutes2;
            }
            if (secs2.length() <= 1) {
                secs2 = "0" + secs2;
            }
            String finalTimeText = String.format("%s:%s", minutes2, secs2);
            tvTime.setText(finalTimeText);
            tvDuration = findViewById(R.id.tv_time_duration);

            // The seek bar range is the duration in ms, so progress values and seekTo() share
            // units.
            seekBar.setMax((int) finalTime);
            // When the player reports it is prepared, this starts it and begins the
            // updateSeekBarTime loop.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer player) {
                    player.start();
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    //set seekbar progress
                    seekBar.setProgress((int) timeElapsed);

                    //repeat again in 100 milliseconds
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
                // Only user drags seek; the runnables' setProgress calls arrive with fromUser
                // false, so they do not feed back into seekTo().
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
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Releases the finished player, then auto-advances using the same counter as the
                // forward button. Example: when index 27 finishes, forwardPosition is already 28,
                // so the chain stops, the player area hides and the toolbar title returns.
                mediaPlayerStop();

                backwardPosition = forwardPosition - 1;

                if (forwardPosition == 28 || forwardPosition == 29) {
                    isPlaying = false;
                    playImageView.setImageResource(R.mipmap.m_ic_play);
                    playerLayout.setVisibility(View.GONE);
                    tv_title_arabic.setVisibility(View.GONE);
                    tv_title_bangla.setVisibility(View.GONE);
                    mTitle.setVisibility(View.VISIBLE);
                } else {
                    initialize(forwardPosition++, true);
                }
            }
        });

        playFirst();
    }

    /**
     * Sets the pause icon, starts the player, sets the seek bar maximum once per letter and
     * restarts the UpdateSongTime loop; removing pending callbacks first keeps a single loop
     * running.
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
     * Toggles pause and resume and stores "playpause" as "1" after a pause and "" after a resume;
     * onResume reads it to decide whether to restart playback.
     */
    public void play(View view) {
        // Before any letter is loaded, play starts the one the forward button plays next.
        if (mediaPlayer == null) {
            findViewById(R.id.forward).performClick();
            return;
        }

        //get current position
        timeElapsed = mediaPlayer.getCurrentPosition();
        //set seekbar progress
        seekBar.setProgress((int) timeElapsed);

        // Removing before reposting keeps one updateSeekBarTime loop; it also keeps running while
        // paused.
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

            //finalTime is set to the length of the audio
            finalTime = mediaPlayer.getDuration();

            //currentPosition provides the current position of the player
            startTime = mediaPlayer.getCurrentPosition();

            //set the seekbar maximum only once
            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }

            seekBar.setProgress((int) startTime);

            //call the UpdateSongTime handler every 100 milliseconds
            myHandler.removeCallbacks(UpdateSongTime);
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }


    /**
     * Progress-only loop every 100 ms; it stops when the player is null or onDestroy removes the
     * callbacks.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            // the player has been released, stop updating
            if (mediaPlayer == null) {
                return;
            }
            //currentPosition provides the current position of the player
            startTime = mediaPlayer.getCurrentPosition();

            seekBar.setProgress((int) startTime);

            myHandler.postDelayed(this, 100);
        }
    };


    @Override
    public void onBackPressed() {
        Log.e("tarikul", "BackPressed");
        // Three cases. If audio is playing, the player is released and the player area hidden. If
        // it is paused, the area is hidden but the player is kept. Otherwise the activity
        // finishes.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayerStop();
            playImageView.setClickable(true);
            // Public static flag set here and reset to false by initialize().
            fromBackButton = true;
            playerLayout.setVisibility(View.GONE);
            tv_title_arabic.setVisibility(View.GONE);
            tv_title_bangla.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
        } else if (mediaPlayer != null && isPaused) {
            isPaused = false;
            playerLayout.setVisibility(View.GONE);
            tv_title_arabic.setVisibility(View.GONE);
            tv_title_bangla.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            this.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play);
            // Example: startTime 3,200 ms passes the 500 ms check and the player seeks to 3,200 −
            // 2,000 = 1,200 ms, so playback after return repeats about the last two seconds.
            if (((int) startTime) - forwardTime > 0) {
                startTime = startTime - forwardTime * 4;
                mediaPlayer.seekTo((int) startTime);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            // An empty flag, which play() writes on resume, restarts playback after one second; a
            // player the user paused ("1") stays paused.
            String playpause = Utils.getString(getApplicationContext(), "playpause");
            if (playpause.equals("")) {
                myHandler.postDelayed(new Runnable() {
                    public void run() {
                        // back may have released the player in the meantime
                        if (mediaPlayer == null) {
                            return;
                        }
                        mediaPlayer.start();
                        playImageView.setImageResource(R.mipmap.m_ic_pause);
                    }
                }, 1000);
            }
        }
        // Runs on every resume, including the first one right after onCreate, so the JSON is
        // parsed twice at startup and the grid adapter is rebuilt each time the screen returns.
        new ResumeTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class ResumeTask extends AsyncTask<String, String, String> {
        ResumeTask() {
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                //get JsonString from JSON file
                InputStream is = getAssets().open("json_files/makhraj/arabic_words.json");


                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return new String(buffer, StandardCharsets.UTF_8);
                } else {
                    return new String(buffer, Constants.UTF_8);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Same parsing as TheTask.onPostExecute, without a progress dialog.
            super.onPostExecute(result);
            word_id = new ArrayList<>();
            word_name = new ArrayList<>();
            word_meaning = new ArrayList<>();
            word_audio = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(result);
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        word_id.add(jsonObject.getString("id"));
                        word_name.add(jsonObject.getString("name"));
                        word_meaning.add(jsonObject.getString("meaning"));
                        word_audio.add(jsonObject.getString("audio"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, word_name.size() + "");
                adapter = new CustomizedAdapter(MakhrajActivity.this, word_name, word_meaning, word_audio);
                gridView.setAdapter(adapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending myHandler callback, including the delayed restart
        // from onResume; the durationHandler loop is removed separately.
        myHandler.removeCallbacksAndMessages(null);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // Clears the static reference only if it still points at this instance, so a newer
        // instance's reference survives.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Stops the player if it is playing, releases it and always leaves the static field null. That
     * null is what the runnables, onResume's delayed restart and play() check.
     */
    public void mediaPlayerStop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }


}
