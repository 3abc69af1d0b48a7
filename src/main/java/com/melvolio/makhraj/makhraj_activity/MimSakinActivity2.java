/*
 * Plays one recitation track and highlights, in a grid, the word whose time range contains the
 * playback position. A background task reads a JSON asset into parallel lists of words and start
 * and end times, then installs the grid adapter. Until that task finishes, the word list is empty,
 * so any attempt to play fails inside initialize and is caught. initialize rebuilds the static
 * MediaPlayer, seeks to the chosen word and sets a seek-bar listener that moves myPos from word to
 * word; two runnables that repost themselves every 100 ms keep the seek bar moving. The
 * highlighted word is shared through Constants.SELECTED_POSITION, which the adapter reads each
 * time it binds a view, so every change to it is followed by building a new adapter.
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

public class MimSakinActivity2 extends AppCompatActivity implements View.OnClickListener {

    private static final String LOG_TAG = "COW";
    /**
     * Static, so all instances share it. initialize resets it to 0, and the next playFirst or play
     * call sets the seek-bar maximum once and then sets it to 1.
     */
    public static int oneTimeOnly = 0;
    public static boolean fromBackButton;
    public static Typeface fontMyriadLight, fontFrench;
    /**
     * Static, so a player left behind by an earlier instance survives; onCreate and initialize
     * release it through mediaPlayerStop before creating a new one.
     */
    private static MediaPlayer mediaPlayer;
    private static MimSakinActivity2 activity;
    private Context context;
    /**
     * Set when a word is tapped. While it is set, the seek-bar listener pauses at the end of that
     * word instead of moving on, and then clears it.
     */
    private boolean item_click;
    private ProgressDialog pDialog;
    private GridView gridView;
    private ArrayList<String> listItems = new ArrayList<>();
    private ArrayList<String> w_id;
    private ArrayList<String> w_word = new ArrayList<>();
    private ArrayList<String> w_time_start = new ArrayList<>();
    private ArrayList<String> w_time_end = new ArrayList<>();
    private int pos = 0;
    private int forwardPosition = -2, backwardPosition = -2;
    private CustomizedAdapter adapter;
    private double startTime = 0;
    private Handler myHandler = new Handler();
    private boolean isPlaying = true, isPaused, isFinished;
    private Handler handler1;
    private Runnable runnable1;
    /**
     * Index of the word being tracked. The seek-bar listener increments it when playback leaves a
     * word's range, and the forward and backward buttons step it by one.
     */
    private int myPos;
    /**
     * Both values are in milliseconds; finalTime holds the track duration once the audio is
     * loaded.
     */
    private double timeElapsed = 0, finalTime = 0;
    private double forwardTime = 500;                   //    milliseconds
    private double backwardTime = 500;                   //    milliseconds
    private Handler durationHandler = new Handler();
    private TextView tvTime, tvDuration, mTitle;
    private SeekBar seekBar;
    private ImageView playImageView;
    private Toolbar toolbar;
    private String chapter, chapter_name;
    /**
     * Polls the player every 100 ms to move the seek bar, switch the instruction text at 28
     * seconds and show the remaining time as mm:ss. Each post starts a chain that keeps reposting
     * itself until onDestroy removes it.
     */
    private Runnable updateSeekBarTime = new Runnable() {

        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            // get time in minutes and seconds
            long timeElapsedSec = TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed);
            Log.d(LOG_TAG, "timeElapsedSec: " + timeElapsedSec);
            // Matches on every tick during that second, about ten times. The adapter picks up the
            // new value only when the grid next binds its views.
            if (timeElapsedSec == 28) {
                Constants.SELECTED_POSITION = 3;
            }
            if (timeElapsedSec >= 28) {
                txv.setText(getResources().getString(R.string.mim_sakin_instruction2));
            } else {
                txv.setText(getResources().getString(R.string.mim_sakin_instruction));
            }
            //get current duration
            double timeRemaining = finalTime - timeElapsed;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                // Example: finalTime 75000 and timeElapsed 12300 leave 62700 ms, so min1 is "1"
                // and sec1 is 62 minus 60, which is 2; after padding, the display reads "01:02".
                String min1 = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
                String sec1 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));
                // Pads single digits so that minutes and seconds each show two places.
                if (min1.length() <= 1) {
                    min1 = "0" + min1;
                }
                if (sec1.length() <= 1) {
                    sec1 = "0" + sec1;
                }
                tvDuration.setText(String.format("%s:%s", min1, sec1));
            }
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };
    /**
     * A second poller, on myHandler, that only moves the seek bar; playFirst and play start it.
     * Each setProgress call also fires the seek-bar listener with fromUser false, and that is what
     * drives word tracking.
     */
    private Runnable UpdateSongTime = new Runnable() {

        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }

    };
    TextView txv;

    /**
     * Returns the most recently created instance, held in a static field until it is destroyed.
     */
    public static MimSakinActivity2 getInstance() {
        return activity;
    }

    /**
     * The order matters here: the static player from any earlier instance is released before a new
     * one is made, the layout is set before any findViewById call, and the JSON loads in the
     * background, so the grid fills only after loading completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 matches no grid position, so no card starts out highlighted.
        Constants.SELECTED_POSITION = -1;
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");
        activity = this;
        context = this;
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        setContentView(R.layout.m_activity_madd);
        txv = findViewById(R.id.textView2);
        txv.setText(getResources().getString(R.string.mim_sakin_instruction));
        initializeDrawer();

        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);
        gridView = findViewById(R.id.gridView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Runs the load on the thread pool where the platform supports it, rather than on the
            // default serial executor.
            new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new TheTask().execute();
        }
        // Tapping a grid cell and tapping its card both lead to gridItemClick.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                gridItemClick(pos);
            }
        });

        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);

        // Steps to the previous word and restarts playback there. From word 0 this gives -1, and
        // the catch in initialize then stops playback and clears the highlight. gridItemClick is
        // not called here, so item_click keeps whatever value it already had.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myPos = myPos - 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(MimSakinActivity2.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });

        // Works like backward but moves one word ahead. Past the last word, the list lookup in
        // initialize fails and its catch resets the screen.
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myPos = myPos + 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(MimSakinActivity2.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });


        Utils.showBannerAd(activity);
    }

    /**
     * Plays a single tapped word: with item_click set, the seek-bar listener pauses as soon as
     * playback leaves that word's range. The new adapter redraws the grid with the tapped card
     * highlighted.
     */
    private void gridItemClick(int pos) {
        this.pos = pos;
        myPos = pos;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            gridView.setActivated(true);
        }
        Constants.SELECTED_POSITION = pos;
        adapter = new CustomizedAdapter(MimSakinActivity2.this, w_word, w_time_start, w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(pos);
        forwardPosition = pos + 1;
        backwardPosition = pos - 1;
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_play_black);

        initialize(pos);
    }

    /**
     * Initializing drawer
     */
    private void initializeDrawer() {
        // Set up the toolbar.
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this, mTitle, "মীম সাকিন ");

        // chapter is read from the launching intent in onCreate. For "ch_11", the up arrow is
        // hidden and the home icon is shown.
        if (chapter.equals("ch_11")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Rebuilds playback for word pos. The old player is released and a new one is created; that
     * new player has not been started, so the else branch sets up the audio, the listeners and the
     * seek. A failure anywhere, including an index outside the word list, lands in the outer
     * catch, which stops the audio and clears the highlight.
     */
    private void initialize(int pos) {
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();

        myPos = pos;

        try {
            // An out-of-range pos throws here and goes straight to the outer catch.
            String currentWord = w_word.get(pos);
            final String timeStart = w_time_start.get(pos);
            final String timeEnd = w_time_end.get(pos);

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(timeStart) * 1000) <= finalTime) {
                    // jump to the start of the selected word; the first element plays from the beginning
                    timeElapsed = Double.parseDouble(timeStart) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                Constants.IS_FIRST = 0;
            } else {

                // Resets the shared playback state, including the static oneTimeOnly, so that
                // playFirst sets the seek-bar maximum again.
                isPlaying = true;
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;

                seekBar = findViewById(R.id.seekBar1);
                seekBar.setClickable(false);

                //play audio
                try {
                    // Releases the bare player made above before taking the one returned for the
                    // "mim_sakin" audio.
                    mediaPlayer.release();
                    mediaPlayer = Utils.initMakhrajAudio("mim_sakin");
                    finalTime = mediaPlayer.getDuration();

                    tvTime = findViewById(R.id.tv_time);
                    // Formats the total length as mm:ss. For example, 75000 ms gives 1 minute and
                    // 75 minus 60, which is 15 seconds, shown as "01:15".
                    String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String sec1 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    if (min.length() <= 1) {
                        min = "0" + min;
                    }
                    if (sec1.length() <= 1) {
                        sec1 = "0" + sec1;
                    }

                    tvTime.setText(String.format("%s:%s", min, sec1));

                    tvDuration = findViewById(R.id.tv_time_duration);
                    seekBar.setMax((int) finalTime);

                    // The listener is set before prepare() so it is in place when the player
                    // reports that it is prepared. It then starts playback and the remaining-time
                    // poller.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                            timeElapsed = mediaPlayer.getCurrentPosition();
                            //set seekbar progress
                            seekBar.setProgress((int) timeElapsed);

                            //repeat yourself that again in 100 miliseconds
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

                // One-element arrays let the anonymous listener change these flags, because
                // captured locals must be effectively final. isSelectedFirst makes sure the
                // highlight is rebuilt only once per word, and isFirst records that the current
                // word has been entered.
                final boolean[] isFirst = {false};
                final boolean[] isSelectedFirst = {true};
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);
                        }

                        // Parse errors and index errors, such as myPos running past the last word,
                        // are swallowed by the empty catch, so word tracking simply stops.
                        try {
                            // The JSON gives start and end in seconds; they are scaled to
                            // milliseconds for comparison with progress. Example: with "3.5" and
                            // "5.2", progress from 3500 to 5200 counts as inside the word, while
                            // 5300 falls outside, and without item_click myPos moves to the next
                            // word. Progress before a word's start, as in a gap, also reaches the
                            // else branch but does nothing, because isFirst is still false.
                            if ((progress >= (Double.parseDouble(w_time_start.get(myPos)) * 1000))
                                    && (progress <= (Double.parseDouble(w_time_end.get(myPos)) * 1000))) {
                                if (isSelectedFirst[0]) {
                                    isFirst[0] = true;
                                    isSelectedFirst[0] = false;

                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new CustomizedAdapter(MimSakinActivity2.this, w_word, w_time_start, w_time_end);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(myPos);

                                }
                            } else {
                                //one cycle/ one item is complete.
                                if (isFirst[0]) {
                                    // A tapped word plays on its own: playback pauses at its end
                                    // and item_click is cleared. isFirst stays set, so the first
                                    // tick after a resume moves myPos on and tracking carries on
                                    // normally.
                                    if (item_click) {
                                        item_click = false;
                                        isPlaying = false;
                                        isPaused = true;
                                        mediaPlayer.pause();
                                    } else {
                                        isFirst[0] = false;
                                        isSelectedFirst[0] = true;
                                        myPos = myPos + 1;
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

                // When the track ends, the highlight is cleared and the flags are reset, so the
                // play button's newPlay starts again from word 0 instead of resuming.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        stop();
                        isPlaying = false;
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);
                        Constants.SELECTED_POSITION = -1;
                        adapter = new CustomizedAdapter(MimSakinActivity2.this, w_word, w_time_start, w_time_end);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(myPos);
                    }
                });



                // playFirst starts the player right away; the seek below then moves it to the
                // chosen word.
                playFirst();


                // When the forward/backward flag is set and the step fits inside the track,
                // playback skips ahead by forwardTime. Otherwise it jumps to the word's start, for
                // example "3.5" seeks to 3500 ms, provided that is not beyond finalTime.
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(timeStart) * 1000) <= finalTime) {
                    // jump to the start of the selected word; the first element plays from the beginning
                    timeElapsed = Double.parseDouble(timeStart) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                Constants.IS_FIRST = 0;
            }
        } catch (Exception e) {
            // Reached for an index outside the loaded list, including any attempt before the JSON
            // has loaded. Playback stops and no card stays highlighted.
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(MimSakinActivity2.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }

        // playFirst set the pause icon; for a tapped word, the play icon is shown instead.
        if (item_click) {
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    /**
     * Starts the current player and the myHandler poller. The seek-bar maximum is set only on the
     * first call after oneTimeOnly has been reset.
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
     * Overload taking a View that just delegates to play().
     */
    public void play(View view) {
        play();
    }

    /**
     * Toggles between pause and resume on the current player and records the state under the
     * "playpause" key, with "1" meaning paused. Every call also posts updateSeekBarTime, which
     * starts another repeating chain alongside any that are already running.
     */
    private void play() {
        //set time elapsed
        timeElapsed = mediaPlayer.getCurrentPosition();
        //set seekbar progress
        seekBar.setProgress((int) timeElapsed);
        //repeat yourself that again in 100 miliseconds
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
     * Handles the play button. A paused player resumes where it stopped. If nothing is paused,
     * IS_FIRST is set so that initialize(0) plays from the start of the track instead of seeking.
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
     * A first back press during playback stops the audio and resets the grid; a later press
     * finishes the activity. When playback is paused, one press only clears isPaused, so the next
     * play restarts from the beginning and the next back press finishes.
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
            adapter = new CustomizedAdapter(MimSakinActivity2.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(0);
        } else if ((mediaPlayer != null) && isPaused) {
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
     * Marks the player as paused so the play button resumes from the same position.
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
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Removes both pollers before releasing the player they read from. The static instance is
     * cleared only if it still points to this activity, so a newer instance is not unset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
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
        if (v.getId() == R.id.ivPlay) {
            newPlay();
        }
    }

    /**
     * Nulls the static field after releasing it, so later null checks treat the player as gone.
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
     * Binds one card per word. Each bind compares its position with Constants.SELECTED_POSITION,
     * which is why callers build a new adapter after changing that value. The adapter keeps the
     * lists it was given, so when onPostExecute replaces the lists, a new adapter is needed.
     */
    private class CustomizedAdapter extends BaseAdapter
    {

        private LayoutInflater inflater = null;
        private ArrayList<String> w_word, w_time_start, w_time_end;
        private Activity activity;

        public CustomizedAdapter(Activity activity, ArrayList<String> w_word, ArrayList<String> w_time_start, ArrayList<String> w_time_end)
        {
            this.inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.activity = activity;
            this.w_word = w_word;
            this.w_time_start = w_time_start;
            this.w_time_end = w_time_end;
        }

        @Override
        public int getCount()
        {
            return w_word.size();
        }

        @Override
        public Object getItem(int position)
        {
            return w_word.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {

            MyViewHolder holder;
            // Reuses the row view and its holder when one is handed back, and inflates a layout
            // only for new rows.
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.m_chss_layout, null);
                holder = new MyViewHolder();
                holder.cardView = convertView.findViewById(R.id.card_view);
                holder.tvName = convertView.findViewById(R.id.txt_word);
                convertView.setTag(holder);
            } else
                holder = (MyViewHolder) convertView.getTag();

            String data = w_word.get(position);

            if (Constants.SELECTED_POSITION == position) {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
            } else {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            }

            Typeface typeface;
            // Chooses which Arabic font file to load according to the API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                typeface = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf");
            else
                typeface = Typeface.createFromAsset(getAssets(), "fonts/arabic/Al_Mushaf.ttf");

            holder.tvName.setTypeface(typeface, Typeface.BOLD);
            holder.tvName.setText(data);


            // A card click goes to the same handler as a grid item click.
            holder.cardView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    gridItemClick(position);
                }
            });

            return convertView;
        }

        private class MyViewHolder
        {
            TextView tvName;
            CardView cardView;
        }
    }

    /**
     * Reads the word-list asset off the main thread, then parses it on the main thread in
     * onPostExecute; a progress dialog is shown in between.
     */
    class TheTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(MimSakinActivity2.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String json = null;
            try {
                InputStream is = getAssets().open("json_files/makhraj/mimsakin.json");
                // Sizes the buffer from available() and fills it with a single read call.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    json = new String(buffer, StandardCharsets.UTF_8);
                else
                    json = new String(buffer, Constants.UTF_8);

            } catch (IOException ex) {
                ex.printStackTrace();
                // If reading fails, null is passed to onPostExecute.
                return null;
            }
            return json;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            pDialog.dismiss();

            // The lists are filled only here, so the adapter and the click handlers have data
            // only after the asset has loaded.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();

            JSONObject jsonObject;
            try {
                // If the whole text fails to parse, the freshly created lists stay empty and no
                // adapter is set.
                JSONArray array = new JSONArray(s);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Each entry is read for id, word, timeStart and timeEnd. An entry that throws
                    // is printed and the loop moves on to the next one.
                    try {
                        jsonObject = array.getJSONObject(i);
                        w_id.add(jsonObject.getString("id"));
                        w_word.add(jsonObject.getString("word"));
                        w_time_start.add(jsonObject.getString("timeStart"));
                        w_time_end.add(jsonObject.getString("timeEnd"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, "" + w_word.size());
                adapter = new CustomizedAdapter(MimSakinActivity2.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }



}
