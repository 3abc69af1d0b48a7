/*
 * Plays one recitation recording while highlighting, in a grid, the Arabic word whose time range
 * is currently sounding. A background task reads a JSON asset into four parallel lists (id, word,
 * start, end) that feed the grid adapter. Tapping a word, pressing a forward or backward arrow, or
 * pressing the play button all end in initialize, which rebuilds the static MediaPlayer and seeks.
 * Two handlers poll the player every 100 ms and push its position into the seek bar. The seek
 * bar's change listener compares that position with the current word's range to move the highlight
 * on, or to pause after a single tapped word. The highlighted index lives in the shared
 * Constants.SELECTED_POSITION, and each highlight change works by building a new adapter.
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
 * Also serves as the click listener for the play button, which it passes on to newPlay.
 */
public class AllahUccharanActivity extends AppCompatActivity implements View.OnClickListener {


    private static final String LOG_TAG = "COW";

    /**
     * Static, so it outlives a single instance; onCreate and initialize release whatever it holds
     * before replacing it, and onDestroy leaves it null.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Makes seekBar.setMax run on the first start only; initialize resets it to 0 for each new
     * player.
     */
    public static int oneTimeOnly = 0;

    private Toolbar toolbar;
    private TextView mTitle;
    private GridView gridView;
    private ProgressDialog pDialog;
    private Context context;
    /**
     * Latest created instance, returned by getInstance; onDestroy clears it only if it still
     * points at the destroyed instance.
     */
    private static AllahUccharanActivity activity;
    public static Typeface fontFrench;
    public static Typeface fontMyriadLight;
    private String chapter;
    private String chapter_name;
    private ImageView playImageView;
    private ArrayList<String> listItems = new ArrayList<>();
    private CustomizedAdapter adapter;
    private int pos = 0;
    private int forwardPosition = -2;
    private int backwardPosition = -2;

    private double startTime = 0;
    private Handler myHandler = new Handler();

    private boolean isPlaying = true;
    /**
     * Tells newPlay whether to resume the existing player with start() or rebuild playback from
     * the beginning through initialize(0).
     */
    private boolean isPaused;
    private Handler handler1;
    private Runnable runnable1;
    public static boolean fromBackButton;
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Skip length in ms, applied when Constants.FROM_FORWARD_BACKWARD is 1 and the jump stays
     * within finalTime.
     */
    private double forwardTime = 500, backwardTime = 500;
    private Handler durationHandler = new Handler();
    private SeekBar seekBar;
    private TextView tvTime, tvDuration;
    /**
     * Set when a single word is tapped; the seek bar listener then pauses once that word's range
     * has passed instead of moving on to the next word.
     */
    private boolean item_click;
    /**
     * Parallel lists filled by TheTask, where index i in each list refers to the same word. Times
     * are strings in seconds and are multiplied by 1000 before being compared with player
     * positions in ms. The lists stay null until TheTask finishes.
     */
    private ArrayList<String> w_id, w_word, w_time_start, w_time_end;
    /**
     * Index of the word whose time range is being watched; the seek bar listener and the arrow
     * buttons advance it.
     */
    private int myPos;
    TextView txv;

