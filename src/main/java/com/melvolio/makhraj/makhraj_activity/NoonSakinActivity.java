/*
 * Loads a list of Arabic words with start and end times from a bundled JSON asset on a background
 * task, shows them as cards in a grid, and plays one shared audio clip, seeking to the start time
 * of the chosen word. Grid taps, card taps and the forward and backward arrows all go through
 * initialize(position). initialize builds a fresh player, attaches the seekbar and completion
 * listeners, starts playback through playFirst and then seeks. The static mediaPlayer and
 * Constants.SELECTED_POSITION, which the adapter reads to highlight one card, are shared by every
 * path. Two Handlers poll the player every 100 ms to move the seekbar and update the
 * remaining-time label, and onDestroy removes those callbacks and releases the player.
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

public class NoonSakinActivity extends AppCompatActivity implements View.OnClickListener {
    private Context context;

    private TextView mTitle;
    private Toolbar toolbar;
    private GridView gridView;
    private CustomizedAdapter adapter;
    TextView txv;

    private ProgressDialog pDialog;
    private ArrayList<String> listItems = new ArrayList<>();

    public static Typeface fontFrench;
    public static Typeface fontMyriadLight;

    /**
     * Index last picked by gridItemClick; initialize, the arrows and the seekbar listener use
     * myPos instead, which is the word whose time range the seekbar listener watches.
     */
    private int pos = 0;
    private int myPos;
    private String chapter;
    private String chapter_name;

    /**
     * Both are set to the neighbours of a tapped position by gridItemClick and start at -2 before
     * any tap.
     */
    private int forwardPosition = -2;
    private int backwardPosition = -2;

    /**
     * True after a grid or card tap, so the seekbar listener pauses once playback leaves that
     * word's range instead of moving on to the next word.
     */
    private boolean item_click;
    private ImageView playImageView;

    private boolean isPaused;
    /**
     * Set in onCreate and cleared when that instance is destroyed, so getInstance returns the most
     * recently created instance.
     */
    private static NoonSakinActivity activity;
    private static final String LOG_TAG = "COW";

    /**
     * Parallel lists filled by TheTask from the same JSON entry, so index i in each list describes
     * the same word; times are seconds held as strings and are multiplied by 1000 wherever they
     * are compared with player milliseconds.
     */
    private ArrayList<String> w_id;
    private ArrayList<String> w_word = new ArrayList<>();
    private ArrayList<String> w_time_start = new ArrayList<>();
    private ArrayList<String> w_time_end = new ArrayList<>();
    /**
     * Static, so a player left by an earlier instance of this activity can still be released by
     * mediaPlayerStop in a new one.
     */
    private static MediaPlayer mediaPlayer;
    private double startTime = 0;
    private double finalTime = 0;

    private Handler myHandler = new Handler();//for sync seekbar and song time.
    private boolean isPlaying = true;
    private SeekBar seekBar;
    private TextView tvTime, tvDuration;

    private double timeElapsed = 0;
    /**
     * Skip amounts in milliseconds; forwardTime is added to timeElapsed when
     * Constants.FROM_FORWARD_BACKWARD is 1.
     */
    private double forwardTime = 500, backwardTime = 500;
    private Handler durationHandler = new Handler();
    private Handler handler1;
    private Runnable runnable1;
    /**
     * Static guard so seekBar.setMax runs once per fresh player; the first-time branch of
     * initialize resets it to 0.
     */
    public static int oneTimeOnly = 0;
    public static boolean fromBackButton = false;

    public static NoonSakinActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any highlight left in the shared constant, so no card shows as selected until the
        // user picks one.
        Constants.SELECTED_POSITION = -1;
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");
        activity = this;
        context = this;
        // Releases any player still held in the static field before this instance replaces it.
        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        setContentView(R.layout.m_activity_madd);
        txv = findViewById(R.id.textView2);
        txv.setText(getResources().getString(R.string.non_sakin_instruction));

        initializeDrawer();
        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);
        gridView = findViewById(R.id.gridView);

        // On Honeycomb and later, AsyncTask.execute runs tasks one after another, so the thread
        // pool executor lets the JSON load run alongside other tasks.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//execute parallel
        } else {
            new TheTask().execute();//execute serial
        }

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
                // No bounds check here: from position 0 this gives -1, w_word.get(-1) throws
                // inside initialize, and its catch block stops audio and clears the highlight.
                myPos--;
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
                Constants.SELECTED_POSITION = myPos;
                // The adapter is rebuilt so every visible card re-reads
                // Constants.SELECTED_POSITION and the highlight moves to the new word.
                adapter = new CustomizedAdapter(NoonSakinActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past the last word, initialize hits an out-of-range index and falls into its
                // reset path in the same way.
                myPos++;
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }

                Constants.SELECTED_POSITION = myPos;
                adapter = new CustomizedAdapter(NoonSakinActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            }
        });
        Utils.showBannerAd(activity);
    }


    /**
     * Shared handler for grid item clicks and card clicks from the adapter; it highlights the
     * word, records its neighbours, marks the choice as a tap so playback stops at the end of that
     * word, and restarts audio at the word's start time.
     */
    private void gridItemClick(int position) {
        pos = position;
        myPos = pos;


        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            gridView.setActivated(true);
        }

        Constants.SELECTED_POSITION = position;
        adapter = new CustomizedAdapter(NoonSakinActivity.this, w_word, w_time_start, w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(pos);

        forwardPosition = pos + 1;
        backwardPosition = pos - 1;
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        initialize(pos);
    }

    private void initializeDrawer() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        // The custom TextView inside the toolbar shows the title, so the built-in title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(NoonSakinActivity.this, mTitle, "নূন সাকিন ");
        // The intent must carry a "chapter" extra, because equals is called on it directly; for
        // "ch_11" the up arrow is hidden.
        if (chapter.equals("ch_11")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Always releases the current player and creates a new one first, then reads the word's times.
     * If any of the lists has no entry at position, including before TheTask has filled them, get
     * throws and the outer catch resets the screen.
     */
    private void initialize(int position) {
        mediaPlayerStop();

        NoonSakinActivity.mediaPlayer = new MediaPlayer();
        myPos = position;

        try {
            String word = w_word.get(position);
            String timeStart = w_time_start.get(position);
            String timeEnd = w_time_end.get(position);

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                // Seek rules shared with the block after playFirst: a pending forward step adds
                // 500 ms if that stays within the clip, for example 3000 becomes 3500; otherwise,
                // unless the play button asked for a start from zero, the player jumps to the
                // word's start time.
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {//forward button clicked
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed += forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);//forward seekbar and mediaplayer time with specific forward value
                } else {//other past button clicked and itemlist clicked

                    if (Constants.IS_FIRST != 1 && Double.parseDouble(timeStart) * 1000 <= finalTime) {//not first time
                        timeElapsed = Double.parseDouble(timeStart) * 1000;
                        mediaPlayer.seekTo((int) timeElapsed);
                    }
                }
                Constants.IS_FIRST = 0;
            } else {//First time mediaplayer
                // Resets the play state for the new player, including oneTimeOnly so playFirst
                // sets the seekbar maximum again.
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
                    // The new player from Utils.initMakhrajAudio takes the place of the blank one
                    // just released, and its duration becomes finalTime, the seekbar maximum and
                    // the bound for the seeks below.
                    NoonSakinActivity.mediaPlayer = Utils.initMakhrajAudio("noon_sakin_uccharon", ".m4a");
                    finalTime = mediaPlayer.getDuration();

                    tvTime = findViewById(R.id.tv_time);
                    // Splits the duration into whole minutes and leftover seconds, padding each to
                    // two digits: 75000 ms gives 1 and 75 - 60 = 15, shown as "01:15".
                    String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    String hms = String.format("%s:%s",
                            min.length() <= 1 ? "0" + min : min,
                            sec.length() <= 1 ? "0" + sec : sec
                    );
                    tvTime.setText(hms);

                    tvDuration = findViewById(R.id.tv_time_duration);
                    seekBar.setMax((int) finalTime);
                    // When prepared, the listener starts playback, copies the position to the
                    // seekbar and begins the 100 ms updateSeekBarTime loop that keeps the
                    // remaining-time label current.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();

                            timeElapsed = mediaPlayer.getCurrentPosition();//get current position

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

                // One-element arrays, because the anonymous listener below can only capture final
                // variables yet must change these flags. isSelectedFirst lets the highlight be
                // rebuilt once per word, and isFirst records that playback has entered the word's
                // range.
                final boolean[] isFirst = {false};
                final boolean[] isSelectedFirst = {true};

                //seekbar click can control mediaplayer time
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Runs on every progress change, including those posted by the update
                    // runnables, so it follows playback as the audio moves through each word's
                    // time range.
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        //when scroll change in seekbar with listener this function will perform
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);
                        }

                        try {
                            // For a word timed 2.5 to 4.0 seconds this is true for progress 2500
                            // to 4000 ms. On first entry the card is highlighted. After leaving
                            // the range, a tapped word pauses the audio; otherwise myPos moves to
                            // the next word and its range is watched.
                            if (progress >= Double.parseDouble(w_time_start.get(myPos)) * 1000 && progress <= Double.parseDouble(w_time_end.get(myPos)) * 1000) {//will communicate when text selected from seek
                                if (isSelectedFirst[0]) {
                                    isFirst[0] = true;
                                    isSelectedFirst[0] = false;
                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new CustomizedAdapter(NoonSakinActivity.this, w_word, w_time_start, w_time_end);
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

                //on completion of play reset the icon and the selection
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // At the end of the clip the player is stopped, the play icon returns and the
                    // highlight is cleared by setting SELECTED_POSITION to -1 and rebuilding the
                    // adapter.
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        stop();
                        isPlaying = false;
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);
                        Constants.SELECTED_POSITION = -1;
                        adapter = new CustomizedAdapter(NoonSakinActivity.this, w_word, w_time_start, w_time_end);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(myPos);


                    }
                });
                // Playback starts at position 0 and the seek below then moves it; when newPlay has
                // set IS_FIRST to 1 no seek happens, so the clip plays from the start.
                playFirst();
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {//forward button clicked
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed += forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);//forward seekbar and mediaplayer time with specific forward value
                } else {//other past button clicked and itemlist clicked
                    if (Constants.IS_FIRST != 1 && Double.parseDouble(timeStart) * 1000 <= finalTime) {//not first time
                        timeElapsed = Double.parseDouble(timeStart) * 1000;
                        mediaPlayer.seekTo((int) timeElapsed);
                    }
                }
                // Cleared so later taps and arrows seek to their word instead of starting from
                // zero.
                Constants.IS_FIRST = 0;
            }
        } catch (Exception e) {
            // Any failure above, such as an empty or too short list or a bad time string, leaves
            // the player stopped, the play icon shown and no card highlighted.
            stop();

            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(NoonSakinActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }
        if (item_click) {
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }


    //starts playback and keeps the seekbar in sync with the song time
    public void playFirst() {
        // Shows the pause icon, starts the player, reads its duration and position, and begins the
        // 100 ms UpdateSongTime loop. seekBar must already be set, which the first-time branch of
        // initialize does before calling this.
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

    //This Runnable will always update seekbar time
    private Runnable updateSeekBarTime = new Runnable() {
        // Reschedules itself every 100 ms and only stops when onDestroy removes it. Each run
        // copies the player position to the seekbar and shows finalTime minus that position as
        // minutes and seconds.
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            //set time remaing
            double timeRemaining = finalTime - timeElapsed;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                String hms = String.format("%s:%s",
                        String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)),
                        String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long)
                                        timeRemaining)))

                );

                // Pads each part to two digits: 65000 ms remaining formats first as "1:5" and is
                // then shown as "01:05".
                String[] mesArray = hms.split(":");
                String min = mesArray[0];
                String sec = mesArray[1];

                if (min.length() <= 1) {
                    min = "0" + min;
                }

                if (sec.length() <= 1) {
                    sec = "0" + sec;
                }
                hms = String.format("%s:%s", min, sec);
                tvDuration.setText(hms);
            }

            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);

        }
    };

    /**
     * Moves the seekbar to the player position every 100 ms, feeding the seekbar listener that
     * tracks the current word.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };

    //grid view custom adapter class
    private class CustomizedAdapter extends BaseAdapter {
        /**
         * The adapter keeps the list objects it is given, so it shows whatever those lists hold at
         * the time getView runs.
         */
        private Activity activity;
        private LayoutInflater inflater = null;
        private ArrayList<String> w_word;
        private ArrayList<String> w_time_start;
        private ArrayList<String> w_time_end;


        /**
         * Each selection change builds a new adapter, which makes the grid redraw every card
         * against the current Constants.SELECTED_POSITION.
         */
        public CustomizedAdapter(Activity activity, ArrayList<String> w_word,
                                 ArrayList<String> w_time_start,
                                 ArrayList<String> w_time_end) {
            super();
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

            // A recycled view keeps its holder in the tag, so the lookups run once per inflated
            // card.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.m_chss_layout, null);
                holder = new MyViewHolder();

                holder.cardView = convertView.findViewById(R.id.card_view);
                holder.tvName = convertView.findViewById(R.id.txt_word);

                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            String dataItem = w_word.get(position);

            // The selected card gets the select background and switches the instruction text: the
            // second instruction for positions 3 and up, the first one for positions 0 to 2.
            if (Constants.SELECTED_POSITION == position) {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
                Log.e("devuser", "Selected");
                if (position >= 3) {
                    txv.setText(getResources().getString(R.string.non_sakin_instruction2));
                } else {
                    txv.setText(getResources().getString(R.string.non_sakin_instruction));
                }
            } else {
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            }


            // Chooses the Arabic font by platform level and loads it from assets each time a card
            // is bound.
            holder.tvName.setTypeface(Typeface.createFromAsset(getAssets(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "fonts/arabic/Al Qalam Quran Majeed 2.ttf" : "fonts/arabic/Al_Mushaf.ttf"), Typeface.BOLD);
            holder.tvName.setText(dataItem);

            // Card clicks go to gridItemClick, the same handler the grid's item listener uses.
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

    /**
     * Reads the word list off the main thread, showing a progress dialog while it runs, then fills
     * the lists and sets the first adapter on the main thread.
     */
    class TheTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(NoonSakinActivity.this);//create progress dialog on screen task starts
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }


        @Override
        protected String doInBackground(String... urls) {
            // Returns the asset decoded as UTF-8, or null if it cannot be opened or read.
            try {
                //---------------------------open your local json file--------------------------
                InputStream is = NoonSakinActivity.this.getAssets().open("json_files/makhraj/noonsakin.json");
                //--------------------------read data from opened json file-----------------------
                int size = is.available();
                // The buffer is sized from available() and filled by one read call.
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        ? new String(buffer, StandardCharsets.UTF_8)
                        : new String(buffer, Constants.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //--------------------dismiss the progress dialog after reading the json file------------
            pDialog.dismiss();
            // New list objects replace the old ones, so adapters built earlier keep the previous
            // lists; the adapter created below gets the new ones.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();


            try {
                JSONArray jsonArray = new JSONArray(result);
                //-----------------Extract data from json and store into ArrayLists---------
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry needs the keys id, word, timeStart and timeEnd; an entry missing
                    // one is logged and skipped, and the lists stay aligned because that entry
                    // adds to none of them.
                    try {
                        JSONObject json_data = jsonArray.getJSONObject(i);
                        String w_id1 = json_data.getString("id");
                        String w_word1 = json_data.getString("word");
                        String w_time_start1 = json_data.getString("timeStart");
                        String w_time_end1 = json_data.getString("timeEnd");

                        w_id.add(w_id1);
                        w_word.add(w_word1);
                        w_time_start.add(w_time_start1);
                        w_time_end.add(w_time_end1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, "" + w_word.size());
                adapter = new CustomizedAdapter(NoonSakinActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onBackPressed() {

        // Back while playing stops the audio and clears the highlight but stays on screen. Back
        // while paused only clears the paused flag. Any other back press closes the activity.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;

            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(NoonSakinActivity.this, w_word, w_time_start, w_time_end);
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
        // Marks the player as paused so that a later play-button press in newPlay resumes from the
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
        // Both update loops are removed before the player is released, and the static instance is
        // cleared only if it still refers to this activity, so a newer instance stays in place.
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


    /**
     * Only the play icon is registered with this listener; onCreate sets it on ivPlay.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPlay) {
            newPlay();
        }
    }

    private void newPlay() {

        // Toggles playback: it pauses while playing, resumes a paused player from its position,
        // and otherwise sets IS_FIRST to 1 and calls initialize(0) so the clip plays from the
        // beginning with no seek.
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
     * Stops and releases the static player if one exists and always leaves the field null, so
     * callers must create a new player before using it.
     */
    public void mediaPlayerStop() {
        Log.e("devuser", "Media Stop");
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

    public void play(View view) {
        play();
    }

    /**
     * Same toggle as newPlay, but it also stores "playpause" through Utils.putString, "1" when
     * pausing and an empty string when playing. It posts the updateSeekBarTime loop again on every
     * call.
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

            // As in playFirst, the seekbar maximum is set only while oneTimeOnly is still 0.
            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }

            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }


}
