/*
 * Plays a chapter's audio while highlighting its words one by one in a grid loaded from a JSON
 * asset. TheTask reads json_files/makhraj/<chapter>.json off the main thread and fills four
 * parallel lists (id, word, start time, end time). The grid, the tap handlers and the seek-bar
 * listener all index those lists by word position. initialize(pos) rebuilds the shared static
 * MediaPlayer, seeks to the word's start and installs a seek-bar listener. The 100 ms
 * UpdateSongTime loop drives that listener, so playback moving past a word's end either pauses or
 * advances myPos. The highlighted cell is the static Constants.SELECTED_POSITION, and the adapter
 * is rebuilt whenever that value changes.
 */
package com.melvolio.makhraj.makhraj_activity;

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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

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
 * Activity that owns the word grid, the play, forward and backward buttons, and one static
 * MediaPlayer shared across instances.
 */
public class ChapterActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String LOG_TAG = "COW";
    private GridView gridView;
    private ArrayList<String> listItems = new ArrayList<>();
    private CustomizedAdapter adapter;
    private ArrayList<String> w_id;
    private ArrayList<String> w_word = new ArrayList<>();
    private ImageView playImageView;
    private Context context;
    /**
     * Set to the tapped index in gridItemClick; the word tracking itself uses myPos.
     */
    private int pos = 0;
    /**
     * Written by gridItemClick as the tapped index plus one; -2 until a word is tapped.
     */
    private int forwardPosition = -2;
    private int backwardPosition = -2;
    private double startTime = 0;
    /**
     * Latest created instance, cleared in onDestroy only while it still points to this one.
     */
    private static ChapterActivity activity;
    private Handler myHandler = new Handler();

    public static ChapterActivity getInstance() {
        return activity;
    }

    /**
     * Play state as the UI sees it; most playback decisions check mediaPlayer.isPlaying() instead.
     */
    private boolean isPlaying = true;
    private TextView tvTime;
    private TextView tvDuration;
    private SeekBar seekBar;
    private String chapter;
    /**
     * Static, so a new ChapterActivity can release a player left by an earlier one in onCreate
     * before creating its own.
     */
    private static MediaPlayer mediaPlayer;
    private ProgressDialog pDialog;
    /**
     * Both in milliseconds: the current playback position and the track duration from
     * getDuration().
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Step in milliseconds that initialize adds to timeElapsed when
     * Constants.FROM_FORWARD_BACKWARD is 1.
     */
    private double forwardTime = 500, backwardTime = 500;
    private Handler durationHandler = new Handler();
    /**
     * isPaused separates a paused player (resume with start) from a stopped or fresh one (rebuild
     * through initialize). item_click marks a single-word tap, so playback pauses once that word
     * ends.
     */
    private boolean isPaused, item_click;
    /**
     * Reset to 0 in each initialize, so the seek-bar maximum is set again from the new track's
     * duration on the first start.
     */
    public static int oneTimeOnly = 0;
    /**
     * Index of the word being played or highlighted; the seek-bar listener and the forward and
     * backward buttons move it.
     */
    private int myPos;
    public static boolean fromBackButton;
    private TextView mTitle;
    private Toolbar toolbar;
    private String chapter_name;
    private ArrayList<String> w_time_start = new ArrayList<>();
    private ArrayList<String> w_time_end = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears any highlight left in the shared constant by a previous screen before the grid is
        // first drawn.
        Constants.SELECTED_POSITION = -1;
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");
        activity = this;
        context = this;
        // Releases a player that an earlier instance may still hold in the static field; the new
        // one is only a placeholder until initialize replaces it.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();

        setContentView(R.layout.m_activity_chapters);
        initializeDrawer();

        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);

        gridView = findViewById(R.id.gridView);

        // The chapter JSON is read off the main thread. The word lists stay empty until
        // onPostExecute fills them, so grid and seek handlers depend on that load.
        new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            gridItemClick(position);
        });

        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);

        // Steps myPos down and replays from that word. Below 0, w_word.get throws inside
        // initialize, and its catch block stops playback and clears the highlight.
        backward.setOnClickListener(view -> {
            myPos--;
            gridView.setActivated(true);
            Constants.SELECTED_POSITION = myPos;
            adapter = new CustomizedAdapter(this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
            initialize(myPos);
        });

        // Steps myPos up; past the last word, initialize's catch block resets the UI in the same
        // way.
        forward.setOnClickListener(view -> {
            myPos++;
            gridView.setActivated(true);
            Constants.SELECTED_POSITION = myPos;
            adapter = new CustomizedAdapter(this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
            initialize(myPos);
        });

        Utils.showBannerAd(activity);

    }

    /**
     * Highlights the tapped word and plays only that word: item_click tells the seek-bar listener
     * to pause once progress leaves the word's time range.
     */
    private void gridItemClick(int position) {
        pos = position;
        myPos = position;
        gridView.setActivated(true);
        Constants.SELECTED_POSITION = position;
        adapter = new CustomizedAdapter(ChapterActivity.this, w_word, w_time_start, w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(position);

        forwardPosition = position + 1;
        backwardPosition = position - 1;
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        initialize(position);
    }

    private void initializeDrawer() {

        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);

        Utils.setMyBanglaText(this, mTitle, chapter_name);

        // Only chapter ch_10 turns off the up arrow on the toolbar.
        if (chapter.equals("ch_10")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Replaces the player, keeps myPos on pos, and seeks to that word's start. Any exception in
     * the body is handled by the catch at the end: an out-of-range pos, a time string that
     * Double.parseDouble rejects, or a null field. That catch stops playback and removes the
     * highlight.
     */
    private void initialize(int pos) {

        // A new unstarted instance is created here, so the isPlaying() check below tests that new
        // player.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        myPos = pos;

        try {
            String word = w_word.get(pos);

            // Times come from the JSON as strings in seconds and are multiplied by 1000 before
            // being compared with player positions in milliseconds.
            String t_start = w_time_start.get(pos);
            String t_end = w_time_end.get(pos);

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                if (Constants.FROM_FORWARD_BACKWARD == 1 && (timeElapsed + forwardTime) <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(t_start) * 1000) <= finalTime) {
                    timeElapsed = ((Double.parseDouble(t_start) * 1000));
                    mediaPlayer.seekTo((int) timeElapsed);
                }

                Constants.IS_FIRST = 0;

            } else {

                // Resets playback state for the fresh track; oneTimeOnly = 0 lets playFirst set
                // the seek-bar maximum again.
                isPlaying = true;
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;

                seekBar = findViewById(R.id.seekBar1);
                seekBar.setClickable(false);

                try {
                    mediaPlayer.release();
                    // The placeholder is released and the chapter's audio player comes from Utils;
                    // its duration fixes finalTime and the seek-bar range.
                    mediaPlayer = Utils.initMakhrajAudio(chapter);
                    finalTime = mediaPlayer.getDuration();

                    tvTime = findViewById(R.id.tv_time);

                    String minString = null, secString = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        // Splits the duration into minutes and leftover seconds. For example,
                        // 75000 ms gives 1 minute and 75 - 60 = 15 seconds, shown as "01:15".
                        minString = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                        secString = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    }

                    tvTime.setText(String.format("%s:%s", minString.length() <= 1 ? "0" + minString : minString,
                            secString.length() <= 1 ? "0" + secString : secString));

                    tvDuration = findViewById(R.id.tv_time_duration);
                    seekBar.setMax((int) finalTime);

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer arg0) {
                            mediaPlayer.start();

                            timeElapsed = mediaPlayer.getCurrentPosition();
                            seekBar.setProgress((int) timeElapsed);
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    });
                    // Each of the four exception types below is only printed, so the seek-bar
                    // listener and completion listener are still installed afterwards.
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

                // One-element arrays, so the anonymous listener can change these flags; plain
                // captured locals must stay effectively final. isSelectedFirst allows one
                // highlight per word, and isFirst records that the current word's range was
                // entered.
                boolean[] isFirst = {false};
                boolean[] isSelectedFirst = {true};

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        // User drags move the player. Programmatic progress from UpdateSongTime
                        // arrives with fromUser false and only drives the word tracking below.
                        if (fromUser) mediaPlayer.seekTo(progress);

                        // Highlight the current word while inside its time range; once past it,
                        // either pause (single item click) or move on to the next word.
                        try {
                            // For example, timeStart "1.5" and timeEnd "2.25" give a range of 1500
                            // to 2250 ms for the word at myPos.
                            double start = Double.parseDouble(w_time_start.get(myPos)) * 1000;
                            double end = Double.parseDouble(w_time_end.get(myPos)) * 1000;
                            if (progress >= start && progress <= end) {

                                // Rebuilds the adapter once per word on entry, not on every 100 ms
                                // tick inside the range.
                                if (isSelectedFirst[0]) {
                                    isFirst[0] = true;
                                    isSelectedFirst[0] = false;
                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new CustomizedAdapter(ChapterActivity.this, w_word, w_time_start, w_time_end);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(myPos);
                                }

                            } else {
                                // Progress is only treated as leaving a word after the range was
                                // entered. Ticks before the start time do nothing because isFirst
                                // is still false.
                                if (isFirst[0]) {
                                    if (item_click) {
                                        item_click = false;
                                        isPlaying = false;
                                        isPaused = true;
                                        mediaPlayer.pause();
                                    } else {
                                        // Re-arms both flags for the next word, so it is
                                        // highlighted when progress reaches its own start time.
                                        isFirst[0] = false;
                                        isSelectedFirst[0] = true;
                                        myPos++;
                                    }
                                }

                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // At the end of the track the highlight is cleared to -1 and the play icon is
                // restored. myPos keeps the grid scrolled near the last tracked word.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        stop();
                        isPlaying = false;
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);
                        Constants.SELECTED_POSITION = -1;
                        adapter = new CustomizedAdapter(ChapterActivity.this, w_word, w_time_start, w_time_end);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(myPos);
                    }
                });

                // Playback starts before the seek below, so the jump to the word's start happens
                // on a running player.
                playFirst();

                // The 500 ms step applies only while it stays within the duration. Otherwise, the
                // player seeks to the word's start unless Constants.IS_FIRST is 1. newPlay sets
                // IS_FIRST to 1 so a full-chapter play starts at 0 and not at word 0's timeStart.
                // For example, timeStart "2.25" gives seekTo(2250).
                if (Constants.FROM_FORWARD_BACKWARD == 1 && (timeElapsed + forwardTime) <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(t_start) * 1000) <= finalTime) {
                    timeElapsed = ((Double.parseDouble(t_start) * 1000));
                    mediaPlayer.seekTo((int) timeElapsed);
                }

                // IS_FIRST only affects the one initialize call that follows newPlay.
                Constants.IS_FIRST = 0;

            }

        } catch (Exception e) {
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(ChapterActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }

        // After a single-word tap, the button shows play even though playFirst set pause, because
        // that playback will pause itself at the word's end.
        if (item_click) playImageView.setImageResource(R.mipmap.m_ic_play_black);

    }

    /**
     * Starts the freshly built player and begins the 100 ms UpdateSongTime loop that feeds the
     * seek bar, and through it the word tracking.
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
        myHandler.postDelayed(UpdateSongTime, 100);
    }

    public void play(View v) {
        play();
    }

    /**
     * Toggles pause and resume on the current player and records the state under the "playpause"
     * key: "1" when paused, empty when playing. Each call posts another updateSeekBarTime.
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
     * Handler for the play button. A playing player is paused. A paused one is resumed with
     * start(). Any other state, such as stopped, completed or never started, is rebuilt through
     * initialize(0) with IS_FIRST set, so the chapter plays from the beginning.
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
     * The first press while audio plays stops it and clears the highlight instead of leaving. A
     * press while paused only clears isPaused, so the next press finishes the activity. Because
     * isPaused stays false after the stop, the next play tap rebuilds the stopped player through
     * initialize.
     */
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(ChapterActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(0);
        } else if (mediaPlayer != null && isPaused) {
            isPaused = false;
            mTitle.setVisibility(View.VISIBLE);
        } else finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the player as paused, not stopped, so a play tap after returning resumes from the
        // same position.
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
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both loops repost themselves every 100 ms and read the static player, so they are
        // removed before mediaPlayerStop sets it to null.
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // Clears the static reference only if a newer instance has not already replaced it.
        if (activity == this) {
            activity = null;
        }
    }

    private void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ivPlay) {
            newPlay();
        }
    }

    /**
     * Polls the player position every 100 ms into the seek bar. Each change fires
     * onProgressChanged, which is how words get highlighted and advanced during playback.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {

            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);

        }
    };

    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {

            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) timeElapsed);

            // Shows the remaining time. For example, finalTime 75000 and timeElapsed 12000 leave
            // 63000 ms, shown as "01:03".
            double timeRemaining = finalTime - timeElapsed;
            String minString = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
            String secString = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));
            tvDuration.setText(String.format("%s:%s", minString.length() <= 1 ? "0" + minString : minString,
                    secString.length() <= 1 ? "0" + secString : secString));

            // Reposts itself every 100 ms until onDestroy removes it.
            durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * Reads and parses the chapter JSON like TheTask, but without a progress dialog.
     */
    public class ResumeTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            InputStream is;
            try {
                is = getAssets().open("json_files/makhraj/" + chapter + ".json");
                // The buffer is sized by available() and filled with a single read, so the whole
                // asset is treated as one block of UTF-8 text.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    json = new String(buffer, StandardCharsets.UTF_8);
                else json = new String(buffer, Constants.UTF_8);
                return json;

            } catch (IOException e) {
                e.printStackTrace();
                // A null result here goes on to onPostExecute, where the JSONArray is built from
                // it.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);

            // New list objects replace the old ones, so adapters built earlier keep the old lists.
            // That is why a new adapter is created after the loop.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(json);
                int size = jsonArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject elements;
                    try {
                        elements = jsonArray.getJSONObject(i);
                        w_id.add(elements.getString("id"));
                        w_word.add(elements.getString("word"));

                        w_time_start.add(elements.getString("timeStart"));
                        w_time_end.add(elements.getString("timeEnd"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.d(LOG_TAG, w_word.size() + "");

                adapter = new CustomizedAdapter(ChapterActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Startup loader run from onCreate. It shows a cancelable "Please wait..." dialog while
     * reading the asset, then fills the word lists and the grid.
     */
    class TheTask extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(ChapterActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream is;

            try {
                is = getAssets().open("json_files/makhraj/" + chapter + ".json");
                // Same single-read approach as ResumeTask: one buffer sized by available(),
                // decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    json = new String(buffer, StandardCharsets.UTF_8);
                else json = new String(buffer, Constants.UTF_8);
                return json;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // The dialog is dismissed before parsing, so it also closes when the JSON fails to
            // parse.
            pDialog.dismiss();

            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(json);
                int size = jsonArray.length();
                // The four lists stay aligned by index only while every element has all four keys.
                // A JSONException on one element skips the rest of that element's adds and moves
                // to the next one.
                for (int i = 0; i < size; i++) {
                    JSONObject elements;
                    try {
                        elements = jsonArray.getJSONObject(i);
                        w_id.add(elements.getString("id"));
                        w_word.add(elements.getString("word"));

                        w_time_start.add(elements.getString("timeStart"));
                        w_time_end.add(elements.getString("timeEnd"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, w_word.size() + "");
                adapter = new CustomizedAdapter(ChapterActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Grid adapter over the word list that paints the card at Constants.SELECTED_POSITION with the
     * selected background. It is rebuilt on every highlight change, not notified of the change.
     */
    private class CustomizedAdapter extends BaseAdapter {
        private Activity activity;
        private ArrayList<String> w_word;
        private ArrayList<String> w_time_start;
        private ArrayList<String> w_time_end;
        private LayoutInflater inflater = null;

        public CustomizedAdapter(Activity a,
                                 ArrayList<String> w_word,
                                 ArrayList<String> w_time_start,
                                 ArrayList<String> w_time_end) {
            // The lists are kept as references, not copies. The tracking code reads the activity's
            // fields, so both must refer to the same lists.
            inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.activity = a;
            this.w_word = w_word;

            this.w_time_start = w_time_start;
            this.w_time_end = w_time_end;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final MyViewHolder holder;

            // Standard view holder: inflate and cache the card and text views once, then reuse
            // them when the grid recycles a cell.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.m_chs_list_item, null);
                holder = new MyViewHolder();
                holder.cardView = convertView.findViewById(R.id.card_view);
                holder.tvName = convertView.findViewById(R.id.txt_word);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            String word = w_word.get(position);

            if (Constants.SELECTED_POSITION == position) {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
            } else {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            }

            // The Arabic font is chosen by API level and loaded from assets on every getView call.
            Typeface font = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                font = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf");
            else {
                font = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al_Mushaf.ttf");
            }

            holder.tvName.setTypeface(font, Typeface.BOLD);

            holder.tvName.setText(word);

            // A tap on the card goes to the same gridItemClick used by the grid's item listener,
            // with this cell's position.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridItemClick(position);
                }
            });

            return convertView;

        }

        public int getCount() {
            return w_word.size();
        }

        public Object getItem(int position) {
            return w_word.get(position);
        }

        public long getItemId(int position) {
            // The position doubles as the id, since words carry no other stable key in the
            // adapter.
            return position;
        }

        private class MyViewHolder {
            TextView tvName;
            CardView cardView;
        }

    }

    /**
     * Stops and releases the static player and sets it to null. The null checks in the lifecycle
     * and playback methods rely on that null to treat the player as gone.
     */
    public void mediaPlayerStop() {
        Log.e("jdoe", "Media Stop");
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }
}
