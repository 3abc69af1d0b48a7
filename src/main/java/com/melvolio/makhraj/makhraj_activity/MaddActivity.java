/*
 * Shows a grid of words loaded from a per-chapter JSON asset, each with start and end times in
 * seconds, and plays the chapter's audio while highlighting the word whose time window holds the
 * playback position. TheTask reads the asset off the main thread and fills the word lists, and the
 * grid adapter is rebuilt from them. Tapping a word, or the forward and backward buttons, calls
 * initialize, which creates the player, wires the seek bar and completion listeners and seeks to
 * the word's start. Two Handler loops poll the player every 100 ms to move the seek bar and
 * remaining-time label. The player and the selected index live in static fields (mediaPlayer,
 * Constants.SELECTED_POSITION), so every path reads and resets the same shared state.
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
 * Activity that owns the word grid, the transport buttons and the single shared MediaPlayer; it is
 * also its own click listener for the play button.
 */
public class MaddActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView mTitle;
    private ImageView playImageView;
    private final ArrayList<String> listItems = new ArrayList<>();
    private ProgressDialog pDialog;
    private String chapter, chapter_name;

    private static final String LOG_TAG = "COW";

    private int pos = 0;
    private int forwardPosition = -2;
    private int backwardPosition = -2;
    private ArrayList<String> w_id;
    /**
     * Parallel lists indexed by grid position: entry i of each describes the same word, and the
     * times are decimal seconds kept as strings, converted to milliseconds by multiplying by 1000
     * when compared with the player position.
     */
    private ArrayList<String> w_word = new ArrayList<>(), w_time_start = new ArrayList<>(), w_time_end = new ArrayList<>();

    private Context context;
    private GridView gridView;
    /**
     * Static so a new instance can stop and release the player left by an earlier one before
     * creating its own.
     */
    private static MediaPlayer mediaPlayer;
    private CustomizedAdapter adapter;
    public static Typeface fontFrench;

    /**
     * Guard so seekBar.setMax runs once per initialize; initialize resets it to 0 and playFirst or
     * play sets it back to 1.
     */
    public static int oneTimeOnly = 0;
    public static Typeface fontMyriadLight;
    /**
     * Set when the user taps a single word; the seek bar listener reads it to pause after that
     * word's window ends instead of moving on to the next word.
     */
    private boolean item_click;

    private double startTime = 0, timeElapsed;
    private Handler myHandler = new Handler();

    /**
     * isPlaying and isPaused are kept together by every play, pause and stop path; newPlay uses
     * isPaused to choose between resuming and starting over from word 0.
     */
    private boolean isPlaying = true;
    private boolean isPaused;

    /**
     * Index of the word whose time window the seek bar listener is currently matching; it moves
     * forward by one as playback passes each word's end time.
     */
    private int myPos;

    private double finalTime = 0;

    /**
     * Skip length in milliseconds used when Constants.FROM_FORWARD_BACKWARD is 1; for example,
     * timeElapsed 3000 with a 10000 ms track seeks to 3500.
     */
    private double forwardTime = 500;
    private double backwardTime = 500;

    private TextView tvTime, tvDuration;
    private SeekBar seekBar;
    private Handler durationHandler = new Handler();
    private Handler handler1;
    private Runnable runnable1;
    TextView txv;
    private boolean isFinished;
    /**
     * Last created instance, returned by getInstance and cleared in onDestroy only when it still
     * points to the instance being destroyed, so a newer instance is not wiped by an older one.
     */
    private static MaddActivity activity = null;
    public static boolean fromBackButton;

    /**
     * Returns null before the first onCreate and after the matching onDestroy, so callers must
     * check for null.
     */
    public static MaddActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 means no card is highlighted; the adapter compares each position against this value
        // when it draws.
        Constants.SELECTED_POSITION = -1;
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");

        // The static reference and context are set before anything else so helper calls below can
        // use them.
        activity = MaddActivity.this;
        context = this;
        // Releases any player left in the static field before a fresh one is made, so two players
        // never play at once.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        setContentView(R.layout.m_activity_madd);
        txv = findViewById(R.id.textView2);

        // Fills the header text view with a fixed escaped string joined from several parts; the
        // embedded newlines split it into separate lines.
        txv.setText("\u09ae\u09be\u09a6\u09cd\u09a6 \u0985\u09b0\u09cd\u09a5 : \u099f\u09be\u09a8\u09bf\u09df\u09be \u09aa\u09dc\u09be\u0964"
         + " \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3 \u099f\u09be\u09a8\u09bf\u09df\u09be \u09aa\u09dc\u09be\u0995\u09c7 \u09ae\u09be\u09a6\u09cd\u09a6 \u09ac\u09b2\u09c7\u0964 \u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab \u09e9\u099f\u09bf\n * "
         + "\u09af\u09ac\u09b0\u09c7\u09b0 \u09ac\u09be\u09ae \u09aa\u09be\u09b6\u09c7 \u0996\u09be\u09b2\u09bf \u0986\u09b2\u09bf\u09ab \u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab  \n* "
         + "\u09aa\u09c7\u09b6\u09c7\u09b0 \u09ac\u09be\u09ae \u09aa\u09be\u09b6\u09c7 \u099c\u09af\u09ae\u0993\u09df\u09be\u09b2\u09be \u0993\u09df\u09be\u0993 \u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab \n* "
         + "\u09af\u09c7\u09b0\u09c7\u09b0 \u09ac\u09be\u09ae \u09aa\u09be\u09b6\u09c7 \u099c\u09af\u09ae\u0993\u09df\u09be\u09b2\u09be \u09df\u09be \u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab \n"
         + "\u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab \u09b9\u0987\u09b2\u09c7 \u09a4\u09be\u09b9\u09be\u09b0 \u09a1\u09be\u09a8 \u09a6\u09bf\u0995\u09c7\u09b0 \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u098f\u0995 \u0986\u09b2\u09bf\u09ab \u099f\u09be\u09a8\u09bf\u09df\u09be \u09aa\u09dc\u09bf\u09a4\u09c7 \u09b9\u09df, \u0987\u09b9\u09be\u0995\u09c7 \u09ae\u09a6\u09cd\u09a6\u09c7 \u09a4\u09ac\u09be\u0988 \u09ac\u09b2\u09c7\u0964 \u09ae\u09be\u09a6\u09cd\u09a6\u09c7 \u0986\u099b\u09b2\u09c0 \u0993 \u09ac\u09b2\u09c7\u0964 \u09af\u09c7\u09ae\u09a8: \n* "
         + "\u0996\u09be\u09dc\u09be \u09af\u09ac\u09b0, \u0996\u09be\u09dc\u09be \u09af\u09c7\u09b0, \u0989\u09b2\u09cd\u099f\u09be \u09aa\u09c7\u09b6 \u09b9\u0987\u09b2\u09c7 \u098f\u0995 \u0986\u09b2\u09bf\u09ab \u099f\u09be\u09a8\u09bf\u09df\u09be \u09aa\u09dc\u09bf\u09a4\u09c7 \u09b9\u09df\u0964 \u0987\u09b9\u09be\u0995\u09c7\u0993 \u09ae\u09be\u09a6\u09cd\u09a6\u09c7 \u09a4\u09ac\u09be\u0988 \u09ac\u09b2\u09c7\u0964 \u09af\u09c7\u09ae\u09a8: ");


        // Must run after chapter is read from the intent, since initializeDrawer calls
        // chapter.equals and would throw on a null chapter.
        initializeDrawer();

        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);

        gridView = findViewById(R.id.gridView);

        // w_word and the other word lists stay empty until TheTask.onPostExecute assigns them.
        new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Both this grid listener and the card click listener in getView lead to gridItemClick
        // with the same position.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridItemClick(position);
            }
        });

        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);


        // Steps one word back; if myPos drops below 0, w_word.get throws inside initialize and its
        // catch block stops playback and clears the highlight.
        backward.setOnClickListener(v -> {
            myPos = myPos - 1;

            gridView.setActivated(true);
            Constants.SELECTED_POSITION = myPos;
            // A new adapter is set rather than notifying the old one, so every card redraws with
            // the new SELECTED_POSITION.
            adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
            initialize(myPos);
        });


        // Steps one word forward; past the last word the same exception path in initialize resets
        // the screen.
        forward.setOnClickListener(v -> {
            myPos = myPos + 1;

            // setActivated only exists from this API level, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                gridView.setActivated(true);
            }
            Constants.SELECTED_POSITION = myPos;
            adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
            initialize(myPos);
        });


        // Shown last, after the layout and listeners are in place.
        Utils.showBannerAd(activity);

    }


    // grid item click
    private void gridItemClick(int pos) {

        // pos and myPos both take the tapped index; myPos is the one the seek bar listener follows
        // while playing.
        this.pos = pos;
        myPos = pos;
        gridView.setActivated(true);
        Constants.SELECTED_POSITION = pos;
        adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(pos);

        // Neighbour indexes are stored for later use; they are not bounded here, so they can be -1
        // or equal to the list size.
        forwardPosition = pos + 1;
        backwardPosition = pos - 1;
        // Marks single-word mode before initialize runs, so the seek bar listener pauses at this
        // word's end time.
        item_click = true;
        // The icon is reset to play here, but playFirst inside initialize then switches it to
        // pause once playback starts.
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        initialize(pos);
    }

    // set list adapter
    private class CustomizedAdapter extends BaseAdapter {

        /**
         * Holds references to the caller's lists without copying them, so this adapter reads
         * whatever the activity lists contain.
         */
        private LayoutInflater inflater = null;
        private Activity activity;
        private ArrayList<String> w_word, w_time_start, w_time_end;

        public CustomizedAdapter(Activity a, ArrayList<String> w_word, ArrayList<String> w_time_start, ArrayList<String> w_time_end) {
            inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.activity = a;
            this.w_word = w_word;
            this.w_time_start = w_time_start;
            this.w_time_end = w_time_end;
        }

        @Override
        public int getCount() {
            // Grid size is the word count; an empty list gives an empty grid.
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

        /**
         * Uses the view-holder pattern: a recycled row keeps its holder in the tag, so
         * findViewById runs only when a row is first inflated.
         */
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final MyViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.m_chss_layout, null);

                holder = new MyViewHolder();
                holder.cardView = convertView.findViewById(R.id.card_view);
                holder.tvName = convertView.findViewById(R.id.txt_word);
                convertView.setTag(holder);
            } else
                holder = (MyViewHolder) convertView.getTag();

            String word = w_word.get(position);

            // Highlight choice comes from the shared static index, so all cards must be redrawn
            // whenever it changes.
            if (Constants.SELECTED_POSITION == position) {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
            } else {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            }

            // Picks the word font by API level; the typeface is loaded from assets on every
            // getView call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                holder.tvName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf"), Typeface.BOLD);
            } else {
                holder.tvName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic/Al_Mushaf.ttf"), Typeface.BOLD);
            }

            holder.tvName.setText(word);

            // The card itself gets a click listener because it can consume touches before the
            // grid's item listener would see them.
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


    // time music player initialization
    private void initialize(final int myPos) {
        // Each call starts from a fresh player; the old one is stopped and released first.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        // Stores the index so the seek bar listener, which reads MaddActivity.this.myPos, follows
        // this word.
        this.myPos = myPos;
        try {
            // Reading all three entries first means a bad index throws here, before any player
            // setup, and goes straight to the catch block at the end.
            String word = w_word.get(myPos);
            String time_start = w_time_start.get(myPos);
            String time_end = w_time_end.get(myPos);

            // The player was created just above and has not been started, so it reports not
            // playing and the setup branch below runs.
            if (mediaPlayer.isPlaying()) {
                if ((Constants.FROM_FORWARD_BACKWARD == 1) && ((timeElapsed + forwardTime) <= finalTime)) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = (timeElapsed + forwardTime);
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if ((Constants.IS_FIRST != 1) && ((Double.parseDouble(time_start) * 1000) <= finalTime)) {
                    timeElapsed = Double.parseDouble(time_start) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                Constants.IS_FIRST = 0;
            } else {

                // Resets the playback flags and the setMax guard so this player's duration is
                // applied to the seek bar.
                isPlaying = true;
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;
                seekBar = findViewById(R.id.seekBar1); // make seekbar object
                seekBar.setClickable(false);

                try {
                    mediaPlayer.release();
                    // The empty player is released and replaced by the chapter's audio player from
                    // Utils; its duration in milliseconds becomes the seek bar maximum.
                    mediaPlayer = Utils.initMakhrajAudio(chapter);
                    finalTime = mediaPlayer.getDuration();
                    tvTime = findViewById(R.id.tv_time);          // display audio duration
                    // Splits the duration into minutes and leftover seconds and pads each to two
                    // digits; 75000 ms gives minutes 1 and seconds 75 - 60 = 15, shown as 01:15.
                    String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    tvTime.setText(String.format("%s:%s", minutes.length() <= 1 ? "0" + minutes : minutes, seconds.length() <= 1 ? "0" + seconds : seconds));
                    tvDuration = findViewById(R.id.tv_time_duration);
                    seekBar.setMax((int) finalTime);
                    // The prepared callback starts playback and begins the 100 ms remaining-time
                    // loop.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer arg0) {
                            mediaPlayer.start();
                            timeElapsed = mediaPlayer.getCurrentPosition();
                            seekBar.setProgress((int) timeElapsed);
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    });
                    // prepare is synchronous; the four catches below only log, so a failure leaves
                    // finalTime as set above and execution continues.
                    mediaPlayer.prepare(); // might take long! (for buffering, etc)
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // One-element arrays let the anonymous listener change these flags, since captured
                // locals must be effectively final; they are new for each initialize call, so
                // state does not carry over from the previous player.
                final boolean[] isFirst = {false};
                final boolean[] first = {true};

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek the player; progress set by the polling runnables
                        // just updates the bar.
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);
                        }
                        try {
                            // Checks whether the position lies inside the current word's window;
                            // with timeStart "1.2" and timeEnd "2.0", progress 1200 to 2000 ms
                            // counts as inside.
                            if ((progress >= Double.parseDouble(w_time_start.get(MaddActivity.this.myPos)) * 1000) && (progress <= Double.parseDouble(w_time_end.get(MaddActivity.this.myPos)) * 1000)) {
                                // first[0] makes the highlight redraw happen once per word instead
                                // of on every progress tick inside the window.
                                if (first[0]) {
                                    isFirst[0] = true;
                                    first[0] = false;
                                    Constants.SELECTED_POSITION = MaddActivity.this.myPos;
                                    adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(MaddActivity.this.myPos);
                                }
                            } else if (isFirst[0]) {
                                // After leaving a window it has entered: a tapped word pauses
                                // playback here and clears the flag, while continuous play moves
                                // myPos to the next word and re-arms first[0] for it.
                                if (item_click) {
                                    item_click = false;
                                    isPlaying = false;
                                    isPaused = true;
                                    mediaPlayer.pause();
                                } else {
                                    isFirst[0] = false;
                                    first[0] = true;
                                    // Running past the last word makes the next get throw; the
                                    // empty catch below swallows it, so the highlight simply stops
                                    // moving.
                                    MaddActivity.this.myPos = MaddActivity.this.myPos + 1;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });


                // At the end of the audio the flags, icon and highlight are reset so the next play
                // press goes through newPlay's start-over path.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stop();

                        isPlaying = false;
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);
                        Constants.SELECTED_POSITION = -1;
                        adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(MaddActivity.this.myPos);
                    }
                });
                // Starts playback and the seek bar loop right away, before the seek below moves
                // the position.
                playFirst();

                // Forward skip when requested and still within the track; otherwise, unless
                // IS_FIRST is 1, jumps to the word's start, for example timeStart "2.5" seeks to
                // 2500 ms.
                if ((Constants.FROM_FORWARD_BACKWARD == 1) && ((timeElapsed + forwardTime) <= finalTime)) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = (timeElapsed + forwardTime);
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if ((Constants.IS_FIRST != 1) && ((Double.parseDouble(time_start) * 1000) <= finalTime)) {
                    timeElapsed = Double.parseDouble(time_start) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                // IS_FIRST lasts for a single call, so later word taps seek to their start times
                // again.
                Constants.IS_FIRST = 0;
            }
        } catch (Exception e) {
            // Reached on any exception above, including an index outside the word lists; it leaves
            // the screen with no highlighted word and the play icon shown.
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(this.myPos);
        }
        // In single-word mode the play icon is shown again after setup.
        if (item_click) {
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }


    //   MUSIC PLAYER
    public void playFirst() {
        // Assumes initialize has assigned seekBar and started the player setup; it sets the icon
        // and flags, then starts the 100 ms seek bar loop.
        playImageView.setImageResource(R.mipmap.m_ic_pause_black);
        isPlaying = true;
        isPaused = false;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        // Only the first call after initialize sets the maximum; later calls reuse it.
        if (oneTimeOnly == 0) {
            seekBar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }
        seekBar.setProgress((int) startTime);
        myHandler.postDelayed(UpdateSongTime, 100);
    }


    /**
     * Public entry taking a View that just forwards to the private toggle.
     */
    public void play(View view) {
        play();
    }

    // play pause for both time and paragraph
    private void play() {
        // Reads the player before its null check below, so it needs a live player.
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);

        // Toggles between pause and resume, saving "1" under "playpause" when paused and an empty
        // string when playing through Utils.putString.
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

    // handle new click for pause and play
    private void newPlay() {
        // Handles the play button: pause if playing, resume if paused, otherwise start from word
        // 0.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = false;
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        } else {
            playImageView.setImageResource(R.mipmap.m_ic_pause_black);
            isPlaying = true;
            // A paused player keeps its position, so start resumes it; otherwise a fresh
            // initialize is needed.
            if (isPaused) {
                mediaPlayer.start();
            } else {
                // IS_FIRST of 1 makes initialize skip the seek to word 0's start time, so playback
                // begins from the start of the track.
                Constants.IS_FIRST = 1;
                initialize(0);
            }
            isPaused = false;
        }
    }


    @Override
    public void onBackPressed() {
        // Back press while playing only stops the audio and clears the highlight; a second press
        // is needed to leave the screen.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(0);
        } else if ((mediaPlayer != null) && isPaused) {
            // Back press while paused clears the paused state and keeps the screen open.
            isPaused = false;
            mTitle.setVisibility(View.VISIBLE);
        } else {
            // Only with no active or paused playback does back close the activity.
            if (handler1 != null && runnable1 != null) {
                handler1.removeCallbacks(runnable1);
            }
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops so isPaused lets newPlay resume from the same position.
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
        // Stops without releasing; the release happens in onDestroy through mediaPlayerStop.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling runnables read the player, so they are removed before it is released.
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // Clears the static reference only if no newer instance has replaced it.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Stops only a playing player and leaves it unreleased.
     */
    private void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // The play image is the only view registered with this listener in the shown code.
        if (v.getId() == R.id.ivPlay) {
            newPlay();
        }
    }


    // updates seek bar and remaining time while playing
    private Runnable updateSeekBarTime = new Runnable() {
        // Reposts itself every 100 ms until removed in onDestroy, updating the bar and the
        // remaining-time label.
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);

            // set time remaining
            double timeRemaining = finalTime - timeElapsed;
            // Same minutes and seconds split as the duration label; 65400 ms remaining gives
            // minutes 1 and seconds 5, shown as 01:05.
            String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
            String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));
            tvDuration.setText(String.format("%s:%s", minutes.length() <= 1 ? "0" + minutes : minutes, seconds.length() <= 1 ? "0" + seconds : seconds));

            //repeat again in 100 milliseconds
            durationHandler.postDelayed(this, 100);
        }
    };


    // set initialize drawer
    private void initializeDrawer() {
        // Uses the toolbar as the action bar and hides its default title so the custom title view
        // shows chapter_name instead.
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this, mTitle, chapter_name);
        // For this one chapter id the up arrow is hidden while the home icon stays enabled.
        if (chapter.equals("ch_11")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    // updates seek bar with the current position
    private Runnable UpdateSongTime = new Runnable() {
        // Like updateSeekBarTime but only moves the bar; it also reposts every 100 ms until
        // onDestroy removes it.
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };



    /**
     * Reads the same chapter JSON as TheTask but shows no progress dialog and hands a null result
     * to onPostExecute on an IOException.
     */
    public class ResumeTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String json = null;
            String JSON_FILE = "json_files/makhraj/" + chapter + ".json";
            try {
                InputStream is = getAssets().open(JSON_FILE);
                // available() is taken as the full asset size and a single read fills the buffer.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                // Before KitKat the charset comes from Constants instead of StandardCharsets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    json = new String(buffer, Constants.UTF_8);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return json;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // Runs on the main thread and replaces the lists with new ones, so any adapter built
            // earlier still points to the old lists.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();
            try {
                JSONArray ar = new JSONArray(json);
                int len = ar.length();
                // Each row needs the keys id, word, timeStart and timeEnd; a row that fails is
                // logged and the loop goes on to the next.
                for (int i = 0; i < len; i++) {
                    try {
                        JSONObject row = ar.getJSONObject(i);
                        w_id.add(row.getString("id"));
                        w_word.add(row.getString("word"));
                        w_time_start.add(row.getString("timeStart"));
                        w_time_end.add(row.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, "" + w_word.size());
                adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Started from onCreate; it shows a cancelable progress dialog, reads the chapter asset in the
     * background and builds the first adapter.
     */
    class TheTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background read, so the dialog appears at once.
            pDialog = new ProgressDialog(MaddActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String json = null;
            String JSON_FILE = "json_files/makhraj/" + chapter + ".json";

            try {
                InputStream is = getAssets().open(JSON_FILE);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    json = new String(buffer, Constants.UTF_8);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                // Returns null on a read failure, which then reaches the JSONArray constructor in
                // onPostExecute.
                return null;
            }
            return json;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // The dialog is dismissed first, whether or not the JSON parses.
            pDialog.dismiss();

            // New list objects replace the ones set at field initialisation; later adapters read
            // these new lists.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();
            try {
                JSONArray ar = new JSONArray(json);
                int len = ar.length();
                for (int i = 0; i < len; i++) {
                    try {
                        JSONObject row = ar.getJSONObject(i);
                        w_id.add(row.getString("id"));
                        w_word.add(row.getString("word"));
                        w_time_start.add(row.getString("timeStart"));
                        w_time_end.add(row.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, "" + w_word.size());
                adapter = new CustomizedAdapter(MaddActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // stop and release the media player
    public void mediaPlayerStop() {
        // Stops a playing player, releases it, and leaves the static field null so later null
        // checks see no player.
        Log.e("dev_user", "Media Stop");
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        // Releases a player that was not playing, such as one that was paused, stopped or never
        // started.
        if (mediaPlayer != null)
            mediaPlayer.release();
        // Nulling the field makes mediaPlayer != null checks elsewhere fail until initialize
        // creates a new player.
        mediaPlayer = null;

    }
}
