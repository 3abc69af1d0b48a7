/*
 * Plays the makhraj audio clips listed in an asset JSON file one item at a time. An item can be
 * picked from a grid in a side drawer, stepped through with back and forward buttons or left and
 * right swipes, and scrubbed with a seek bar that shows the remaining time. onCreate starts
 * TheTask, which parses the JSON into four parallel lists off the main thread and then calls
 * initialize for the starting index once the grid adapter is set. initialize loads and starts a
 * clip, while initializeAfterSwipe loads one but leaves it paused; both first release the shared
 * static MediaPlayer through mediaPlayerStop. The index fields forwardPosition, backwardPosition
 * and pos must be kept in step by every navigation path, and lifecycle callbacks use a stored
 * "playpause" preference to remember whether the user paused.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melvolio.makhraj.adapter.PlayerAdapter;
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
 * Receives onSwipe and onDoubleTap from the SimpleGestureFilter built at the end of onCreate,
 * which sees every touch through dispatchTouchEvent.
 */
public class MakhrajPlayerActivity extends AppCompatActivity implements SimpleGestureFilter.SimpleGestureListener {

    private GridView gridView;

    private DrawerLayout mDrawerLayout;

    private ActionBarDrawerToggle mDrawerToggle;

    private SeekBar seekBar;

    private int soundId;

    private PlayerAdapter adapter;

    private ImageView ivDraw;
    private LinearLayout leftDrawer;
    private Toolbar toolbar;
    private TextView mTitle;



    /**
     * Starting item index taken from the "position" intent extra, defaulting to 0 when the extra
     * is absent.
     */
    private int position;
    /**
     * Parallel lists, where one index refers to the same JSON entry in all four. TheTask fills
     * them in the background, and initialize, initializeAfterSwipe and the grid adapter read them
     * by index.
     */
    private ArrayList<String> word_id;
    private ArrayList<String> word_name;
    private ArrayList<String> word_meaning;
    private ArrayList<String> word_audio;



    ImageView playImageView;
    private TextView tvTime;
    private TextView tvDuration;
    private TextView tv_title_arabic;
    private TextView tv_title_bangla;


    Context context;
    private ProgressDialog pDialog;


    /**
     * Static, so a single player is shared by every instance of this activity. mediaPlayerStop
     * releases it and sets it to null before each new clip is loaded.
     */
    private static MediaPlayer mediaPlayer;

    public static boolean fromBackButton = false;

    float leftVolume = 1.0f;
    float rightVolume = 1.0f;




    private SimpleGestureFilter detector;

    String swipeText = "";


    private double startTime = 0;
    private Handler myHandler = new Handler();

    private int forwardTime = 500;
    /**
     * Read only by onPause, as the threshold that decides whether to rewind the clip before
     * pausing.
     */
    private int backwardTime = 500;

    /**
     * Tracks whether the current clip is meant to be playing. A left swipe uses it to choose
     * between auto-playing the next clip and loading it paused.
     */
    private boolean isPlaying = true;

    /**
     * Reset to 0 on each load so that playFirst and play set the seek bar maximum once per clip.
     */
    public static int oneTimeOnly = 0;
    private double timeElapsed = 0, finalTime = 0;
    private Handler durationHandler = new Handler();

