/*
 * Shows the words of one chapter in a grid, loaded from a JSON asset, and plays the chapter's
 * audio while highlighting the word whose start–end time window contains the playback position.
 * TheTask reads the asset in the background and fills the parallel lists w_word, w_time_start and
 * w_time_end, which the adapter and the seek-bar listener index by the same position. Grid taps,
 * the forward and backward buttons and the play button all lead into initialize, which replaces
 * the shared static MediaPlayer, starts it and seeks to the chosen word's start unless
 * Constants.IS_FIRST is set. Two 100 ms Handler loops copy the player position into the seek bar,
 * and each progress change moves the highlight or, after a tapped word ends, pauses playback.
 * Constants.SELECTED_POSITION, IS_FIRST and FROM_FORWARD_BACKWARD are static flags shared with the
 * adapter and between these methods.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
 * Implements View.OnClickListener for the play icon only; the grid, forward and backward controls
 * use their own anonymous listeners.
 */
public class TashdidActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String LOG_TAG = "COW";
    /**
     * Static, so the player is shared across instances of this activity; each onCreate releases
     * and replaces it.
     */
    private static MediaPlayer mediaPlayer;
    private static TashdidActivity activity;
    /**
     * Reset to 0 by initialize and set to 1 by the first playFirst or play call, so the seek bar's
     * max is taken from the duration once per loaded player.
     */
    public static int oneTimeOnly;
    /**
     * Set true when back stops playback and reset to false whenever initialize loads new audio.
     */
    public static boolean fromBackButton;
    public static Typeface fontFrench, fontMyriadLight;
    private ArrayList<String> listItems = new ArrayList<>();
    private GridView gridView;
    private ImageView playImageView;
    /**
     * pos and myPos hold the tapped grid index; myPos is also moved by the forward and backward
     * buttons and by the seek-bar listener as playback passes each word.
     */
    private int pos = 0, forwardPosition = -2, backwardPosition = -2;
    /**
     * True after a grid tap; the seek-bar listener uses it to pause once the tapped word's time
     * window has passed, then clears it.
     */
    private boolean item_click;
    private ProgressDialog pDialog;
    private Toolbar toolbar;
    private TextView mTitle, tvTime, tvDuration;
    private SeekBar seekBar;
    TextView txv;
    private double startTime = 0;
    /**
     * Created on the main thread with the activity, so the runnables posted to it run on the UI
     * thread and may touch views.
     */
    private Handler myHandler = new Handler();
    private boolean isPlaying = true;
    /**
     * isPaused separates a paused player, which newPlay resumes, from a stopped or fresh one,
     * which newPlay restarts from the beginning through initialize(0).
     */
    private boolean isFinished, isPaused;
    private Context context;
    private int myPos;
    /**
     * chapter names both the JSON asset and the audio to load; chapter_name is only shown in the
     * toolbar title.
     */
    private String chapter, chapter_name;
    /**
     * Parallel lists indexed by word position: word text plus its start and end times in seconds,
     * kept as strings. The last three start empty, so lookups before the asset has loaded throw
     * and are caught; TheTask replaces all four.
     */
    private ArrayList<String> w_id, w_word = new ArrayList<>(),
            w_time_start = new ArrayList<>(), w_time_end = new ArrayList<>();
    private CustomizedAdapter adapter;
    private Handler handler1;
    private Runnable runnable1;

    /**
     * Returns the most recently created instance, set in onCreate and cleared when it is destroyed.
     */
    public static TashdidActivity getInstance() {
        return activity;
    }

    /**
     * Times in milliseconds; forwardTime is the 500 ms skip applied when
     * Constants.FROM_FORWARD_BACKWARD is 1.
     */
    private double timeElapsed = 0, finalTime = 0, forwardTime = 500, backwardTime = 500;
    private Handler durationHandler = new Handler();
    /**
     * Every 100 ms copies the player position into the seek bar and shows the remaining time as
     * mm:ss, then reposts itself until onDestroy removes it; each setProgress also fires the
     * seek-bar listener that moves the word highlight.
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
                // Example: 75300 ms remaining gives 1 minute and 75 − 60 = 15 seconds, shown as
                // 01:15 after the one-digit minutes are zero-padded.
                String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
                String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));
                if (min.length() <= 1) {
                    min = "0" + min;
                }
                if (sec.length() <= 1) {
                    sec = "0" + sec;
                }
                tvDuration.setText(String.format("%s:%s", min, sec));
            }
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 means no card is highlighted when the adapter draws.
        Constants.SELECTED_POSITION = -1;
        Intent intent = getIntent();
        chapter = intent.getStringExtra("chapter");
        chapter_name = intent.getStringExtra("chapter_name");
        activity = this;
        context = this;
        // The player field is static, so a player left by an earlier instance is released before a
        // fresh one is assigned.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        setContentView(R.layout.m_activity_tashdid);

        txv = findViewById(R.id.textView2);
        Utils.setMyBanglaText(TashdidActivity.this, txv, "\u09a4\u09be\u09b6\u09a6\u09c0\u09a6\u0993\u09df\u09be\u09b2\u09be \u09b9\u09b0\u09ab \u09a6\u09c1\u0987\u09ac\u09be\u09b0 \u09aa\u09dc\u09be \u09af\u09be\u09df\u0964 \u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09a4\u09be\u09b9\u09be\u09b0 \u09a1\u09be\u09a8 \u09a6\u09bf\u0995\u09c7\u09b0 \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u099c\u09af\u09ae\u09c7\u09b0 \u09ae\u09a4\u0964 \u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09df\u09ac\u09be\u09b0 \u09a8\u09bf\u099c \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u09b8\u0999\u09cd\u0997\u09c7\u0964 \u09af\u09c7\u09ae\u09a8,");

        initializeDrawer();

        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);
        gridView = findViewById(R.id.gridView);

        // On API 11 and above the task runs on the thread pool executor instead of the default
        // serial one, so it is not queued behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new TheTask().execute();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same handler as each card's own click listener in CustomizedAdapter.
                gridItemClick(position);
            }
        });


        final ImageView backward = findViewById(R.id.backward);
        final ImageView forward = findViewById(R.id.forward);

        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bounds check here: from word 0 this gives -1, w_word.get(-1) throws inside
                // initialize, and its catch stops playback and clears the highlight.
                myPos = myPos - 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
                Constants.SELECTED_POSITION = myPos;
                // A new adapter is set rather than notifying the old one, so every card is redrawn
                // against the updated SELECTED_POSITION.
                adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past the last word the same catch path in initialize handles the index.
                myPos = myPos + 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });

        Utils.showBannerAd(activity);

    }

    /**
     * Highlights the tapped card, sets item_click so the seek-bar listener pauses once this word's
     * window ends, and reloads playback from the word's start.
     */
    private void gridItemClick(int position) {
        pos = position;
        myPos = position;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            gridView.setActivated(true);
        }
        Constants.SELECTED_POSITION = pos;
        adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(pos);
        forwardPosition = pos + 1;
        backwardPosition = pos - 1;
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        initialize(pos);
    }

    /**
     * Installs the toolbar as the action bar and puts chapter_name in its title view; for chapter
     * ch_13 the up arrow is turned off while the home icon is shown.
     */
    private void initializeDrawer() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(TashdidActivity.this, mTitle, chapter_name);
        if (chapter.equals("ch_13")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    /**
     * Rebuilds playback for the word at position: loads the chapter audio into a new player, wires
     * the completion and seek-bar listeners, starts playback, then seeks to the word's timeStart ×
     * 1000 ms unless Constants.IS_FIRST is 1, in which case it plays from 0 and clears the flag.
     */
    private void initialize(final int position) {

        // The previous player is released before replacement, so only one player exists at a time.
        mediaPlayerStop();

        mediaPlayer = new MediaPlayer();

        myPos = position;
        try {
            // the lookups also validate the position; an out-of-range index falls into the catch below
            String word = w_word.get(position);
            String time_start = w_time_start.get(position);
            String time_end = w_time_end.get(position);

            if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
                if (Constants.FROM_FORWARD_BACKWARD == 1 && (timeElapsed + forwardTime) <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && ((Double.parseDouble(time_start) * 1000) <= finalTime)) {
                    timeElapsed = Double.parseDouble(time_start) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }

                Constants.IS_FIRST = 0;
            } else {
                // Reset per load so playFirst sets the seek bar's max from this player's duration.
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
                    // The chapter's audio comes from Utils.initMakhrajAudio; its duration sets
                    // finalTime, the total-time label and the seek bar's max.
                    mediaPlayer = Utils.initMakhrajAudio(chapter);
                    finalTime = mediaPlayer.getDuration();
                    tvTime = findViewById(R.id.tv_time);
                    String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    if (min.length() <= 1) {
                        min = "0" + min;
                    }
                    if (sec.length() <= 1) {
                        sec = "0" + sec;
                    }
                    tvTime.setText(String.format("%s:%s", min, sec));
                    tvDuration = findViewById(R.id.tv_time_duration);
                    //set max value
                    seekBar.setMax((int) finalTime);
                    // Runs when the player reports prepared: starts playback and schedules
                    // updateSeekBarTime.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                            timeElapsed = mediaPlayer.getCurrentPosition();
                            //set seekbar progress
                            seekBar.setProgress((int) timeElapsed);
                            //set time remaing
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


                // One-element arrays act as flags the anonymous listener can change.
                // isSelectedFirst lets entry into a word's window trigger one highlight; isFirst
                // records that the window was entered, so leaving it is handled once.
                final boolean[] isFirst = {false}, isSelectedFirst = {true};

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);
                        }

                        // Index or number errors, such as myPos moving past the last word, are
                        // swallowed by the empty catch, so highlighting just stops.
                        try {
                            // Example: timeStart 2.5 and timeEnd 3.4 give a window of 2500–3400
                            // ms; progress 2600 highlights myPos, and the first progress after
                            // 3400 either pauses (after a grid tap) or advances myPos to follow
                            // the next word.
                            if (progress >= (Double.parseDouble(w_time_start.get(myPos)) * 1000) && progress <= (Double.parseDouble(w_time_end.get(myPos)) * 1000)) {
                                if (isSelectedFirst[0]) {
                                    isFirst[0] = true;
                                    isSelectedFirst[0] = false;
                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(myPos);
                                }
                            } else if (isFirst[0]) {
                                if (item_click) {
                                    item_click = false;
                                    isPlaying = false;
                                    isPaused = true;
                                    mediaPlayer.pause();
                                } else {
                                    isFirst[0] = false;
                                    isSelectedFirst[0] = true;
                                    myPos++;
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

                // At the end of the audio the icon and highlight reset; SELECTED_POSITION -1
                // leaves no card selected while the grid stays scrolled to myPos.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stop();
                        isPlaying = false;
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);
                        Constants.SELECTED_POSITION = -1;
                        adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(myPos);
                    }
                });

                // playFirst starts the player before the seek below, so the jump to the word's
                // start happens on a running player.
                playFirst();

                // FROM_FORWARD_BACKWARD 1 skips 500 ms ahead if that stays within the duration;
                // otherwise, unless IS_FIRST is 1, playback jumps to the word's start. Example:
                // timeStart 4.2 seeks to 4200 ms when finalTime is at least that.
                if (Constants.FROM_FORWARD_BACKWARD == 1 && (timeElapsed + forwardTime) <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && ((Double.parseDouble(time_start) * 1000) <= finalTime)) {
                    timeElapsed = Double.parseDouble(time_start) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }

                // Cleared so only the single initialize call made by newPlay skips the seek.
                Constants.IS_FIRST = 0;
            }
        } catch (Exception e) {
            // Reached for an out-of-range position, empty lists before loading, unparsable times
            // or player errors: playback stops and the grid redraws with no card highlighted.
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }

        if (item_click) {
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    /**
     * Called by initialize right after loading: switches the icon to pause, starts the player and
     * starts the UpdateSongTime loop that feeds the seek bar.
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

    /**
     * Delegates to play(); the View parameter is not used.
     */
    public void play(View view) {
        play();
    }

    /**
     * Toggles pause and resume on the current player without reloading; before either, it syncs
     * the seek bar and schedules another updateSeekBarTime.
     */
    private void play() {
        timeElapsed = mediaPlayer.getCurrentPosition();
        //set seekbar progress
        seekBar.setProgress((int) timeElapsed);
        //set time remaing
        durationHandler.postDelayed(updateSeekBarTime, 100);
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            isPlaying = false;
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            // "1" goes to Utils.putString under key playpause when pausing, and an empty string
            // when resuming.
            Utils.putString(getApplicationContext(), "playpause", "1");
        } else {
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_ic_pause_black);
            isPlaying = true;
            isPaused = false;
            //Start Playing Music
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
     * Play-button handler: pause when playing, resume when paused, otherwise set IS_FIRST and call
     * initialize(0), so the audio starts from its beginning instead of seeking to word 0's
     * timeStart.
     */
    private void newPlay() {
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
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

    @Override
    public void onBackPressed() {
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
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

    @Override
    public void onPause() {
        super.onPause();
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            isPlaying = false;
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // Cleared only when this is still the current instance, so a newer instance set in its own
        // onCreate keeps its reference.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Stops but keeps the player object, so it has to be replaced through initialize before
     * playing again.
     */
    private void stop() {
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPlay) {
            newPlay();
        }
    }

    /**
     * Releases the shared static player and sets the field to null; callers assign a new player
     * before using it again, as onCreate and initialize do.
     */
    public void mediaPlayerStop() {
        Log.e("tarikul", "Media Stop");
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
     * Second 100 ms loop, started by playFirst and play, that copies the position into the seek
     * bar; like updateSeekBarTime it runs until onDestroy removes it, and each update drives the
     * seek-bar listener.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Draws one card per word and gives the card at Constants.SELECTED_POSITION the selected
     * background. It holds the lists passed in, so the activity builds a new one whenever it swaps
     * the lists or changes the selection.
     */
    private class CustomizedAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private Activity activity;
        private ArrayList<String> w_word;
        private ArrayList<String> w_time_start;
        private ArrayList<String> w_time_end;

        public CustomizedAdapter(Activity a, ArrayList<String> w_word,
                                 ArrayList<String> w_time_start,
                                 ArrayList<String> w_time_end
        ) {
            inflater = (LayoutInflater) a
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            activity = a;
            this.w_word = w_word;
            this.w_time_start = w_time_start;
            this.w_time_end = w_time_end;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyViewHolder viewHolder;
            // Recycled views are reused through the holder stored as their tag; inflation happens
            // only when none is supplied.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.m_chs_list_item, null);
                viewHolder = new MyViewHolder();
                viewHolder.cardView = convertView.findViewById(R.id.card_view);
                viewHolder.tvName = convertView.findViewById(R.id.txt_word);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (MyViewHolder) convertView.getTag();
            }
            String name = w_word.get(position);

            if (Constants.SELECTED_POSITION == position) {
                viewHolder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
            } else {
                viewHolder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            }
            Typeface font;
            // The Arabic font is chosen by API level and loaded from assets on every getView call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                font = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf");
            } else {
                font = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al_Mushaf.ttf");
            }

            viewHolder.tvName.setTypeface(font, Typeface.BOLD);
            viewHolder.tvName.setText(name);

            // A card click goes to gridItemClick, the same path as the grid's item click.
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridItemClick(position);
                }
            });

            return convertView;
        }

        @Override
        public int getCount() {
            // The count follows w_word, so the other two lists must be at least as long for the
            // seek-bar listener's lookups.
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

        private class MyViewHolder {
            TextView tvName;
            CardView cardView;
        }
    }

    public class ResumeTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String json = null;
            try {
                InputStream is = getAssets().open("json_files/makhraj/" + chapter + ".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
            return json;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);

            w_id = new ArrayList<String>();
            w_word = new ArrayList<String>();
            w_time_start = new ArrayList<String>();
            w_time_end = new ArrayList<String>();

            try {
                JSONArray jsonArray = new JSONArray(json);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {

                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        w_id.add(jsonObject.getString("id"));
                        w_word.add(jsonObject.getString("word"));
                        w_time_start.add(jsonObject.getString("timeStart"));
                        w_time_end.add(jsonObject.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.d(LOG_TAG, w_word.size() + "");

                adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the chapter's word list under a progress dialog: reads
     * json_files/makhraj/<chapter>.json off the UI thread, then parses it on the UI thread into
     * the four lists and installs the adapter.
     */
    class TheTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(TashdidActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String json = null;
            try {
                InputStream is = getAssets().open("json_files/makhraj/" + chapter + ".json");
                // The buffer is sized by available() and filled by one read, and the bytes are
                // decoded as one UTF-8 string.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    // Below KitKat the charset name comes from Constants.UTF_8 instead of
                    // StandardCharsets.
                    json = new String(buffer, Constants.UTF_8);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                // On a read failure null is returned to onPostExecute.
                return null;
            }
            return json;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // The dialog is dismissed before parsing, whether or not the parse succeeds.
            pDialog.dismiss();

            // Fresh lists replace the old ones, so an adapter built earlier still points at the
            // previous lists until the new adapter below is set.
            w_id = new ArrayList<String>();
            w_word = new ArrayList<String>();
            w_time_start = new ArrayList<String>();
            w_time_end = new ArrayList<String>();

            try {
                JSONArray jsonArray = new JSONArray(json);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {

                    try {
                        // Each element needs id, word, timeStart and timeEnd as strings; a
                        // JSONException on one element is printed and the loop moves to the next.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        w_id.add(jsonObject.getString("id"));
                        w_word.add(jsonObject.getString("word"));
                        w_time_start.add(jsonObject.getString("timeStart"));
                        w_time_end.add(jsonObject.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.d(LOG_TAG, w_word.size() + "");

                // The grid gets its first populated adapter here; taps made before this point find
                // empty lists.
                adapter = new CustomizedAdapter(TashdidActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