    /**
     * Returns the most recently created instance, or null once that instance has been destroyed.
     */
    public static AllahUccharanActivity getInstance() {
        return activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_allah_uccharan);
        // Clears any highlight index left in the shared Constants by another screen, so no card
        // starts selected.
        Constants.SELECTED_POSITION = -1;
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");
        activity = this;
        context = this;
        // Releases any player left in the static field by an earlier instance before this instance
        // creates its own.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        txv = findViewById(R.id.textView2);
        txv.setText(getResources().getString(R.string.allah_uccharan_1));
        initializeDrawer();
        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);
        gridView = findViewById(R.id.gridView);
        // On API 11 and later the task runs on the thread pool instead of the default serial
        // executor, so it is not queued behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            new TheTask().execute();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                gridItemClick(i);
            }
        });
        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no bounds check here: from index 0 this gives -1, initialize then fails
                // on get(-1), and its catch block stops playback and clears the highlight. A later
                // forward press brings myPos back to 0.
                myPos = myPos - 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    gridView.setActivated(true);
                // The highlight is set before the adapter is rebuilt, so getView sees the new
                // index. Unlike gridItemClick, the arrows leave item_click unchanged.
                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(AllahUccharanActivity.this, w_word,w_time_start,w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Past the last word, initialize likewise throws on the list lookup and falls into
                // its catch block.
                myPos = myPos + 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    gridView.setActivated(true);
                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(AllahUccharanActivity.this, w_word,w_time_start,w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });
        Utils.showBannerAd(activity);


    }

    /**
     * Handles a tap on a word from either the grid listener or the card's own listener. It
     * highlights the word, marks item_click so playback stops after this word, and restarts the
     * audio at the word's start through initialize.
     */
    private void gridItemClick(int i) {
        pos = i;
        myPos = i;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            gridView.setActivated(true);
        Constants.SELECTED_POSITION = i;
        adapter = new CustomizedAdapter(AllahUccharanActivity.this, w_word,w_time_start,w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(i);
        forwardPosition = i + 1;
        backwardPosition = i - 1;
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        initialize(i);
    }

    /**
     * Installs the toolbar as the action bar, with a custom title in place of the default one.
     * chapter must be non-null here because equals is called on it. For "ch_11" the up arrow is
     * hidden.
     */
    private void initializeDrawer() {

        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(AllahUccharanActivity.this,mTitle,"আল্লাহ উচ্চারণ");

        if (chapter.equals("ch_11")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Releases the previous player before building a new one, so only one MediaPlayer is held in
     * the static field. position must be a valid index into the word lists.
     */
    private void initialize(int position) {
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        // myPos is stored before the lookups, so an out-of-range position stays in myPos even when
        // the catch block runs.
        myPos = position;
        try {
            // Throws for an index outside the lists, or when TheTask has not filled them yet,
            // which sends control to the catch block below.
            String word = w_word.get(position);
            String timeStart = w_time_start.get(position);
            String timeEnd = w_time_end.get(position);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if(Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime){
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                }else{
                    if(Constants.IS_FIRST != 1 && Double.parseDouble(timeStart)*1000 <= finalTime){
                        timeElapsed = Double.parseDouble(timeStart)*1000;
                        mediaPlayer.seekTo((int) timeElapsed);
                    }
                }
                Constants.IS_FIRST = 0;
            } else {
                isPlaying = true;
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;

                seekBar = findViewById(R.id.seekBar1);
                seekBar.setClickable(false);
                try {

                    // The empty player created above is released because Utils.initMakhrajAudio
                    // supplies the player that is actually used.
                    mediaPlayer.release();
                    mediaPlayer = Utils.initMakhrajAudio("allah_uccharan_new");
                    finalTime = mediaPlayer.getDuration();

                    tvTime = findViewById(R.id.tv_time);
                    // Shows the total length as mm:ss, with each part padded to two digits. For
                    // finalTime 65000 ms, minutes is 1 and seconds is 65 - 60 = 5, shown as 01:05.
                    // Minutes above 99 keep all their digits.
                    String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    tvTime.setText(String.format("%s:%s",minutes.length() <= 1 ? "0"+minutes:minutes,seconds.length() <= 1 ? "0"+seconds:seconds));
                    tvDuration = findViewById(R.id.tv_time_duration);
                    // The seek bar range is the recording's length in ms, so its progress compares
                    // directly with word times multiplied by 1000.
                    seekBar.setMax((int) finalTime);

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            mediaPlayer.start();

                            timeElapsed = mediaPlayer.getCurrentPosition();
                            seekBar.setProgress((int) timeElapsed);
                            // Starts the 100 ms poll that feeds the seek bar and, through the seek
                            // bar, the highlight listener.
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

                // These are one-element arrays because the anonymous listener below must change
                // them, and it can only capture effectively final locals. isSelectedFirst lets the
                // highlight be set once per word entry, and isFirst records that the current
                // word's range has been entered. A new pair is made on each initialize, so every
                // restart begins with no word entered.
                final boolean[] isFirst = {false};
                final boolean[] isSelectedFirst = {true};

                // Highlights the current word while its time range is playing and advances to the next one afterwards
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only drags by the user move the player; setProgress calls from the poll
                        // runnables only drive the highlight logic below.
                        if(fromUser){
                            mediaPlayer.seekTo(progress);
                        }
                        try {
                            // Range check in ms: a word with timeStart "1.5" and timeEnd "3.2"
                            // matches progress from 1500 through 3200 inclusive.
                            if (progress >= Double.parseDouble(w_time_start.get(myPos))*1000 && progress <= Double.parseDouble(w_time_end.get(myPos))*1000) {

                                if(isSelectedFirst[0]){
                                    isFirst[0] = true;
                                    isSelectedFirst[0] = false;
                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new CustomizedAdapter(AllahUccharanActivity.this, w_word,w_time_start,w_time_end);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(myPos);
                                }

                            } else{
                                // Progress outside the range only matters after the range was
                                // entered. Progress before the word's start is ignored because
                                // isFirst is still false.
                                if (isFirst[0]) {

                                    // A tapped word plays alone: once its end has passed, playback
                                    // pauses and item_click is cleared.
                                    if(item_click){
                                        item_click = false;
                                        isPlaying = false;
                                        isPaused = true;
                                        mediaPlayer.pause();
                                    }else{
                                        // In continuous play, this moves to the next word and
                                        // re-arms the flags, so that word is highlighted when its
                                        // start is reached. For example, progress 3300 after the
                                        // 1500–3200 word advances myPos by one.
                                        isFirst[0] = false;
                                        isSelectedFirst[0] = true;
                                        myPos = myPos + 1;
                                    }

                                }
                            }
                        }catch (Exception ex){
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // At the end of the recording, this stops the player, shows the play icon and
                // clears the highlight. The next play press goes through initialize(0) because
                // isPaused is false.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        stop();
                        isPlaying = false;
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);
                        Constants.SELECTED_POSITION = -1;
                        adapter = new CustomizedAdapter(AllahUccharanActivity.this, w_word,w_time_start,w_time_end);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(myPos);
                    }
                });

                // Playback starts first and the seek below runs on the already started player.
                playFirst();

                // When Constants.FROM_FORWARD_BACKWARD is 1, this jumps 500 ms ahead if that stays
                // within finalTime, and clears the flag. Otherwise, unless IS_FIRST is 1, it seeks
                // to the word's start: timeStart "2.4" gives 2400 ms. newPlay sets IS_FIRST to 1,
                // so the play button starts from the beginning of the recording instead.
                if(Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime){
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                }else{
                    if(Constants.IS_FIRST != 1 && Double.parseDouble(timeStart)*1000 <= finalTime){
                        timeElapsed = Double.parseDouble(timeStart)*1000;
                        mediaPlayer.seekTo((int) timeElapsed);
                    }
                }
                // Reset so that later word taps seek to their start again.
                Constants.IS_FIRST = 0;
            }

        } catch (Exception ex) {
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(AllahUccharanActivity.this, w_word,w_time_start,w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }
        // After a word tap the button keeps the play icon, even though playFirst set the pause
        // icon.
        if (item_click) {
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    /**
     * Starts the player and the UpdateSongTime poll; removing pending callbacks first keeps a
     * single instance of that runnable posted.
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

    /**
     * View-taking overload of play(); the view argument is ignored.
     */
    public void play(View view) {
        play();
    }

    /**
     * Toggles pause and resume on the current player and stores a "playpause" value through Utils:
     * "1" when paused, empty when playing. seekBar and mediaPlayer must already be set by an
     * earlier initialize.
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
     * Pauses a playing player and resumes a paused one. In any other state it builds playback from
     * the start of the recording through initialize(0).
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
                // IS_FIRST = 1 makes initialize skip the seek to word 0's start.
                Constants.IS_FIRST = 1;
                initialize(0);
            }
            isPaused = false;
        }
    }

    // Updates the seek bar, the description text and the remaining time every 100 ms
    private Runnable updateSeekBarTime = new Runnable() {
        @Override
        public void run() {
            // Each progress update also fires the seek bar listener set in initialize, which is
            // what moves the word highlight during playback.
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) timeElapsed);
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed);
            Log.d(LOG_TAG, "timeElapsedSec: " + elapsedSeconds);
            // The second part of the recording starts at 26 seconds
            if (elapsedSeconds == 26) {
                // getView reads this value only when an adapter is next built, and no rebuild
                // happens here. Positions from 26000 to 26999 ms all truncate to 26 s.
                Constants.SELECTED_POSITION = 4;
            }
            if (elapsedSeconds >= 26) {
                txv.setText(getResources().getString(R.string.allah_uccharan_2));
            } else {
                txv.setText(getResources().getString(R.string.allah_uccharan_1));
            }
            // Remaining time in mm:ss: finalTime 40000 and timeElapsed 12300 leave 27700 ms, shown
            // as 00:27.
            double timeRemaining = finalTime - timeElapsed;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                long remaining = (long) timeRemaining;
                String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(remaining));
                String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(remaining) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remaining)));
                tvDuration.setText(String.format("%s:%s",minutes.length() <= 1 ? "0"+minutes:minutes,seconds.length() <= 1 ? "0"+seconds:seconds));
            }
            // Reschedules itself until onDestroy removes it.
            durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * A second 100 ms poll, on myHandler, that only copies the player position into the seek bar.
     */
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {


            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);

        }
    };

    /**
     * Back works in stages: a playing recording is stopped and its highlight cleared, a paused one
     * only clears isPaused, and the screen closes only when neither holds. From playback, two
     * presses are needed to leave.
     */
    @Override
    public void onBackPressed() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // stop(), not release(), so the player stays in the static field. newPlay then
            // rebuilds playback through initialize because isPaused is false.
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(AllahUccharanActivity.this, w_word,w_time_start,w_time_end);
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

    /**
     * Pausing here sets isPaused, so the play button later resumes from the same position instead
     * of restarting.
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
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both polls are removed before mediaPlayerStop nulls the field, so neither calls into the
        // player afterwards.
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // A newer instance may already have replaced the static reference; in that case the
        // reference is kept.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Stops without releasing, so the player object stays in the field.
     */
    private void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }


    /**
     * Loads the word list off the UI thread behind a non-cancellable progress dialog, then fills
     * the parallel lists and the grid on the UI thread.
     */
    class TheTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(AllahUccharanActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            String json = null;
            try {

                // The whole asset is read into one buffer sized by available(); a read failure
                // returns null to onPostExecute.
                InputStream is = getAssets().open("json_files/makhraj/allah_uccharan.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // Decodes the bytes as UTF-8. Before API 19 StandardCharsets is unavailable, so
                // the charset name from Constants is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    json = new String(buffer, Constants.UTF_8);
                }


            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
            return json;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pDialog.dismiss();
            // New lists are made on each run, and the adapter keeps references to these same list
            // objects.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(s);
                int length = jsonArray.length();
                // Each element must be an object with string fields "id", "word", "timeStart" and
                // "timeEnd". A JSONException on one element is printed and the loop goes on with
                // the next element.
                for (int i = 0; i < length; i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        w_id.add(jsonObject.getString("id"));
                        w_word.add(jsonObject.getString("word"));
                        w_time_start.add(jsonObject.getString("timeStart"));
                        w_time_end.add(jsonObject.getString("timeEnd"));

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, w_word.size() + "");
                adapter = new CustomizedAdapter(AllahUccharanActivity.this, w_word,w_time_start,w_time_end);
                gridView.setAdapter(adapter);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View view) {
        // onCreate registers only the play button with this listener.
        if (view.getId() == R.id.ivPlay) {
            newPlay();
        }
    }

    /**
     * Leaves the field null in every case, so callers must assign a new player before using it. A
     * playing player is stopped before it is released.
     */
    public void mediaPlayerStop() {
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
     * Grid adapter over the word list. The highlighted card is whichever index equals
     * Constants.SELECTED_POSITION when getView runs, which is why callers build a new adapter to
     * move the highlight.
     */
    private class CustomizedAdapter extends BaseAdapter {

        private Activity activity;
        private ArrayList<String> w_word,w_time_start,w_time_end;
        private LayoutInflater inflater = null;

        public CustomizedAdapter(Activity activity, ArrayList<String> w_word,ArrayList<String> w_time_start,ArrayList<String> w_time_end) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.activity = activity;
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
            final MyViewHolder holder;
            // Standard view-holder reuse: each inflated row keeps its card and text view in its
            // tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.m_chss_layout, null);
                holder = new MyViewHolder();
                holder.cardView = convertView.findViewById(R.id.card_view);
                holder.tvName = convertView.findViewById(R.id.txt_word);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            String s_word = w_word.get(position);
            // Besides colouring the card, the selected row switches the description text. The text
            // therefore follows the highlight as well as the 26 s rule in updateSeekBarTime.
            if (Constants.SELECTED_POSITION == position) {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
                Log.e("jdoe", "Selected");
                // Words from index 4 on belong to the second part of the description
                if (position >= 4) {
                    txv.setText(getResources().getString(R.string.allah_uccharan_2));
                } else {
                    txv.setText(getResources().getString(R.string.allah_uccharan_1));
                }
            } else {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            }

            // The Arabic font is chosen by API level: the Al Qalam file from API 18 on, Al_Mushaf
            // below. It is loaded from assets on every bind.
            holder.tvName.setTypeface(Typeface.createFromAsset(getAssets(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "fonts/arabic/Al Qalam Quran Majeed 2.ttf" : "fonts/arabic/Al_Mushaf.ttf"), Typeface.BOLD);

            holder.tvName.setText(s_word);

            // The card gets its own click listener that routes to gridItemClick, so a tap on the
            // card has the same effect as the grid's item listener.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gridItemClick(position);
                }
            });

            return convertView;
        }

        private class MyViewHolder {
            TextView tvName;
            CardView cardView;
        }
    }

}