    /**
     * Index one after and one before the current item, respectively; -2 until onCreate sets them
     * from the intent. For example, starting at item 5 gives forwardPosition 6 and
     * backwardPosition 4.
     */
    private int forwardPosition = -2;
    private int backwardPosition = -2;
    /**
     * Index of the item currently shown. It reselects the grid on drawer changes and is handed to
     * the drawing screen through Constants.DRAWING_ID.
     */
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_makhraj_player);




        playImageView = findViewById(R.id.play);

        Intent i = getIntent();
        position = i.getIntExtra("position", 0);
        // The neighbour indices are derived here; they must be set before any button or swipe
        // handler runs, because those handlers only ever move them by one.
        pos = position;


        forwardPosition = position + 1;
        backwardPosition = position - 1;

        gridView = findViewById(R.id.gridView);
        // From Honeycomb onwards, executeOnExecutor with THREAD_POOL_EXECUTOR runs the load in
        // parallel instead of on the default serial executor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            new TheTask().execute();
        } else {
            new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        initializeDrawer();

        gridView.setSelection(position);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int _positon, long id) {

                // A grid tap jumps directly to an item, so pos and both neighbour indices are
                // rebuilt from the tapped index, and the clip is then auto-played through
                // initialize.
                pos = _positon;

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
                mDrawerLayout.closeDrawer(leftDrawer);
                gridView.setSelection(_positon);
                forwardPosition = _positon + 1;
                backwardPosition = _positon - 1;
                initialize(_positon);

            }
        });

        ImageView iv_backward = findViewById(R.id.backward);
        ImageView iv_forward = findViewById(R.id.forward);

        iv_backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // forwardPosition is first realigned from backwardPosition, so that a later
                // forward step returns to the right item. Worked example from item 5:
                // forwardPosition becomes 5, item 4 is loaded, backwardPosition drops to 3, and
                // the grid and pos show 4.
                forwardPosition = backwardPosition + 1;

                // At the start of the list, a backwardPosition of 0 or -1 is clamped so that item
                // 0 is reloaded instead of a negative index.
                if((backwardPosition == 0) || (backwardPosition == -1)){
                    initializeAfterSwipe(0);
                    gridView.setSelection(0);
                    pos = 0;
                }else{

                    initializeAfterSwipe(backwardPosition--);
                    gridView.setSelection(backwardPosition+1);
                    pos = backwardPosition + 1;
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
            }
        });

        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the backward button. Index 28 is treated as the last item, so a
                // forwardPosition of 28 or 29 reloads 28 instead of stepping further. Otherwise
                // the next item is loaded paused and forwardPosition advances by one.
                backwardPosition = forwardPosition - 1;

                if((forwardPosition == 28) || (forwardPosition == 29)){
                    initializeAfterSwipe(28);
                    gridView.setSelection(28);
                    pos = 28;
                }else{

                    initializeAfterSwipe(forwardPosition++);
                    gridView.setSelection(forwardPosition-1);
                    pos = forwardPosition-1;
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }
            }
        });

        // Created last, after every view and listener it may trigger is in place.
        detector = new SimpleGestureFilter(this,this);

    }

    /**
     * Loads the item at the given index and starts playing it. The previous player is released,
     * playback fields are reset, the title image and optional Bangla text are shown, and the
     * clip's duration is written to the time label. The method then wires the seek bar and
     * completion listeners and finally calls playFirst.
     */
    private void initialize(int position) {

        String name = word_name.get(position);
        String meaning = word_meaning.get(position);
        String audio = word_audio.get(position);


        Log.e("tarikul w ",name);

        mediaPlayerStop();

        mediaPlayer = new MediaPlayer();
        isPlaying = true;
        startTime = 0;
        finalTime = 0;
        oneTimeOnly = 0;
        leftVolume = 1.0f;
        rightVolume = 1.0f;
        fromBackButton = false;
        context = this;





        tv_title_arabic = findViewById(R.id.popup_tv_title_arabic);
        tv_title_bangla = findViewById(R.id.popup_tv_title_bangla);
        // The Bangla line is shown only when the "screenBanglaPronuncitaiton" preference is true;
        // otherwise it is hidden entirely.
        if(Utils.getBoolean(context, "screenBanglaPronuncitaiton")){
            tv_title_bangla.setVisibility(View.VISIBLE);
            Utils.setMyBanglaText(this, tv_title_bangla,meaning);

        }else{
            tv_title_bangla.setVisibility(View.GONE);
        }

        seekBar = findViewById(R.id.seekBar1);
        // The title background is the drawable named after the audio entry, falling back to the
        // "alif" drawable when Utils returns null.
        Drawable d = Utils.getDrawableFromFile(audio);
        Drawable d_default = Utils.getDrawableFromFile("alif");

        tv_title_arabic.setBackground((d!=null)?d:d_default);

        mediaPlayer.setVolume(leftVolume, rightVolume);
        seekBar.setClickable(false);


        try {
            mediaPlayer.release();
            // Playback uses the player returned by Utils.initMakhrajAudio for the audio name, so
            // its duration sizes the seek bar.
            mediaPlayer = Utils.initMakhrajAudio(audio);
            finalTime = mediaPlayer.getDuration();

            tvTime = findViewById(R.id.tv_time);
            // Formats milliseconds as mm:ss, padding single digits with a leading zero. Example:
            // 75000 ms gives minutes "1" and seconds 75 − 60 = 15, shown as "01:15".
            String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
            tvTime.setText(String.format("%s:%s",(min.length()<=1)?"0"+min:min,(sec.length()<=1)?"0"+sec:sec));
            tvDuration = findViewById(R.id.tv_time_duration);

            seekBar.setMax((int) finalTime);

            // When preparation completes, playback starts and the 100 ms remaining-time loop is
            // scheduled.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    timeElapsed = mediaPlayer.getCurrentPosition();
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

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The polling runnables call setProgress, which reports fromUser as false. Without
                // this check, every poll would make the player seek to its own position.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }
        });

        // When a clip ends, the index logic of the forward button is reused. After the item at
        // index 28 the activity finishes; otherwise the next item is loaded paused, so
        // auto-advance stops after one step.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                backwardPosition = forwardPosition - 1;

                if((forwardPosition == 28) || (forwardPosition == 29)){

                    isPlaying = false;

                    playImageView.setImageResource(R.mipmap.m_play);
                    finish();
                }else{

                    initializeAfterSwipe(forwardPosition++);
                    gridView.setSelection(forwardPosition-1);
                    pos = forwardPosition-1;
                }
            }
        });
        // Starts playback right away, whatever the outcome of preparation above.
        playFirst();
    }

    /**
     * Loads the item at the given index like initialize but leaves it paused, with the play icon
     * shown and isPlaying false. Only a completion listener is attached here, not the prepared or
     * seek bar listeners.
     */
    private void initializeAfterSwipe(int position) {

        String name = word_name.get(position);
        String meaning = word_meaning.get(position);
        String audio = word_audio.get(position);

        Log.e("tarikul",name);

        mediaPlayerStop();

        ImageView pb = findViewById(R.id.play);
        pb.setImageResource(R.mipmap.m_play);
        isPlaying = false;

        startTime = 0;
        finalTime = 0;
        oneTimeOnly = 0;
        leftVolume = 1.0f;
        rightVolume = 1.0f;
        fromBackButton = false;
        context = this;

        tv_title_arabic = findViewById(R.id.popup_tv_title_arabic);
        tv_title_bangla = findViewById(R.id.popup_tv_title_bangla);
        seekBar = findViewById(R.id.seekBar1);

        Drawable d = Utils.getDrawableFromFile(audio);
        Drawable d_default = Utils.getDrawableFromFile("alif");

        tv_title_arabic.setBackground((d!=null)?d:d_default);

        // Unlike initialize, this method always sets the Bangla text and leaves the view's
        // visibility as it was.
        Utils.setMyBanglaText(this, tv_title_bangla,meaning);



        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(leftVolume, rightVolume);
        seekBar.setClickable(false);

        try {
            mediaPlayer.release();
            mediaPlayer = Utils.initMakhrajAudio(audio);
            finalTime = mediaPlayer.getDuration();
            tvTime = findViewById(R.id.tv_time);
            String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
            tvTime.setText(String.format("%s:%s",(min.length()<=1)?"0"+min:min,(sec.length()<=1)?"0"+sec:sec));
            tvDuration = findViewById(R.id.tv_time_duration);
            seekBar.setMax((int) finalTime);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same end-of-clip rule as in initialize. Each newly loaded clip gets this listener, so
        // the chain continues only once the user plays that clip.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                backwardPosition = forwardPosition - 1;


                if((forwardPosition == 28) || (forwardPosition == 29)){

                    isPlaying = false;

                    playImageView.setImageResource(R.mipmap.m_play);
                    finish();
                }else{

                    initializeAfterSwipe(forwardPosition++);
                    gridView.setSelection(forwardPosition-1);
                    pos = forwardPosition-1;
                }
            }
        });

    }



    /**
     * Loads the word list off the main thread behind a progress dialog, then builds the grid and
     * loads the starting item on the main thread.
     */
    class TheTask extends AsyncTask<String, String, String>  {

        @Override
        protected void onPreExecute() {

            // The dialog cannot be cancelled, which blocks interaction until onPostExecute
            // dismisses it.
            pDialog = new ProgressDialog(MakhrajPlayerActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            String json = null;
            try {
                InputStream is;
                int size;
                is = getAssets().open("json_files/makhraj/arabic_words.json");

                // The buffer is sized from available() and filled by a single read call, which
                // reads the whole asset file at once.
                size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // Before KitKat, StandardCharsets is unavailable, so the charset is taken from
                // Constants instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    json = new String(buffer, StandardCharsets.UTF_8);

                }
                else {

                    json = new String(buffer, Constants.UTF_8);

                }


            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }


                // The lists are created fresh on every run, replacing any earlier contents.
                word_id = new ArrayList<>();
                word_name = new ArrayList<>();
                word_meaning = new ArrayList<>();
                word_audio = new ArrayList<>();

            try {
                JSONArray jArray = new JSONArray(json);
                int jArrayLength = jArray.length();
                for (int i=0; i < jArrayLength; i++)
                {

                    // Each entry is parsed in its own try block, so a malformed entry is logged
                    // and the loop moves on to the next one.
                    try {
                        JSONObject blk_json = jArray.getJSONObject(i);

                        word_id.add(blk_json.getString("id"));
                        word_name.add(blk_json.getString("name"));
                        word_meaning.add(blk_json.getString("meaning"));
                        word_audio.add(blk_json.getString("audio"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.i("COW","word id size: "+word_id.size()+"\nword name size: "+word_name.size()+"\nword meaning size: "+word_meaning.size()+"\nword audio size: "+word_audio.size());

            } catch(JSONException e){
                e.printStackTrace();
            }



            return json;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);

            // The grid shows only names and meanings; ids and audio names stay in the activity.
            adapter = new PlayerAdapter(MakhrajPlayerActivity.this, word_name,word_meaning);
            gridView.setAdapter(adapter);

            Log.i("COW","word id size: "+word_id.size()+"\nword name size: "+word_name.size()+"\nword meaning size: "+word_meaning.size()+"\nword audio size: "+word_audio.size());

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // initialize indexes into the lists, so it must run here, after parsing has finished
            // and back on the main thread.
            initialize(position);
        }
    }


    /**
     * Sets up the toolbar, the drawer toggle that swaps the title text, the drawing-screen button,
     * and a one-time automatic opening of the drawer.
     */
    private void initializeDrawer() {
        mDrawerLayout    = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.left_drawer);


        // A transparent scrim keeps the player visible behind the open drawer.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.setDrawerListener(mDrawerToggle);


        //Set the toolbar
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);

        ivDraw = toolbar.findViewById(R.id.ivDraw);
        ivDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the shown item index to the drawing screen through a shared static field
                // rather than an intent extra.
                Constants.DRAWING_ID = pos;
                startActivity(new Intent(MakhrajPlayerActivity.this,AndroidCanvasExample.class));
            }
        });


        Utils.setMyBanglaText(this,mTitle,"অক্ষরসমূহ");

        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // On every drawer state change, the grid is scrolled back to pos. When the drawer starts
        // settling, the title is set to the first text if the drawer is closed. If the drawer is
        // open, it is closed and the title is set to the second text.
        mDrawerToggle= new ActionBarDrawerToggle( this, mDrawerLayout ,toolbar, R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerStateChanged(int newState) {
                gridView.setSelection(pos);
                if(newState == DrawerLayout.STATE_SETTLING) {
                    if(!mDrawerLayout.isDrawerOpen(leftDrawer)) {

                        Utils.setMyBanglaText(MakhrajPlayerActivity.this, mTitle, "অক্ষরসমূহ");

                    } else {
                        mDrawerLayout.closeDrawer(leftDrawer);
                        Utils.setMyBanglaText(MakhrajPlayerActivity.this, mTitle, "মাখরাজ");

                    }

                }


            }

        };


        // syncState is posted so that it runs after the layout pass, once the drawer's state has
        // been restored.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        mDrawerLayout.addDrawerListener(mDrawerToggle);




        // An empty "Aaw" preference marks the first launch. It is set to "true" here, so the
        // drawer opens on its own only that one time.
        String v2 = Utils.getString(this, "Aaw");
        if (v2.equals("")){
            Utils.putString(this, "Aaw", "true");
            mDrawerLayout.openDrawer(leftDrawer);
        }


    }


    /**
     * Every touch goes to the gesture detector before normal dispatch, so swipes are caught even
     * when they start over child views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me){
        // Call onTouchEvent of SimpleGestureFilter class
        this.detector.onTouchEvent(me);
        return super.dispatchTouchEvent(me);
    }

    /**
     * A right swipe steps back exactly like the backward button. A left swipe steps forward like
     * the forward button, except that the next clip auto-plays when the current one was playing.
     * Up and down swipes only record their text.
     */
    @Override
    public void onSwipe(int direction) {

        switch (direction) {

            case SimpleGestureFilter.SWIPE_RIGHT :

                swipeText = "Swipe Right";

                forwardPosition = backwardPosition + 1;

                if((backwardPosition == 0) || (backwardPosition == -1)){
                    initializeAfterSwipe(0);
                    gridView.setSelection(0);
                    pos = 0;
                }else{

                    initializeAfterSwipe(backwardPosition--);
                    gridView.setSelection(backwardPosition+1);
                    pos = backwardPosition + 1;
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }

                break ;

            case SimpleGestureFilter.SWIPE_LEFT :  swipeText = "Swipe Left";
                backwardPosition = forwardPosition - 1;
                if((forwardPosition == 28) || (forwardPosition == 29)){
                    initializeAfterSwipe(28);
                    gridView.setSelection(28);
                    pos = 28;
                }else{
                    // Keeps playback continuous: initialize starts the next clip, while
                    // initializeAfterSwipe leaves it paused.
                    if(isPlaying)
                    {
                        initialize(forwardPosition++);
                    }
                    else
                    {
                        initializeAfterSwipe(forwardPosition++);
                    }

                    gridView.setSelection(forwardPosition-1);
                    pos = forwardPosition-1;
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gridView.setActivated(true);
                }

                break ;

            case SimpleGestureFilter.SWIPE_DOWN :  swipeText = "Swipe Down";
                break ;

            case SimpleGestureFilter.SWIPE_UP :    swipeText = "Swipe Up";
                break ;

        }
    }

    @Override
    public void onDoubleTap() {

    }

    /**
     * Starts the freshly loaded clip, shows the pause icon and starts the UpdateSongTime poll.
     */
    public void playFirst(){
        playImageView.setImageResource(R.mipmap.m_pause);
        isPlaying = true;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        // The maximum is set only on the first start after a load, since later starts of the same
        // clip keep the same duration.
        if (oneTimeOnly == 0) {
            seekBar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }
        seekBar.setProgress((int) startTime);
        // Removing before posting ensures only one poll loop runs; without it, each call would add
        // another loop and update the bar more often.
        myHandler.removeCallbacks(UpdateSongTime);
        myHandler.postDelayed(UpdateSongTime, 100);
    }

    /**
     * Handler for the play/pause button. It restarts the remaining-time poll, then toggles between
     * play and pause and records the new state in the "playpause" preference.
     */
    public void play(View view) {
        Log.e("tarikul","play");
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) timeElapsed);
        durationHandler.removeCallbacks(updateSeekBarTime);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        if (!isPlaying) {
            // An empty "playpause" value means the user wants playback, and "1" means the user
            // paused. onResume reads this value to decide whether to restart.
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_pause);
            isPlaying = true;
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
        } else {
            isPlaying = false;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_play);
            Utils.putString(getApplicationContext(), "playpause", "1");


        }
    }

    /**
     * Moves the seek bar to the player's current position.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();

            seekBar.setProgress((int) startTime);
            // Both runnables reschedule themselves every 100 ms on their own handler until
            // onDestroy removes them.
            myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Also refreshes the remaining-time label. Example: with finalTime 75000 and elapsed 10000,
     * the remaining 65000 ms is shown as "01:05".
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            //set time remaining
            double timeRemaining = finalTime - timeElapsed;

            String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
            String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));

            tvDuration.setText(String.format("%s:%s",(min.length()<=1)?"0"+min:min,(sec.length()<=1)?"0"+sec:sec));
            //repeat again in 100 milliseconds
            durationHandler.postDelayed(this, 100);
        }
    };



    /**
     * The first back press only closes an open drawer. Otherwise playback is stopped and the
     * activity ends.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
            mDrawerLayout.closeDrawer(leftDrawer);
        } else {
            if(mediaPlayer != null){
                mediaPlayer.stop();
            }
            MakhrajPlayerActivity.this.finish();
        }
    }




    /**
     * When leaving the screen mid-clip, playback is paused and, once more than backwardTime ms
     * have played, rewound by 2000 ms. For example, a startTime of 10000 ms resumes from 8000 ms.
     */
    @Override
    public void onPause() {
        super.onPause();

        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_play);
            if ((int) startTime - backwardTime > 0) {
                startTime = startTime - 2000;
                mediaPlayer.seekTo((int) startTime);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback restarts one second after resuming only if the user had not paused it, as
        // recorded by the "playpause" preference.
        if ((mediaPlayer != null) && Utils.getString(getApplicationContext(), "playpause").equals("")) {
            myHandler.postDelayed(new Runnable() {
                public void run() {
                    mediaPlayer.start();
                    playImageView.setImageResource(R.mipmap.m_pause);

                }
            }, 1000);
        }
    }

    /**
     * Stops the player only if it is playing; a paused player is left as it is.
     */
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
        // Passing null clears every post on myHandler, including onResume's delayed restart and
        // the UpdateSongTime loop.
        myHandler.removeCallbacksAndMessages(null);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
    }

    /**
     * Releases the shared player, stopping it first if it is playing, and clears the static
     * reference so that the null checks elsewhere skip it.
     */
    public void mediaPlayerStop(){

        Log.e("tarikul","Media Stop");

        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

}
