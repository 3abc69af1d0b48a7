/*
 * Plays one recorded clip and highlights, in a grid, each word whose time range the playback is
 * passing through. A background task loads the words and their start and end times (in seconds)
 * from an asset JSON into parallel lists, then the grid is bound to them. Two Handlers poll the
 * player every 100 ms: one moves the seek bar, whose change listener advances the highlighted
 * word, and one updates the remaining-time label and description text. The highlight is shared
 * through the static Constants.SELECTED_POSITION, and the adapter is rebuilt whenever it changes
 * so every cell re-reads it. The static player is released and replaced on every new start, so
 * each start point goes through initialize.
 */
package com.melvolio.makhraj.imran;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.melvolio.makhraj.R;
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

/**
 * Only the play icon is routed through this class's onClick; the grid, arrows and cards use their
 * own anonymous listeners.
 */
public class RoUccharanActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String LOG_TAG = "COW";
    /**
     * Static, so it outlives a single instance; mediaPlayerStop releases whatever player is held
     * before a new one is assigned.
     */
    private static MediaPlayer mediaPlayer;
    private ProgressDialog pDialog;
    private GridView gridView;
    private CustomizedAdapter adapter;
    /**
     * Null until TheTask.onPostExecute fills them; a position is used as an index into all three
     * time/word lists together.
     */
    private ArrayList<String> w_id, w_word, w_time_start, w_time_end;
    private ArrayList<String> listItems = new ArrayList<>();
    private Context context;
    private int pos = 0;
    private int forwardPosition = -2;
    private int backwardPosition = -2;
    private double startTime = 0;
    private Handler myHandler = new Handler();
    private SeekBar seekBar;
    private TextView tvTime;
    private boolean isPlaying = true;
    private boolean isPaused;
    private boolean isFinished;
    /**
     * Both in milliseconds, taken from getCurrentPosition and getDuration.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Millisecond step added to timeElapsed when Constants.FROM_FORWARD_BACKWARD is 1, and only if
     * the result stays within finalTime.
     */
    private double forwardTime = 500, backwardTime = 500;
    /**
     * Drives updateSeekBarTime; myHandler drives UpdateSongTime. Both are built during
     * construction on the main thread, so their callbacks can touch views.
     */
    private Handler durationHandler = new Handler();
    private Handler handler1;
    private Runnable runnable1;
    private TextView tvDuration;
    private String chapter, chapter_name;
    public static Typeface fontMyriadLight;
    public static Typeface fontFrench;
    /**
     * Gates seekBar.setMax in playFirst and play so the maximum is set once per start; initialize
     * resets it to 0.
     */
    public static int oneTimeOnly = 0;
    public static boolean fromBackButton = false;
    private Toolbar toolbar;
    private TextView mTitle;
    private boolean item_click;
    private ImageView playImageView;

    /**
     * Returns the most recently created instance, or null once that instance has been destroyed.
     */
    public static RoUccharanActivity getInstance() {
        return activity;
    }
    private static RoUccharanActivity activity;
    TextView txv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any highlight left over from another screen that uses the same static selection.
        setContentView(R.layout.m_activity_allah_uccharan);
        Constants.SELECTED_POSITION = -1;
        // The chapter extra must be present, since initializeDrawer calls equals on it.
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");
        activity = this;
        context = this;
        // Releases a player held over in the static field before this screen creates its own
        // placeholder.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        txv = findViewById(R.id.textView2);
        txv.setText(getResources().getString(R.string.ro_uccharan_1));
        initializeDrawer();
        playImageView = findViewById(R.id.ivPlay);

        playImageView.setImageResource(R.mipmap.m_ic_play_black);

        playImageView.setOnClickListener(this);

        gridView = findViewById(R.id.gridView);
        // On Honeycomb and later, execute() would queue behind other AsyncTasks, so the
        // thread-pool executor is used to load without waiting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else new TheTask().execute();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridItemClick(position);
            }
        });

        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);

        // Steps back one word and restarts playback at that word's start; at word 0 the index
        // becomes -1, the list lookup in initialize throws, and its catch stops playback and
        // clears the highlight.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPos--;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
                Constants.SELECTED_POSITION = myPos;
                // A new adapter is set instead of notifying the old one so getView re-reads the
                // changed SELECTED_POSITION for every cell.
                adapter = new CustomizedAdapter(RoUccharanActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });

        // Steps forward one word; past the last word the lookup in initialize throws and playback
        // is stopped the same way as at the start.
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPos++;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(RoUccharanActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });

        Utils.showBannerAd(activity);
    }

    /**
     * Shared by grid item clicks and card clicks. Setting item_click makes the seek bar listener
     * pause at the end of this word instead of moving on to the next.
     */
    private void gridItemClick(int position) {
        pos = position;
        myPos = position;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            gridView.setActivated(true);
        }
        Constants.SELECTED_POSITION = position;
        adapter = new CustomizedAdapter(RoUccharanActivity.this, w_word, w_time_start, w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(position);
        forwardPosition = position + 1;
        backwardPosition = position - 1;
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        initialize(position);
    }

    private void initializeDrawer() {
        toolbar = this.findViewById(R.id.app_bar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        // Sets the toolbar title through the project's Bangla text helper.
        Utils.setMyBanglaText(this, mTitle, "র উচ্চারণ");

        // Only the "ch_11" chapter hides the up arrow while still showing the home icon.
        if (chapter.equals("ch_11")) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Index of the word the seek bar listener is currently matching against; changed by clicks,
     * the arrows, initialize and the listener itself as playback leaves each word.
     */
    private int myPos;

    /**
     * Starts playback from a word: releases and recreates the player, so every call rebuilds the
     * seek bar listener and completion listener for the new player.
     */
    private void initialize(int position) {
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        myPos = position;
        try {
            // Throws if position is outside the lists or they are still null; the outer catch then
            // stops playback and clears the highlight.
            String word = w_word.get(position);
            String timeStart = w_time_start.get(position);
            String timeEnd = w_time_end.get(position);

            if (mediaPlayer != null  && mediaPlayer.isPlaying()) {
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed += forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && Double.parseDouble(timeStart) * 1000 <= finalTime) {
                    timeElapsed = Double.parseDouble(timeStart) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }

                Constants.IS_FIRST = 0;
            } else {

                // Fresh-player path: resets play state and the one-time flags before loading the
                // clip.
                isPlaying = true;
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;

                seekBar = findViewById(R.id.seekBar1);
                seekBar.setClickable(false);

                try {
                    // Releases and replaces the player created just above; the rest of this block
                    // uses this one.
                    mediaPlayer.release();
                    mediaPlayer = Utils.initMakhrajAudio("ro");
                    finalTime = mediaPlayer.getDuration();
                    tvTime = findViewById(R.id.tv_time);
                    // Example: finalTime 75400 ms gives 1 minute and 75 - 60 = 15 seconds, shown
                    // as "01:15"; single digits are padded with a leading zero.
                    String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) (finalTime)));
                    String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    tvTime.setText(String.format("%s:%s", minutes.length() <= 1 ? "0" + minutes : minutes, seconds.length() <= 1 ? "0" + seconds : seconds));

                    tvDuration = findViewById(R.id.tv_time_duration);
                    seekBar.setMax((int) finalTime);

                    // Once the player reports it is prepared, it starts and begins the 100 ms
                    // remaining-time updates from its current position.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                            timeElapsed = mediaPlayer.getCurrentPosition();
                            seekBar.setProgress((int) timeElapsed);
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    });
                    // Any prepare failure is only printed; execution still reaches playFirst
                    // below.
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

                // One-element arrays let the anonymous listener change these flags. first means
                // playback has entered the current word's range; selectionFirst means the
                // highlight for that word is not yet applied. Both are new for each call, tied to
                // the listener made here.
                final boolean first[] = {false};
                final boolean selectionFirst[] = {true};
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);
                        }

                        // Highlight the current word while playback is inside its time range,
                        // then move on to the next word once it leaves that range.
                        // Once myPos passes the last word, get throws; the exception is swallowed
                        // so seek bar updates keep running with no further highlight.
                        try {
                            // Example: word at myPos with start "1.2" and end "2.0". Progress 1500
                            // is inside, so the word is highlighted once. Progress 2100 is outside
                            // with first set, so either playback pauses after a tapped word, or
                            // the flags reset and myPos moves on. Progress in a gap before the
                            // next word's start changes nothing, because first is false again.
                            if ((progress >= Double.parseDouble(w_time_start.get(myPos)) * 1000) && (progress <= Double.parseDouble(w_time_end.get(myPos)) * 1000)) {
                                if (selectionFirst[0]) {
                                    first[0] = true;
                                    selectionFirst[0] = false;

                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new CustomizedAdapter(RoUccharanActivity.this, w_word, w_time_start, w_time_end);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(myPos);
                                }
                            } else {
                                if (first[0]) {
                                    // A tapped word plays alone: the first exit from its range
                                    // pauses and clears item_click, so the next resume falls into
                                    // the advancing branch.
                                    if (item_click) {
                                        item_click = false;
                                        isPlaying = false;
                                        isPaused = true;
                                        mediaPlayer.pause();
                                    } else {
                                        first[0] = false;
                                        selectionFirst[0] = true;
                                        myPos++;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // At the end of the clip the player is stopped, the play icon is restored and the
                // highlight is cleared.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stop();
                        isPlaying = false;
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);

                        Constants.SELECTED_POSITION = -1;
                        adapter = new CustomizedAdapter(RoUccharanActivity.this, w_word, w_time_start, w_time_end);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(myPos);
                    }
                });

                // Starts playback and the UpdateSongTime polling before seeking, so the seek
                // applies to a running player.
                playFirst();

                // newPlay sets IS_FIRST to 1, which skips the word-start seek, so the play button
                // starts from the clip's beginning; clicks and arrows leave it 0 and jump to the
                // word's timeStart.
                if (Constants.FROM_FORWARD_BACKWARD == 1 && (timeElapsed + forwardTime <= finalTime)) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed += forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(timeStart) * 1000 <= finalTime)) {
                    timeElapsed = Double.parseDouble(timeStart) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }

                Constants.IS_FIRST = 0;
            }
        } catch (Exception e) {
            // Catches any failure above, such as an out-of-range position or an unparsable time,
            // and leaves the screen stopped with no word highlighted.
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(RoUccharanActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }

        // While a tapped word is pending, the icon is set back to play even though playFirst
        // showed pause.
        if (item_click){
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    /**
     * Starts the current player and the 100 ms UpdateSongTime loop; removing the callback first
     * keeps repeated calls from stacking extra loops.
     */
    public void playFirst() {
        playImageView.setImageResource(R.mipmap.m_ic_pause_black);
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPlay) {
            newPlay();
        }
    }

    public void play(View v) {
        play();
    }

    /**
     * Toggles pause and resume on the existing player and records the state under the "playpause"
     * key: "1" when paused, empty when resumed.
     */
    private void play() {
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = false;
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Utils.putString(getApplicationContext(), "playpause", "1");
        } else {
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_ic_pause_black);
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
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }

    /**
     * Play icon handler. It pauses a playing clip and resumes a paused one. Otherwise, when
     * playback has not started or has finished or stopped, it restarts through initialize(0) from
     * the clip's beginning.
     */
    private void newPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = false;
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        } else {
            playImageView.setImageResource(R.mipmap.m_ic_pause_black);
            isPlaying = true;
            if (isPaused) {
                mediaPlayer.start();
            } else {
                Constants.IS_FIRST = 1;
                initialize(0);
            }

            isPaused = false;
        }
    }


    /**
     * Runs every 100 ms for as long as it keeps reposting itself; onDestroy removes it.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) timeElapsed);
            long timeElapsedSec = TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed);
            Log.d(LOG_TAG, "timeElapsedSec: " + timeElapsedSec);
            // The description text switches at the 17 second mark of the audio.
            if (timeElapsedSec == 17) {
                // Forces the highlight to index 3 during second 17 without rebuilding the adapter,
                // so it shows on the grid's next redraw.
                Constants.SELECTED_POSITION = 3;
            }
            if (timeElapsedSec >= 17) {
                txv.setText(getResources().getString(R.string.ro_uccharan_2));
            } else {
                txv.setText(getResources().getString(R.string.ro_uccharan_1));
            }
            // Example: finalTime 75400 and timeElapsed 12000 leave 63400 ms, shown as "01:03".
            double timeRemaining = finalTime - timeElapsed;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) (timeRemaining)));
                String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));
                tvDuration.setText(String.format("%s:%s", minutes.length() <= 1 ? "0" + minutes : minutes, seconds.length() <= 1 ? "0" + seconds : seconds));
            }

            durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * Moving the seek bar here fires onProgressChanged with fromUser false, which is what advances
     * the word highlighting during playback.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Back works in steps. While playing, it stops the clip and clears the highlight. While
     * paused, it only clears the paused flag, so the next play restarts through initialize.
     * Otherwise it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(RoUccharanActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(0);
        } else if (mediaPlayer != null && isPaused) {
            isPaused = false;
            mTitle.setVisibility(View.VISIBLE);
        } else {
            if (handler1 != null && runnable1 != null) {
                handler1.removeCallbacks(runnable1);
            }
            finish();
        }
    }

    /**
     * Marks the clip as paused, not stopped, so the play icon resumes from the same position when
     * the user returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = false;
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Stops a clip that is still playing; after onPause it is normally already paused.
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both polling loops read mediaPlayer, so they are removed before mediaPlayerStop sets it
        // to null.
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // A newer instance may already have replaced the static reference; only this instance's
        // own reference is cleared.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Stops without releasing, so the player stays assigned and newPlay has to go through
     * initialize to play again.
     */
    private void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Always leaves mediaPlayer null, so callers must assign a new player before using it.
     */
    public void mediaPlayerStop() {
        Log.e("kamal", "Media Stop");
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * Reads the word-timing asset off the main thread and fills the lists and grid in
     * onPostExecute on the main thread.
     */
    class TheTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // A non-cancelable dialog blocks interaction until the words are loaded.
            pDialog = new ProgressDialog(RoUccharanActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                InputStream is = getAssets().open("json_files/makhraj/ro_uccharan.json");
                // The buffer is sized from available() and filled with a single read of the asset.
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
                String json;
                // StandardCharsets exists only from KitKat; older versions use the charset held in
                // Constants.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    json = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    json = new String(buffer, Constants.UTF_8);
                }

                return json;
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pDialog.dismiss();
            // The lists are replaced before parsing, so a parse failure leaves them empty rather
            // than null.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();

            try {
                // Expects an array of objects with id, word, timeStart and timeEnd; the times are
                // read as strings and parsed as seconds later.
                JSONArray jsonArray = new JSONArray(s);
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    try {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        w_id.add(obj.getString("id"));
                        w_word.add(obj.getString("word"));
                        w_time_start.add(obj.getString("timeStart"));
                        w_time_end.add(obj.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, "" + w_word.size());
                adapter = new CustomizedAdapter(RoUccharanActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one card per word and marks the card whose position equals
     * Constants.SELECTED_POSITION; it shares the activity's lists and is rebuilt, not notified, on
     * each change.
     */
    private class CustomizedAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private Activity activity;
        private ArrayList<String> w_word, w_time_start, w_time_end;

        public CustomizedAdapter(Activity a, ArrayList<String> w_word, ArrayList<String> w_time_start, ArrayList<String> w_time_end) {
            inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            activity = a;
            this.w_word = w_word;
            this.w_time_start = w_time_start;
            this.w_time_end = w_time_end;
        }

        @Override
        public int getCount() {
            return w_word.size();
        }

        @Override
        public Object getItem(int position) {
            return w_word.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyViewHolder holder;
            // View-holder reuse: views are looked up once when a cell is inflated and then read
            // from the tag on recycled cells.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.m_chss_layout, null);
                holder = new MyViewHolder();
                holder.cardView = convertView.findViewById(R.id.card_view);
                holder.tvName = convertView.findViewById(R.id.txt_word);
                convertView.setTag(holder);
            } else
                holder = (MyViewHolder) convertView.getTag();

            final String word_data = w_word.get(position);

            // A value of -1 matches no position, so no card is marked.
            if (Constants.SELECTED_POSITION == position) {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
                Log.e("kamal", "Selected");
            } else
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);

            Typeface typeface = null;
            // The Arabic font depends on the API level and is loaded from assets again each time a
            // cell is bound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                typeface = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf");
            } else {
                typeface = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al_Mushaf.ttf");
            }

            holder.tvName.setTypeface(typeface, Typeface.BOLD);
            holder.tvName.setText(word_data);

            // The listener is reattached on each bind so it captures the position currently shown
            // in this recycled cell.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridItemClick(position);
                }
            });

            return convertView;
        }

        private class MyViewHolder {
            CardView cardView;
            TextView tvName;
        }
    }
}
