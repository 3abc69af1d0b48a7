/*
 * Loads a chapter's word list from a JSON asset into a grid and plays the chapter's audio,
 * highlighting whichever word's time range the playback position falls in. onCreate reads the
 * chapter key from the intent, starts TheTask to fill the parallel word and time lists off the
 * main thread, and routes grid taps and the forward and backward arrows through code that sets
 * Constants.SELECTED_POSITION, rebuilds the adapter and calls initialize. initialize replaces the
 * static MediaPlayer with the chapter's player from Utils.initMakhrajAudio, starts it with
 * playFirst and seeks to the chosen word's start. A SeekBar listener, fed by two 100 ms runnables,
 * moves the highlight forward word by word, or pauses after a tapped word. The MediaPlayer and the
 * activity reference are static, so mediaPlayerStop runs before each new player is assigned.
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

import androidx.appcompat.app.ActionBar;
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

public class JojomActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Tag for the Log.d calls that report how many words were parsed from the chapter JSON.
     */
    private static final String LOG_TAG = "COW";
    /**
     * Playback position in milliseconds, written by playFirst, play and UpdateSongTime and pushed
     * into the seek bar's progress.
     */
    private double startTime = 0.0;

    private ProgressDialog pDialog;
    private Toolbar toolbar;
    private SeekBar seekBar;
    private TextView tvTime;
    private TextView tvDuration;
    /**
     * Set when a single word is tapped; the seek-bar listener then pauses once playback leaves
     * that word's range instead of moving on, and clears the flag.
     */
    private boolean item_click;
    /**
     * Shared across instances, so onCreate and initialize call mediaPlayerStop to release any
     * earlier player before assigning a new one.
     */
    private static MediaPlayer mediaPlayer;
    private String chapter,chapter_name;
    /**
     * isPaused decides what the play button does: newPlay resumes the existing player when it is
     * true and restarts through initialize(0) when it is false.
     */
    private boolean isPlaying = true, isPaused;
    private ArrayList<String> w_id;
    /**
     * w_word, w_time_start and w_time_end are parallel: index i of each comes from the same JSON
     * entry, and the times are multiplied by 1000 to compare with player milliseconds.
     */
    private ArrayList<String> w_word = new ArrayList<>();
    private ArrayList<String> w_time_start = new ArrayList<>();
    private ArrayList<String> w_time_end = new ArrayList<>();
    private ImageView playImageView;

    private GridView gridView;
    private CustomizedAdapter adapter;
    /**
     * Static reference returned by getInstance; assigned in onCreate and cleared in onDestroy only
     * if it still points at the destroyed instance.
     */
    private static JojomActivity activity;

    /**
     * Returns the most recently created instance, which is set in onCreate and cleared when it is
     * destroyed.
     */
    public static JojomActivity getInstance() {
        return activity;
    }

    private Runnable runnable1;
    private Handler handler1;
    /**
     * Index of the current word, moved by the arrows, by grid taps and by the seek-bar listener
     * when playback passes a word's end.
     */
    private int myPos;

    TextView txv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SELECTED_POSITION is a shared static, so it is reset to -1 here so that no card is
        // highlighted from a value left by another screen.
        Constants.SELECTED_POSITION = -1;
        chapter = getIntent().getStringExtra("chapter");
        chapter_name = getIntent().getStringExtra("chapter_name");
        activity=this;
        // Because mediaPlayer is static, a player left by an earlier instance is stopped and
        // released before the new one is created.
        mediaPlayerStop();
        mediaPlayer=new MediaPlayer();
        setContentView(R.layout.m_activity_jojom);


        txv=findViewById(R.id.textView2);
        String s="\u099c\u09af\u09ae\u0993\u09df\u09be\u09b2\u09be \u09b9\u09b0\u09ab\u0964 \u09a4\u09be\u09b9\u09be\u09b0 \u09a1\u09be\u09a8 \u09a6\u09bf\u0995\u09c7\u09b0 \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u098f\u0995\u09a4\u09cd\u09b0\u09c7 \u098f\u0995\u09ac\u09be\u09b0 \u09aa\u09dc\u09be \u09af\u09be\u09df\u0964 \u09af\u09c7\u09ae\u09a8,";

        txv.setText(s);
        Utils.setMyBanglaText(this,txv,s);
        // Call Toolbar
        initializeDrawer();

        playImageView = findViewById(R.id.ivPlay);
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        playImageView.setOnClickListener(this);
        gridView = findViewById(R.id.gridView);

        // Runs on the thread pool instead of the default serial executor. Until it finishes,
        // w_word is empty, so an arrow or play tap makes initialize fail on w_word.get and fall
        // into its catch block.
        new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridItemClick(position);
            }
        });

        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);

        // myPos is decremented without a lower bound; from 0 it becomes -1, w_word.get(-1) throws
        // inside initialize and its catch clears the highlight.
        backward.setOnClickListener(v -> {

            myPos--;
            gridView.setActivated(true);
            Constants.SELECTED_POSITION = myPos;
            adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
            initialize(myPos);
        });

        // myPos is incremented without an upper bound; past the last word w_word.get throws inside
        // initialize, whose catch resets the grid and play icon.
        forward.setOnClickListener(v -> {

            myPos++;
            gridView.setActivated(true);
            Constants.SELECTED_POSITION = myPos;
            adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
            initialize(myPos);
        });

        Utils.showBannerAd(activity);
    }

    /**
     * A new adapter is built instead of refreshing the old one, so every card re-reads
     * SELECTED_POSITION when it is bound. item_click makes playback stop at the end of this one
     * word.
     */
    private void gridItemClick(int position) {
        myPos=position;
        gridView.setActivated(true);
        Constants.SELECTED_POSITION = position;
        adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
        gridView.setAdapter(adapter);
        gridView.setSelection(position);
        item_click = true;
        // playFirst inside initialize switches to the pause icon, but the item_click check at the
        // end of initialize sets the play icon again.
        playImageView.setImageResource(R.mipmap.m_ic_play_black);
        initialize(position);
    }


    private TextView mTitle;
    /**
     * Sets the toolbar as the action bar and shows chapter_name in the custom title view. The
     * intent must carry a "chapter" extra, because a null chapter makes chapter.equals throw.
     */
    private void initializeDrawer() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar actionBar = getSupportActionBar();

        //hide toolbar text
        actionBar.setDisplayShowTitleEnabled(false);

        //set toolbar title
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        Utils.setMyBanglaText(this,mTitle,chapter_name);

        // hide back arrow
        if (chapter.equals("ch_11")) {
            // Only for chapter "ch_11": the up arrow is hidden and the home icon is shown.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * AsyncTask to get data from JSON
     */
    class TheTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the load. The dialog is cancelable, but nothing links
            // cancelling it to the task, so the load still completes and onPostExecute still runs.
            pDialog = new ProgressDialog(JojomActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String json = null;
            try {
                // The asset path comes from the chapter key, for example "ch_11" reads
                // json_files/makhraj/ch_11.json. An IOException returns null.
                InputStream inputStream = getAssets().open("json_files/makhraj/" + chapter + ".json");
                // The buffer is sized from available() and filled by a single read call, so the
                // whole asset is expected to arrive in that one read.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();

                // Both branches decode as UTF-8; StandardCharsets exists only from API 19
                // (KitKat), so older devices use Constants.UTF_8 instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    json = new String(buffer, Constants.UTF_8);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return json;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread after the read, so it can dismiss the dialog and set the grid
            // adapter directly.
            pDialog.dismiss();
            // Fresh lists are created instead of clearing the old ones, so adapters built earlier
            // keep their old references; the adapter built below gets these new lists.
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();
            JSONObject jsonObject;
            try {
                // Malformed JSON goes to the outer catch, leaving the lists empty and the grid
                // without a new adapter.
                JSONArray arr = new JSONArray(s);

                for (int i = 0; i < arr.length(); i++) {
                    // Keys are read in the order id, word, timeStart, timeEnd. A missing key ends
                    // that entry at that key, so the lists added to before it already hold that
                    // entry's earlier values and the lists can differ in length.
                    try {
                        jsonObject = arr.getJSONObject(i);
                        w_id.add(jsonObject.getString("id"));
                        w_word.add(jsonObject.getString("word"));
                        w_time_start.add(jsonObject.getString("timeStart"));
                        w_time_end.add(jsonObject.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, "" + w_word.size());
                adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeats TheTask's load without a progress dialog, replacing the four lists and the grid
     * adapter in onPostExecute. As a non-static inner class it needs an outer activity instance.
     */
    public class ResumeTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String json = null;
            try {
                InputStream inputStream = getAssets().open("json_files/makhraj/" + chapter + ".json");
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    json = new String(buffer, Constants.UTF_8);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return json;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            w_id = new ArrayList<>();
            w_word = new ArrayList<>();
            w_time_start = new ArrayList<>();
            w_time_end = new ArrayList<>();
            JSONObject jsonObject;
            try {
                JSONArray arr = new JSONArray(s);

                for (int i = 0; i < arr.length(); i++) {
                    try {
                        jsonObject = arr.getJSONObject(i);
                        w_id.add(jsonObject.getString("id"));
                        w_word.add(jsonObject.getString("word"));
                        w_time_start.add(jsonObject.getString("timeStart"));
                        w_time_end.add(jsonObject.getString("timeEnd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(LOG_TAG, "" + w_word.size());
                adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
                gridView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A custom BaseAdapter to display the word cards in this activity's grid
     */
    private class CustomizedAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private ArrayList<String> w_word;
        private ArrayList<String> w_time_start;
        private ArrayList<String> w_time_end;
        private Activity activity;

        /**
         * Stores the given list references as they are, so later reassignments of the activity's
         * fields don't reach this adapter; a new adapter must be built to see them.
         */
        public CustomizedAdapter(Activity a, ArrayList<String> word, ArrayList<String> start, ArrayList<String> end) {
            inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            activity = a;
            w_word = word;
            w_time_start = start;
            w_time_end = end;
        }

        @Override
        public int getCount() {
            // Sizing comes from w_word alone; the time lists are assumed to be at least as long.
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
            View vi = convertView;
            MyViewHolder holder;
            // Uses the view-holder pattern: a new card is inflated only when no recycled view is
            // offered, otherwise the holder saved in its tag is reused.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.m_chs_list_item, null);
                holder = new MyViewHolder();
                holder.cardView = vi.findViewById(R.id.card_view);
                holder.tvName = vi.findViewById(R.id.txt_word);

                vi.setTag(holder);
            } else {
                holder = (MyViewHolder) vi.getTag();
            }

            String word_val = w_word.get(position);
            // Exactly one card, the one at SELECTED_POSITION, gets the selected background; -1
            // highlights none.
            if(Constants.SELECTED_POSITION == position){
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_select);
            }else{
                holder.cardView.setBackgroundResource(R.drawable.m_cardview_click);
            }
            // Picks the Arabic font by API level: JELLY_BEAN_MR2 (API 18) and later load one
            // asset, older devices the other, and both are applied bold.
            holder.tvName.setTypeface(Typeface.createFromAsset(getAssets(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "fonts/arabic/Al Qalam Quran Majeed 2.ttf" : "fonts/arabic/Al_Mushaf.ttf"), Typeface.BOLD);
            holder.tvName.setText(word_val);

            // The listener is reset on every bind, so a recycled card always sends its current
            // position to gridItemClick, the same path the grid's item listener uses.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridItemClick(position);
                }
            });
            return vi;
        }

        // This inner class specifies each layout item of the list view (i.e. grid view card items)
        private class MyViewHolder {
            CardView cardView;
            TextView tvName;
        }

    }

    /**
     * Releases the old player and sets up playback for the word at position. The new MediaPlayer
     * assigned here is idle and not playing, so the isPlaying check below takes its else branch,
     * which loads the chapter audio and seeks to the word.
     */
    private void initialize(int position) {
        mediaPlayerStop();
        mediaPlayer=new MediaPlayer();
        myPos = position;
        try {
            // A position outside the list throws IndexOutOfBoundsException here, which the catch
            // at the end turns into a reset of the grid and play icon.
            String word_val = w_word.get(position);
            String time_s = w_time_start.get(position);
            String time_e = w_time_end.get(position);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && Double.parseDouble(time_s) * 1000 <= finalTime) {
                    timeElapsed = Double.parseDouble(time_s) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                Constants.IS_FIRST = 0;
            } else {
                // Resets play state and the one-time seek-bar max flag because a fresh player is
                // about to be created.
                isPlaying = true;
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;


                seekBar = findViewById(R.id.seekBar1);
                seekBar.setClickable(false);

                try {
                    // The placeholder player is released and replaced by the chapter's player;
                    // getDuration gives milliseconds, which become the seek bar's maximum.
                    mediaPlayer.release();
                    mediaPlayer = Utils.initMakhrajAudio(chapter);

                    // Read the current duration from mediaPlayer
                    finalTime = mediaPlayer.getDuration();

                    // Organize time components
                    tvTime = findViewById(R.id.tv_time);
                    // Example: finalTime 75000 ms gives min "1" and sec 75 - 60 = 15, and each is
                    // padded to two digits, so the label shows "01:15".
                    String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    tvTime.setText(String.format("%s:%s", min.length() <= 1 ? "0" + min : min, sec.length() <= 1 ? "0" + sec : sec));

                    tvDuration = findViewById(R.id.tv_time_duration);

                    // Setup the seek-bar
                    seekBar.setMax((int) finalTime);  // This also means end of playing time

                    // The listener is set before prepare(). When it runs, it starts playback and
                    // begins the 100 ms updateSeekBarTime loop that refreshes the progress and the
                    // remaining-time label.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                            timeElapsed = mediaPlayer.getCurrentPosition();
                            seekBar.setProgress((int) timeElapsed);

                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    });

                    // Any of the four caught exceptions is only logged, and the method goes on to
                    // install the listeners and call playFirst.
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


                // One-element arrays let the anonymous listener change the flags. isSelectedFirst
                // true means the next in-range progress should highlight myPos; isFirst true means
                // the word's range has been entered, so leaving it should act.
                final boolean[] isFirst = {false};
                final boolean[] isSelectedFirst = {true};
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // fromUser is true only for a user drag, so only drags move the player.
                        // Progress set by the update runnables does not seek.
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);
                        }

                        // Any exception, such as myPos past the end of the lists or a time string
                        // that doesn't parse, is swallowed so progress updates keep coming.
                        try {
                            // Example: timeStart "1.5" and timeEnd "2.2" give a 1500 to 2200 ms
                            // window; progress 1800 highlights myPos once, because isSelectedFirst
                            // is cleared at the same time.
                            if (progress >= Double.parseDouble(w_time_start.get(myPos)) * 1000 && progress <= Double.parseDouble(w_time_end.get(myPos)) * 1000) {
                                if (isSelectedFirst[0]) {
                                    isFirst[0] = true;
                                    isSelectedFirst[0] = false;
                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(myPos);
                                }
                            } else {
                                // Leaving the window after entering it either pauses, for a tapped
                                // word, or advances myPos and re-arms both flags. For example,
                                // progress 2300 after word 3's window makes myPos 4, and word 4's
                                // window then highlights card 4.
                                if (isFirst[0]) {
                                    if (item_click) {
                                        item_click = false;
                                        isPlaying = false;
                                        isPaused = true;
                                        mediaPlayer.pause();
                                    } else {
                                        isFirst[0] = false;
                                        isSelectedFirst[0] = true;
                                        myPos = myPos+1;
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


                // On natural completion the highlight is cleared (SELECTED_POSITION -1) and the
                // play icon is restored; stop() does nothing here unless the player is still
                // playing.
                mediaPlayer.setOnCompletionListener(mp -> {
                    stop();
                    isPlaying = false;
                    isPaused = false;


                    mTitle.setVisibility(View.VISIBLE);
                    playImageView.setImageResource(R.mipmap.m_ic_play_black);
                    Constants.SELECTED_POSITION = -1;
                    adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
                    gridView.setAdapter(adapter);
                    gridView.setSelection(myPos);
                });

                // Start playback
                playFirst();

                // For forward button
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    // With FROM_FORWARD_BACKWARD 1 the player jumps forwardTime (500 ms) ahead if
                    // that stays within the duration. Otherwise, unless IS_FIRST is 1, it seeks to
                    // the word's start; for example timeStart "3.25" seeks to 3250 ms.
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else if (Constants.IS_FIRST != 1 && Double.parseDouble(time_s) * 1000 <= finalTime) {
                    timeElapsed = Double.parseDouble(time_s) * 1000;
                    mediaPlayer.seekTo((int) timeElapsed);
                }
                // IS_FIRST is cleared so later taps and arrows seek to their word; only newPlay
                // sets it back to 1.
                Constants.IS_FIRST = 0;
            }
        }
        catch (Exception e){
            // Reached for an out-of-range position or any other failure above; playback is stopped
            // and the grid is redrawn with nothing selected.
            stop();
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);

            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }

        // A tapped word keeps the play icon even though audio is playing; the listener pauses
        // playback when that word ends.
        if (item_click) {
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }

    }

    /**
     * Back acts in stages. While playing, it stops playback and resets the grid to the first card.
     * While paused, it only clears isPaused. Otherwise it removes runnable1 and finishes.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            // Public static flag set only when back stops playback; initialize sets it to false
            // again.
            fromBackButton = true;
            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);

            Constants.SELECTED_POSITION = -1;
            adapter = new CustomizedAdapter(JojomActivity.this, w_word, w_time_start, w_time_end);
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
        // Pausing here sets isPaused, so the play button later resumes with start() instead of
        // restarting through initialize(0).
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = false;
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both update loops are removed before the player is released, because each runnable calls
        // mediaPlayer.getCurrentPosition and mediaPlayerStop leaves the static field null.
        myHandler.removeCallbacks(UpdateSongTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        // A newer instance may already have replaced the static reference, so it is cleared only
        // if it still points at this one.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Stops without releasing, and only when the player is playing; a null or idle player is left
     * as it is.
     */
    private void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the play image is registered with this listener, so ivPlay is the only case.
        switch (v.getId()) {
            case R.id.ivPlay:
                newPlay();
                break;
        }
    }

    public static boolean fromBackButton;
    private Handler durationHandler = new Handler();
    /**
     * Each run copies the player position into the seek bar, which feeds the word-tracking
     * listener, and shows the time remaining. Example: finalTime 75000 and timeElapsed 12000 leave
     * 63000 ms, shown as "01:03". It reposts itself until onDestroy removes it.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            //set time remaing
            double timeRemaining = finalTime - timeElapsed;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
                String sec = String.valueOf((TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));
                tvDuration.setText(String.format("%s:%s", min.length() <= 1 ? "0" + min : min, sec.length() <= 1 ? "0" + sec : sec));
            }
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };
    /**
     * Both are milliseconds stored as doubles and cast to int for the seek bar and seekTo.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * forwardTime is the 500 ms jump used when Constants.FROM_FORWARD_BACKWARD is 1.
     */
    private double forwardTime = 500, backwardTime = 500;

    /**
     * Starts the current player and shows the pause icon. The seek-bar max is set only while
     * oneTimeOnly is 0, which initialize resets for each new player, and the 100 ms UpdateSongTime
     * loop begins.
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
     * Takes a View so it can serve as a click handler; v is ignored and the work is done by
     * play().
     */
    public void play(View v) {
        play();
    }

    /**
     * Toggles pause and resume on the current player. The "playpause" preference is stored as "1"
     * after pausing and as an empty string after resuming. Each call also posts updateSeekBarTime.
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
            Utils.putString(this.getApplicationContext(), "playpause", "1");
        } else {
            Utils.putString(this.getApplicationContext(), "playpause", "");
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
     * If playing, it pauses. If paused, it resumes with start(). Otherwise it starts fresh from
     * word 0.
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
                // IS_FIRST 1 makes initialize skip seeking to word 0's start, so playback begins
                // wherever the new player starts.
                Constants.IS_FIRST = 1;
                initialize(0);
            }
            isPaused = false;
        }
    }

    /**
     * Static guard so the seek-bar max is set once per player; playFirst and play set it to 1 and
     * initialize sets it back to 0.
     */
    public static int oneTimeOnly;

    //handler to change seekBarTime
    private Handler myHandler = new Handler();

    //set the progress of the seekBar based on the song playing
    private Runnable UpdateSongTime = new Runnable() {
        // Moves only the seek-bar progress from the player position every 100 ms. It is started by
        // playFirst and play and removed in onDestroy.
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Stops a playing player, releases it and sets the static field to null, so callers must
     * assign a new player before using it; with a null field it only logs.
     */
    public void mediaPlayerStop(){
        Log.e("Sam", "Media Stop");
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        mediaPlayer=null;
    }
}
