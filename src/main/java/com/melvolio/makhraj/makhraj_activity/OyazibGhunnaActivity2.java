/*
 * Plays one bundled recording and shows its words in a grid, highlighting the word whose time
 * range playback is in. On create, a background task reads a JSON asset of entries (word plus
 * start and end seconds) into parallel lists and installs an adapter. Tapping a word or pressing
 * the arrows sets the current index, rebuilds the adapter so the highlight moves, and calls
 * initialize, which recreates the player, prepares the audio and seeks to that word's start. Two
 * handlers poll the player every 100 ms to move the seek bar and show remaining time. The seek bar
 * listener moves the index on as progress leaves a word's range, and the static player and
 * Constants flags are shared between these calls until onDestroy releases the player.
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
import android.widget.AdapterView;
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
 * Implements OnClickListener only for the play button, which onClick routes to newPlay; the grid,
 * cards and arrows use their own listeners.
 */
public class OyazibGhunnaActivity2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so every instance shares the player until onDestroy releases it; getInstance
     * returns the most recently created activity until it is destroyed.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at the instance being
     * destroyed.
     */
    private static OyazibGhunnaActivity2 activity;
    private Toolbar toolbar;
    private TextView mTitle;
    private SeekBar seekBar;
    /**
     * True only while a started player is paused; newPlay then resumes instead of rebuilding the
     * player from word 0.
     */
    private boolean isPaused;
    private boolean isFinished;
    TextView txv;
    public static Typeface fontFrench, fontMyriadLight;
    /**
     * Set when back stops playback and reset by initialize when a new player is built.
     */
    public static boolean fromBackButton;
    /**
     * 0 means the seek bar max has not yet been set from the current player's duration; initialize
     * resets it so playFirst applies the new duration.
     */
    public static int oneTimeOnly = 0;
    private final static String LOG_TAG = "COW";
    private GridView gridView;
    private String chapter;
    private Context context;
    private ArrayList<String> listItems = new ArrayList<String>();
    /**
     * pos is the last tapped index, while myPos is the current word index that the arrows,
     * initialize and the seek bar listener all move.
     */
    private int pos = 0;
    private TextView tvTime, tvDuration;
    private ImageView playImageView;
    private Handler handler1;
    private Runnable runnable1;
    private String chapter_name;
    /**
     * Parallel lists indexed by word position, filled in onPostExecute; until then the three word
     * lists are empty and w_id is null.
     */
    private ArrayList<String> w_id, w_word = new ArrayList<>(), w_time_start = new ArrayList<>(), w_time_end = new ArrayList<>();
    private CustomizedAdapter adapter;
    /**
     * Neighbours of the tapped index, recorded in gridItemClick.
     */
    private int forwardPosition = -2;
    private int backwardPosition = -2;
    private ProgressDialog pDialog;
    private int myPos;
    /**
     * Set by a tap so the seek bar listener pauses once when playback leaves the tapped word's
     * range, instead of advancing to the next word.
     */
    private boolean item_click;
    private double startTime = 0;
    private Handler myHandler = new Handler();
    private boolean isPlaying = true;


    /**
     * Returns the last activity whose onCreate ran, or null before any has or once it is destroyed.
     */
    public static OyazibGhunnaActivity2 getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter reads this static to decide which card to highlight; -1 means none until a
        // word is chosen.
        Constants.SELECTED_POSITION = -1;
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");
        activity = this;
        context = this;
        // The player is static, so one left by an earlier instance is released before this
        // instance creates its own.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        setContentView(R.layout.m_activity_madd);

        txv = findViewById(R.id.textView2);
        txv.setText(getResources().getString(R.string.oyazib_ghunna_instruction));

        initializeDrawer();

        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);

        gridView = findViewById(R.id.gridView);
        // Loads the word list off the UI thread; the grid stays empty until onPostExecute sets the
        // adapter, and the thread pool lets it run beside other AsyncTasks rather than in the
        // serial queue.
        new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridItemClick(position);
            }
        });

        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bound check here: below 0 or past the last word, the list lookup in
                // initialize throws and its catch stops playback and clears the highlight.
                myPos = myPos - 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    gridView.setActivated(true);
                Constants.SELECTED_POSITION = myPos;
                // The adapter is rebuilt rather than notified so every getView call re-reads
                // SELECTED_POSITION and moves the highlight.
                adapter = new CustomizedAdapter(OyazibGhunnaActivity2.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPos = myPos + 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    gridView.setActivated(true);
                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(OyazibGhunnaActivity2.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });

        Utils.showBannerAd(activity);
    }

    /**
     * Shared tap path for the grid's item listener and each card's own click listener.
     */
    private void gridItemClick(int position) {
        pos = position;
        myPos = position;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            gridView.setActivated(true);

        Constants.SELECTED_POSITION = pos;
        adapter = new CustomizedAdapter(OyazibGhunnaActivity2.this, w_word, w_time_start, w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(pos);

        // Neighbours of the tapped word, e.g. a tap on 3 records 4 and 2.
        forwardPosition = pos + 1;
        backwardPosition = pos - 1;
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_play_black);

        initialize(pos);
    }

    private void initializeDrawer() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        // Utils applies the toolbar title text, passed here as an escaped Unicode string.
        Utils.setMyBanglaText(this, mTitle,
                "\u0993\u09af\u09bc\u09be\u099c\u09bf\u09ac \u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9");

        // Only for chapter ch_11 the up arrow is hidden and the home icon shown.
        if (chapter.equals("ch_11")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }


    /**
     * Rebuilds the player for word index myPos and seeks to that word's start time; any failure in
     * the lookup or seek lands in the outer catch, which stops playback and clears the highlight.
     */
    private void initialize(final int myPos) {
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        // The parameter shadows the field, so this keeps the field in step for the seek bar
        // listener and the arrows.
        this.myPos = myPos;
        try {
            // Throws IndexOutOfBoundsException for an index outside the list, sending control to
            // the outer catch.
            final String words = w_word.get(myPos);
            final String timeStart = w_time_start.get(myPos);
            final String timeEnd = w_time_end.get(myPos);
            // The player was just created and not started, so isPlaying is false and the else
            // branch below is the one that runs.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // FROM_FORWARD_BACKWARD set to 1 requests a jump of forwardTime (500 ms) past the
                // current point, applied only if it stays within the duration, after which the
                // flag is cleared.
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(timeStart) * 1000 <= finalTime)) {
                    timeElapsed = (Double.parseDouble(timeStart) * 1000);
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                Constants.IS_FIRST = 0;
            } else {

                // Resets playback state for the new player, including oneTimeOnly so playFirst
                // sets the seek bar max again.
                isPlaying = true;
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;


                seekBar = findViewById(R.id.seekBar1);
                seekBar.setClickable(false);

                try {
                    // The plain player created above is released and replaced by the one
                    // Utils.initMakhrajAudio returns for this recording.
                    mediaPlayer.release();
                    mediaPlayer = Utils.initMakhrajAudio("oyazib_ghunna");

                    finalTime = mediaPlayer.getDuration();

                    tvTime = findViewById(R.id.tv_time);
                    // Splits the duration into minutes and leftover seconds, e.g. 75,000 ms gives
                    // "1" and 75 - 60 = "15", shown as "01:15" after padding.
                    String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    // Pads single digits to two so the label always reads mm:ss.
                    if (min.length() <= 1) {
                        min = "0" + min;
                    }

                    if (sec.length() <= 1) {
                        sec = "0" + sec;
                    }

                    tvTime.setText(String.format("%s:%s", min, sec));
                    tvDuration = findViewById(R.id.tv_time_duration);
                    seekBar.setMax((int) finalTime);
                    // When preparation is reported, playback starts and the remaining-time loop
                    // updateSeekBarTime is scheduled.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();

                            timeElapsed = mediaPlayer.getCurrentPosition();
                            seekBar.setProgress((int) timeElapsed);
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    });

                    // Prepares synchronously; the exceptions caught below are only printed and the
                    // code still goes on to playFirst.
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
                // Single-element arrays let the anonymous listener change these captured locals;
                // isFirst marks that progress entered the current word's range and selectFirst
                // that its highlight is not yet applied.
                final boolean[] isFirst = {false};
                final boolean[] selectFirst = {true};
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            // Only user drags seek the player; setProgress from the polling
                            // handlers reports fromUser false and does not loop back.
                            mediaPlayer.seekTo(progress);
                        }
                        // Any parse failure or out-of-range index, such as myPos moving past the
                        // last word, is swallowed by the empty catch so the listener keeps
                        // running.
                        try {
                            // Compares progress in ms with the word's range in seconds times 1000,
                            // e.g. "1.0" to "2.5" gives 1000 to 2500, so progress 1800 highlights
                            // that word once.
                            if (progress >= Double.parseDouble(w_time_start.get(OyazibGhunnaActivity2.this.myPos)) * 1000 && progress <= Double.parseDouble(w_time_end.get(OyazibGhunnaActivity2.this.myPos)) * 1000) {
                                if (selectFirst[0]) {
                                    isFirst[0] = true;
                                    selectFirst[0] = false;
                                    Constants.SELECTED_POSITION = OyazibGhunnaActivity2.this.myPos;
                                    adapter = new CustomizedAdapter(OyazibGhunnaActivity2.this, w_word, w_time_start, w_time_end);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(OyazibGhunnaActivity2.this.myPos);
                                }
                            } else if (isFirst[0]) {
                                if (item_click) {
                                    item_click = false;
                                    isPlaying = false;
                                    isPaused = true;
                                    mediaPlayer.pause();
                                } else {
                                    isFirst[0] = false;
                                    selectFirst[0] = true;
                                    OyazibGhunnaActivity2.this.myPos = OyazibGhunnaActivity2.this.myPos + 1;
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

                // At the end of the recording the highlight is cleared and the icon shows play;
                // isPaused is false, so the next press of play rebuilds from word 0.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stop();
                        isPlaying = false;
                        isPaused = false;

                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);

                        Constants.SELECTED_POSITION = -1;
                        adapter = new CustomizedAdapter(OyazibGhunnaActivity2.this, w_word, w_time_start, w_time_end);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(OyazibGhunnaActivity2.this.myPos);
                    }
                });

                // Starts playback and the seek bar loop before the seek below, so the seek moves
                // an already running player.
                playFirst();

                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(timeStart) * 1000 <= finalTime)) {
                    timeElapsed = (Double.parseDouble(timeStart) * 1000);
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                Constants.IS_FIRST = 0;
            }
        } catch (Exception e) {
            // Reached on a bad index or parse error: playback stops and no card stays highlighted.
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);

            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(OyazibGhunnaActivity2.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(this.myPos);
        }

        // A tap leaves the play icon showing even though playFirst switched it to pause.
        if (item_click) {
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }


    /**
     * Playback positions in milliseconds, written by initialize, play and updateSeekBarTime.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * forwardTime is the 500 ms jump applied when FROM_FORWARD_BACKWARD is 1.
     */
    private double forwardTime = 500, backwardTime = 500;

    /**
     * Starts the current player, sets the seek bar max only on the first call after a reset, and
     * starts the UpdateSongTime loop.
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

        // UpdateSongTime reposts itself every 100 ms until onDestroy removes it.
        myHandler.postDelayed(UpdateSongTime, 100);
    }

    private Handler durationHandler = new Handler();
    /**
     * Shows remaining time, e.g. 75,000 ms total and 12,000 elapsed leaves 63,000 ms, shown as
     * "01:03"; it reposts itself until onDestroy removes it.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) timeElapsed);
            double timeRemaining = finalTime - timeElapsed;
            String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
            String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));
            if (min.length() <= 1) {
                min = "0" + min;
            }

            if (sec.length() <= 1) {
                sec = "0" + sec;
            }

            tvDuration.setText(String.format("%s:%s", min, sec));
            durationHandler.postDelayed(this, 100);
        }
    };
    /**
     * Keeps the seek bar in step with the player, which drives the word-tracking in the seek bar
     * listener.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };

    public void play(View view) {
        play();
    }

    /**
     * Toggles pause and resume on the current player, storing "1" under "playpause" when paused
     * and an empty string when playing.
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
     * Play button handler: pauses if playing, resumes if paused, and otherwise sets IS_FIRST and
     * calls initialize(0) so playback starts from the start of the recording without seeking.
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
            if (isPaused)
                mediaPlayer.start();
            else {
                Constants.IS_FIRST = 1;
                initialize(0);
            }
            isPaused = false;
        }
    }

    @Override
    public void onBackPressed() {
        // While playing, back stops playback and clears the highlight; while paused it only clears
        // the paused flag; otherwise it finishes the activity, so leaving may take more than one
        // press.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;

            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);

            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(OyazibGhunnaActivity2.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(0);
        } else if (mediaPlayer != null && isPaused) {
            isPaused = false;
            mTitle.setVisibility(View.VISIBLE);

        } else {
            if (handler1 != null && runnable1 != null)
                handler1.removeCallbacks(runnable1);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so isPaused lets the play button resume from the same point.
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
        // Callbacks are removed before the player is released and set to null, so the polling
        // runnables do not run against it afterwards.
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // A newer instance may already have replaced the static reference, so it is cleared only
        // if it is still this one.
        if (activity == this) {
            activity = null;
        }
    }

    private void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ivPlay:
                newPlay();
                break;
        }
    }




    /**
     * Reads the word list asset on a worker thread and fills the lists and grid on the UI thread,
     * showing a progress dialog meanwhile.
     */
    class TheTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(OyazibGhunnaActivity2.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                InputStream is = OyazibGhunnaActivity2.this.getAssets().open("json_files/makhraj/oyazib_ghunna.json");

                // Reads the whole asset into one buffer sized by available().
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                // byte buffer into a string
                String text = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        ? new String(buffer, StandardCharsets.UTF_8) : new String(buffer, Constants.UTF_8);
                // Returns null on an IOException, which onPostExecute passes to JSONArray.
                return text;
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Fresh lists replace the initial empty ones; adapters built afterwards use these.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();


            try {
                JSONArray arr = new JSONArray(result);
                int len = arr.length();
                for (int i = 0; i < len; i++) {
                    // Each entry is parsed in its own try so one bad entry does not stop the rest.
                    try {
                        JSONObject obj = arr.getJSONObject(i);
                        w_id.add(obj.getString("id"));
                        w_word.add(obj.getString("word"));
                        w_time_start.add(obj.getString("timeStart"));
                        w_time_end.add(obj.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                Log.d(LOG_TAG, "" + w_word.size());
                adapter = new CustomizedAdapter(OyazibGhunnaActivity2.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Renders each word as a card and highlights the one whose index equals
     * Constants.SELECTED_POSITION.
     */
    private class CustomizedAdapter extends BaseAdapter {
        private Activity activity;
        private ArrayList<String> w_word, w_time_start, w_time_end;
        private LayoutInflater inflater = null;

        public CustomizedAdapter(Activity c, ArrayList<String> w_word, ArrayList<String> w_time_start, ArrayList<String> w_time_end) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            activity = c;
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
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyViewHolder holder;
            // Inflates a card only when no recycled view is given, storing its views in a holder
            // tag for reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.m_chss_layout, null);
                holder = new MyViewHolder();
                holder.cardView = convertView.findViewById(R.id.card_view);
                holder.tvName = convertView.findViewById(R.id.txt_word);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            String words = w_word.get(position);

            if (Constants.SELECTED_POSITION == position) {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
            } else {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            }
            // Chooses the Arabic font asset by API level, loading it from assets on every getView
            // call.
            String fontArabic = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) ? "fonts/arabic/Al Qalam Quran Majeed 2.ttf" : "fonts/arabic/Al_Mushaf.ttf";
            holder.tvName.setTypeface(Typeface.createFromAsset(getAssets(), fontArabic), Typeface.BOLD);

            holder.tvName.setText(words);
            // Card taps go through the same gridItemClick path as the grid's item listener.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridItemClick(position);
                }
            });


            return convertView;
        }

        /********* Holder Class to contain inflated xml file elements *********/
        private class MyViewHolder {
            CardView cardView;
            TextView tvName;
        }
    }


    /**
     * Stops the player if it is playing, releases it and leaves the static field null; callers
     * create a new player afterwards.
     */
    public void mediaPlayerStop() {
        Log.e("player", "Media Stop");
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
