/*
 * Plays a chapter's recitation audio and highlights, in a grid, the word whose time range holds
 * the playback position. A background task reads the chapter's JSON asset into parallel lists of
 * words and of start and end times in seconds, then builds the grid adapter from them. A tap on a
 * word, the forward and backward arrows and the play button all go through initialize, which
 * recreates the single static MediaPlayer, starts it and seeks to the chosen word's start. Handler
 * runnables update the seek bar every 100 ms, and its listener moves the highlight word by word,
 * or pauses after one word when that word was tapped. The highlighted index lives in the shared
 * Constants.SELECTED_POSITION, which each newly built adapter reads while drawing its cards.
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

public class KolkolahActivity extends AppCompatActivity implements View.OnClickListener{
    private double startTime = 0;
    /**
     * Audio duration in milliseconds as reported by the player; it is the seek bar's maximum and
     * the upper bound checked before the seeks in initialize.
     */
    private double finalTime = 0;
    /**
     * Static, so the seek bar maximum is set in playFirst or play only once, until initialize
     * resets this to 0.
     */
    public static int oneTimeOnly = 0;
    private static final String LOG_TAG = "COW";
    ImageView backward,forward;
    private boolean isPlaying = true;
    private boolean isPaused = false;
    private ImageView playImageView;
    private int pos = 0;
    private int forwardPosition = -2;
    private int backwardPosition = -2;
    private String chapter;
    private String chapter_name;
    TextView txv;
    public static Typeface fontFrench,fontMyriadLight;
    /**
     * Parallel lists: index i of each holds one JSON entry's word, start time and end time, the
     * times as strings of seconds. The loading task replaces them with new lists.
     */
    private ArrayList<String> w_id,w_word=new ArrayList<>(),w_time_start=new ArrayList<>(),w_time_end=new ArrayList<>();
    private ArrayList<String> listItems=new ArrayList<>();
    private GridView gridView;
    private CustomizedAdapter adapter;
    private Toolbar toolbar;
    /**
     * Playback position in ms, and the 500 ms jump applied when Constants.FROM_FORWARD_BACKWARD is
     * 1.
     */
    private double timeElapsed=0,forwardTime=500,backwardTime=500;
    /**
     * myHandler drives UpdateSongTime and durationHandler drives updateSeekBarTime; onDestroy
     * removes both.
     */
    private Handler myHandler=new Handler(),durationHandler = new Handler();
    private SeekBar seekBar;
    private TextView tvTime,tvDuration;
    /**
     * Index of the word now being played or highlighted; the seek bar listener advances it as
     * playback passes each word's end.
     */
    private int myPos;
    private Handler handler1;
    private Runnable runnable1;
    private TextView mTitle;
    private ProgressDialog pDialog;
    private Context context;
    /**
     * Static, so it outlives an activity instance; onCreate and initialize release the previous
     * player through mediaPlayerStop before creating a new one.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Most recently created instance until it is destroyed; getInstance returns null before the
     * first onCreate.
     */
    private static KolkolahActivity activity;
    /**
     * Set by a grid tap; while true, the seek bar listener pauses playback as soon as the tapped
     * word's range ends instead of moving on to the next word, and then clears it.
     */
    private boolean item_click;
    public static boolean fromBackButton = false;


    public static KolkolahActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 matches no grid index, so no card starts out highlighted.
        Constants.SELECTED_POSITION = -1;
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");
        activity = KolkolahActivity.this;
        context = KolkolahActivity.this;
        // A player left over from an earlier instance would keep sounding, so it is released
        // before a new one is created.
        mediaPlayerStop();
        mediaPlayer=new MediaPlayer();
        setContentView(R.layout.m_activity_kolkolah);
        txv = findViewById(R.id.textView2);

        Utils.setMyBanglaText(this, txv, "\u0995\u09cd\u09ac\u09b2\u0995\u09cd\u09ac\u09b2\u09be\u09b9\u09cd\u200c \u09b0 \u09b9\u09b0\u09ab \u09eb\u099f\u09bf\u0964 \u0995\u09cd\u09ac\u09b2\u0995\u09cd\u09ac\u09b2\u09be\u09b9\u09cd\u200c \u09b0 \u0985\u09b0\u09cd\u09a5 \u09a7\u09be\u0995\u09cd\u0995\u09be \u09a6\u09bf\u09df\u09be \u09aa\u09dc\u09be\u0964 \u0642 \u0637 \u0628 \u062c \u062f \u098f\u0987 \u09aa\u09be\u0981\u099a \u09b9\u09b0\u09ab\u09c7 \u099c\u09af\u09ae \u09b9\u0987\u09b2\u09c7 \u0995\u09cd\u09ac\u09b2\u0995\u09cd\u09ac\u09b2\u09be\u09b9\u09cd\u200c \u0995\u09b0\u09bf\u09df\u09be \u09aa\u09dc\u09bf\u09a4\u09c7 \u09b9\u09df, \u0985\u09b0\u09cd\u09a5\u09be\u09ce \u09a7\u09be\u0995\u09cd\u0995\u09be \u09a6\u09bf\u09df\u09be \u09aa\u09dc\u09bf\u09a4\u09c7 \u09b9\u09df\u0964 \u09af\u09c7\u09ae\u09a8,");
        initializeDrawer();
        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);

        gridView = findViewById(R.id.gridView);
        // Reads the asset off the main thread; the word lists stay empty until its onPostExecute
        // runs.
        new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        gridView.setOnItemClickListener((adapterView, view, i, l) -> gridItemClick(i));

        backward=findViewById(R.id.backward);
        forward=findViewById(R.id.forward);

        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the first word this gives -1, so initialize's list lookup throws and its
                // catch stops the audio and clears the highlight.
                myPos=myPos-1;
                gridView.setActivated(true);
                Constants.SELECTED_POSITION = myPos;
                // A new adapter makes the grid redraw every card with the highlight taken from
                // Constants.SELECTED_POSITION.
                adapter = new CustomizedAdapter(KolkolahActivity.this,w_word,w_time_start,w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);

            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Past the last word the index is out of range, and initialize ends in its catch,
                // as in the backward case.
                myPos=myPos+1;
                gridView.setActivated(true);
                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(KolkolahActivity.this,w_word,w_time_start,w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);

            }
        });
        Utils.showBannerAd(activity);
    }

    /**
     * Handles a tap on a grid cell or card: it highlights word i and plays just that word, because
     * item_click makes the seek bar listener pause at the word's end.
     */
    private void gridItemClick(int i){
        pos = i;
        myPos = pos;
        gridView.setActivated(true);
        Constants.SELECTED_POSITION = pos;
        adapter = new CustomizedAdapter(KolkolahActivity.this,w_word,w_time_start,w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(pos);
        forwardPosition = pos +1;
        backwardPosition = pos -1;
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        initialize(pos);
    }

    private void initializeDrawer() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this, mTitle, chapter_name);
        // For chapter ch_12 the up arrow is hidden while the home icon stays shown.
        if (chapter.equals("ch_12")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Restarts playback at word myPos: it drops the old player, loads the chapter audio afresh,
     * starts it and seeks to the word's start. The three lists are read first, so an out-of-range
     * index, including any index while the lists are still empty, goes straight to the outer
     * catch.
     */
    private void initialize(final int myPos){
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        KolkolahActivity.this.myPos = myPos;

        try {
            String word = w_word.get(myPos);
            String timeStart = w_time_start.get(myPos);
            String timeEnd = w_time_end.get(myPos);

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Same seek rules as those applied after playFirst in the other branch.
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed += forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if(Constants.IS_FIRST != 1 && (Double.parseDouble(timeStart) * 1000) <= finalTime){
                    timeElapsed = Double.parseDouble(timeStart) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                Constants.IS_FIRST = 0;
            }else {

                    // Resets the previous run's state so that playFirst sets the seek bar maximum
                    // again.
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
                        mediaPlayer = Utils.initMakhrajAudio(chapter);

                        // Duration in ms, used for the time labels and as the seek bar range.
                        finalTime = mediaPlayer.getDuration();

                        tvTime = findViewById(R.id.tv_time);
                        // Splits the duration into whole minutes and leftover seconds: 75000 ms
                        // gives 1 minute and 75 - 60 = 15 seconds, shown padded as 01:15.
                        String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                        String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                        tvTime.setText(String.format("%s:%s", (min.length() <= 1) ? "0" + min : min, (sec.length() <= 1) ? "0" + sec : sec));

                        tvDuration = findViewById(R.id.tv_time_duration);

                        seekBar.setMax((int) finalTime);


                        // Once the player is prepared, this starts it and begins the 100 ms
                        // remaining-time loop.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mediaPlayer.start();
                                timeElapsed = mediaPlayer.getCurrentPosition();
                                seekBar.setProgress((int) timeElapsed);
                                durationHandler.postDelayed(updateSeekBarTime, 100);
                            }
                        });
                        mediaPlayer.prepare();

                    } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                        e.printStackTrace();
                    }

                    // One-element arrays let the anonymous listener change these flags.
                    // firsttocheck arms the highlight for a new word, and firstime records that
                    // playback has entered the current word's range.
                    final boolean[] firstime = {false};
                    final boolean[] firsttocheck = {true};

                    // Highlights the word whose time range holds the playback position, then moves on to the next word
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                            if (fromUser) {
                                // A drag moves the audio. Progress set by the runnables does not
                                // come from the user and only drives the highlighting below.
                                mediaPlayer.seekTo(progress);
                            }
                            // Any exception here, such as myPos passing the last word, is
                            // swallowed, so the highlight simply stops moving.
                            try {

                                // Times are in seconds, so they are scaled by 1000 to compare with
                                // progress in ms: a word with timeStart 2.5 and timeEnd 3.1 covers
                                // progress 2500 to 3100.
                                if (progress >= ((Double.parseDouble(w_time_start.get(KolkolahActivity.this.myPos))) * 1000) && progress <= ((Double.parseDouble(w_time_end.get(KolkolahActivity.this.myPos))) * 1000)) {

                                    // Only the first tick inside the range rebuilds the adapter,
                                    // not every 100 ms update.
                                    if (firsttocheck[0]) {
                                        firsttocheck[0] = false;
                                        firstime[0] = true;

                                        Constants.SELECTED_POSITION = KolkolahActivity.this.myPos;
                                        adapter = new CustomizedAdapter(KolkolahActivity.this, w_word, w_time_start, w_time_end);
                                        gridView.setAdapter(adapter);
                                        gridView.setSelection(KolkolahActivity.this.myPos);
                                    }
                                } else {
                                    // Leaving the range counts only after playback has been inside
                                    // it, so ticks before the word starts are ignored.
                                    if (firstime[0]) {
                                        if (item_click) {
                                            item_click = false;
                                            isPlaying = false;
                                            isPaused = true;
                                            mediaPlayer.pause();
                                        } else {
                                            firstime[0] = false;
                                            firsttocheck[0] = true;
                                            // Rearms the flags for the next word, so a continuous
                                            // run highlights each word in turn.
                                            KolkolahActivity.this.myPos += 1;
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

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {

                            // At the end of the audio the play icon returns, and redrawing with -1
                            // clears the highlight.
                            stop();
                            isPlaying = false;
                            isPaused = false;
                            mTitle.setVisibility(View.VISIBLE);
                            playImageView.setImageResource(R.mipmap.m_ic_play_black);

                            Constants.SELECTED_POSITION = -1;
                            adapter = new CustomizedAdapter(KolkolahActivity.this, w_word, w_time_start, w_time_end);
                            gridView.setAdapter(adapter);
                            gridView.setSelection(KolkolahActivity.this.myPos);
                        }
                    });


                    // Starts playback; the seek below then moves it to the wanted point.
                    playFirst();
                    // A pending forward or backward flag jumps 500 ms ahead of the current
                    // position. Otherwise, unless IS_FIRST is 1 for a play-all start, playback
                    // seeks to the word's start if that lies within the duration: timeStart 4.25
                    // gives 4250 ms.
                    if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                        Constants.FROM_FORWARD_BACKWARD = 0;
                        timeElapsed += forwardTime;
                        mediaPlayer.seekTo((int) timeElapsed);
                    } else if(Constants.IS_FIRST != 1 && Double.parseDouble(timeStart) * 1000 <= finalTime){
                        timeElapsed = Double.parseDouble(timeStart) * 1000;
                        mediaPlayer.seekTo((int) timeElapsed);
                    }

                    // Both branches clear IS_FIRST, so only the start made by newPlay skips the
                    // seek to the word.
                    Constants.IS_FIRST = 0;
                }

        }catch (Exception e){
            // Reached for an out-of-range index or an unparsable time: stops the audio and clears
            // the highlight.
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);

            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(KolkolahActivity.this,w_word,w_time_start,w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(this.myPos);
        }

        // A tapped word shows the play icon even while it sounds, because playback will pause at
        // the word's end.
        if(item_click){
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    /**
     * Starts the player and the 100 ms UpdateSongTime loop that feeds the seek bar, whose listener
     * then moves the highlight.
     */
    public void playFirst(){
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
     * Once posted, repeats every 100 ms, updating the progress and the remaining-time label, until
     * onDestroy removes it.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            // A 75000 ms track at 12300 ms leaves 62700 ms, which is shown as 01:02.
            double remainingTime = finalTime - timeElapsed;

            String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) remainingTime));
            String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) remainingTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) remainingTime)));
            tvDuration.setText(String.format("%s:%s", (min.length() <= 1) ? "0" + min : min, (sec.length() <= 1) ? "0" + sec : sec));

            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };
    /**
     * Same 100 ms loop on myHandler, but it only moves the seek bar; those progress updates drive
     * the highlighting listener.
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
     * Toggles pause and resume on the current player and records the state in the stored string
     * playpause, which is set to 1 on pause and cleared on resume.
     */
    private void play(){
        timeElapsed = mediaPlayer.getCurrentPosition();
        //set seekbar progress
        seekBar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);

        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            isPlaying = false;
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Utils.putString(getApplicationContext(),"playpause","1");
        }else {
            Utils.putString(getApplicationContext(),"playpause","");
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
     * Handler for the play button: pauses when the player is playing and resumes a paused player.
     * Otherwise it starts a fresh run from word 0 with IS_FIRST set, so initialize plays from the
     * start of the audio instead of seeking.
     */
    private void newPlay(){
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            isPlaying = false;
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }else {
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
        // Back works in steps. While audio plays it stops the audio and clears the highlight;
        // while paused it only clears the paused flag; only a further press finishes the activity.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(0);
        }  else if (mediaPlayer != null && isPaused) {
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
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            isPlaying = false;
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    @Override
    public void onStop() {
        // Stops only a playing player; the release happens in onDestroy.
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

    }

    @Override
    protected void onDestroy() {
        // Removing both runnables ends the 100 ms loops before the player they read is released.
        super.onDestroy();
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // Clears the static reference only if no newer instance has replaced it.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Stops the audio but keeps the player object; releasing is left to mediaPlayerStop.
     */
    private void stop(){
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.ivPlay) {
            newPlay();
        }
    }

    /**
     * Releases the static player and nulls the field, so a new MediaPlayer must be created before
     * the next use, as onCreate and initialize do.
     */
    public void mediaPlayerStop() {
        Log.e("tarikul", "Stoped");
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
     * Draws one card per word and gives the card at Constants.SELECTED_POSITION the selected
     * background. A new instance is built each time the highlight changes.
     */
    private class CustomizedAdapter extends BaseAdapter {
        private Activity activity;
        private ArrayList<String> w_word,w_time_start,w_time_end;
        private LayoutInflater inflater=null;

        public CustomizedAdapter(Activity a, ArrayList<String> word, ArrayList<String> start, ArrayList<String> end) {
            inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            activity = a;
            w_word = word;
            w_time_start = start;
            w_time_end = end;
        }
        @Override
        public int getCount() {
            return w_word.size();
        }

        @Override
        public Object getItem(int i) {
            return w_word.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            View vi = view;
            final MyViewHolder holder;
            // Recycled views keep their holder in the tag, so the view lookups run only when a
            // card is inflated.
            if(view == null) {
                vi = inflater.inflate(R.layout.m_chs_list_item, null);
                holder = new MyViewHolder();
                holder.cardView =  vi.findViewById(R.id.card_view);
                holder.tvName =  vi.findViewById(R.id.txt_word);
                vi.setTag(holder);
            }else{
                holder=(MyViewHolder)vi.getTag();
            }
            final String w = w_word.get(i);
            if (Constants.SELECTED_POSITION == i){
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
            }else holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            // Loads the Arabic font from assets on every bind and picks the file by SDK level.
            Typeface face = Typeface.createFromAsset(getAssets(), android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 ? "fonts/arabic/Al Qalam Quran Majeed 2.ttf" : "fonts/arabic/Al_Mushaf.ttf");
            holder.tvName.setTypeface(face, Typeface.BOLD);
            holder.tvName.setText(w);
            // Card taps go to gridItemClick, just as grid item clicks do.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gridItemClick(i);
                }
            });
            return vi;
        }

        private class MyViewHolder{
            TextView tvName;
            CardView cardView;
        }
    }

    // Loads the chapter's word timings from the bundled JSON asset
    public class ResumeTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {

            try {
                // Reads the whole asset in one call, sizing the buffer with available().
                InputStream is = getAssets().open("json_files/makhraj/" + chapter + ".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json;
                // StandardCharsets needs API 19; older devices use the charset constant from
                // Constants.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                }else {
                    json = new String(buffer, Constants.UTF_8);
                }
                return json;
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // New lists replace the old ones. Adapters keep the lists they were given, so a new
            // adapter is built below.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0,len= jsonArray.length();i < len;i++) {
                    // A failing entry is logged and the loop goes on with the next one.
                    try {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        w_id.add(jsonObject2.getString("id"));
                        w_word.add(jsonObject2.getString("word"));
                        w_time_start.add(jsonObject2.getString("timeStart"));
                        w_time_end.add(jsonObject2.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                Log.d(LOG_TAG, "" + w_word.size());
                //Here We set our customized adapter to this GridView
                adapter = new CustomizedAdapter(KolkolahActivity.this,w_word,w_time_start,w_time_end);
                gridView.setAdapter(adapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Reads the chapter's word list from the assets and fills the grid. Until onPostExecute runs
     * the lists are empty, and a tap before then ends in initialize's catch.
     */
    class TheTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // A cancelable wait dialog, shown until onPostExecute dismisses it.
            pDialog = new ProgressDialog(KolkolahActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {

            try {
                // The asset is named after the chapter extra: chapter ch_12 opens
                // json_files/makhraj/ch_12.json.
                InputStream is = getAssets().open("json_files/makhraj/" + chapter + ".json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                }else {
                    json = new String(buffer, Constants.UTF_8);
                }
                return json;
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(result);

                for (int i = 0,len= jsonArray.length();i < len;i++) {
                    try {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        w_id.add(jsonObject2.getString("id"));
                        w_word.add(jsonObject2.getString("word"));
                        // Times stay strings here and are parsed with Double.parseDouble only when
                        // initialize or the seek bar listener compares them.
                        w_time_start.add(jsonObject2.getString("timeStart"));
                        w_time_end.add(jsonObject2.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                Log.d(LOG_TAG, "" + w_word.size());
                //Here We set our customized adapter to this GridView

                adapter = new CustomizedAdapter(KolkolahActivity.this,w_word,w_time_start,w_time_end);
                // From here grid taps can reach gridItemClick with valid indices into the filled
                // lists.
                gridView.setAdapter(adapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

}
