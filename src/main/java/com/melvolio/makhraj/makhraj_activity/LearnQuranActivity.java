/*
 * Home screen that opens four lesson chapters, sets up a toolbar with a left navigation drawer,
 * and fills a side bar with web links. Chapter screens and the teacher info screen are started
 * with the request code INTENT_BACK_PRESSED_AD, and onActivityResult shows an ad whenever one of
 * them returns. loadAdvertisement loads an ad at most once per activity instance. onCreate may
 * also show a salat time dialog within a fixed range of dates, and asks RatingDialog to show its
 * dialog. A JSON asset can be parsed into the shared appsAdvertisements list, which
 * MyRecyclerViewAdapter displays as rows that open or link to each app.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.inAppPurchase.PurchaseActivity;
import com.melvolio.makhraj.model.AppsAdvertisement;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.DrawableUtils;
import com.melvolio.makhraj.utils.RatingDialog;
import com.melvolio.makhraj.utils.SideBarAdapter;
import com.melvolio.makhraj.utils.SideBarDataModel;
import com.melvolio.makhraj.utils.Utils;
import com.melvolio.utils.SalatTimeDialogClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LearnQuranActivity extends AppCompatActivity {
    private static final String TAG = "LearnQuranActivity";
    /**
     * Request code that ties the launched screens to the ad shown in onActivityResult.
     */
    private final int INTENT_BACK_PRESSED_AD = 434;
    /**
     * Static, so the list outlives this activity and is shared by every instance; addToArrayList
     * clears and refills it.
     */
    public static ArrayList<AppsAdvertisement> appsAdvertisements = new ArrayList<>();
    private Activity activity;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;
    LinearLayout layout4;
    private TextView mTitle;
    private Toolbar toolbar;
    DrawerLayout drawerLayout;
    private RelativeLayout leftDrawer;
    /**
     * Guards loadAdvertisement so that Utils.loadAd runs only on the first call for this activity
     * instance.
     */
    private boolean isLoadAdMethodCalled;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_main_new);
        activity = this;
        // loadAdvertisement is also called in each tile's click handler, but only this first call
        // reaches Utils.loadAd.
        loadAdvertisement();
        layout1 = findViewById(R.id.part11);
        layout2 = findViewById(R.id.part22);
        layout3 = findViewById(R.id.part33);
        layout4 = findViewById(R.id.part44);

        layout1.setOnClickListener(view -> {
            loadAdvertisement();
            // Every tile passes a "chapter_name" extra; only this one also passes "chapter" set to
            // "ch_10", and only the fourth tile gives a non-empty name.
            startActivityForResult(new Intent(this, HorofActivity.class).putExtra("chapter", "ch_10").putExtra("chapter_name", ""), INTENT_BACK_PRESSED_AD);
        });

        layout2.setOnClickListener(view -> {
            loadAdvertisement();
            startActivityForResult(new Intent(this, SecondChapter.class).putExtra("chapter_name", ""), INTENT_BACK_PRESSED_AD);
        });

        layout3.setOnClickListener(view -> {
            loadAdvertisement();
            startActivityForResult(new Intent(this, ThirdChapterActivity.class).putExtra("chapter_name", ""), INTENT_BACK_PRESSED_AD);
        });

        layout4.setOnClickListener(view -> {
            loadAdvertisement();
            startActivityForResult(new Intent(this, BibidhActivity.class).putExtra("chapter_name", "BIBIDH"), INTENT_BACK_PRESSED_AD);
        });

        // Must run before the toggle is built, because it assigns the toolbar field that
        // ActionBarDrawerToggle receives.
        initializeDrawer();

        drawerLayout = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.leftDrawer);

        ActionBarDrawerToggle mActionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(mActionBarDrawerToggle);

        // Calling syncState after adding the listener brings the toolbar icon in step with the
        // drawer's current state.
        mActionBarDrawerToggle.syncState();

        // The drawer is opened on every launch.
        drawerLayout.openDrawer(Gravity.LEFT);

        // Both bounds are parsed with this pattern and compared in milliseconds with the current
        // time. The dialog shows only when the time falls strictly between them, and a parse
        // failure only logs.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date date1 = sdf.parse("30/03/2021");
            Date date2 = sdf.parse("12/05/2021");

            // the salat time dialog is only shown within this date range
            if (System.currentTimeMillis() > date1.getTime() && System.currentTimeMillis() < date2.getTime()) {
                SalatTimeDialogClass.Companion.showSalatTimeDialog(this);
            } else {
                Log.e(TAG, "onCreate: Dialog will not show");
            }
        } catch (ParseException e) {
            Log.e(TAG, "onCreate: " + e.getMessage());
            e.printStackTrace();
        }

        // Needs the view hierarchy set by setContentView.
        setupSideBar();

        RatingDialog ratingDialog = new RatingDialog(LearnQuranActivity.this, new DrawableUtils());

        ratingDialog.showRatingDialogWithSleep();
    }



    /**
     * Wires a fixed list of five entries into the side bar RecyclerView; setHasFixedSize tells it
     * that changes to the items do not alter its own size.
     */
    private void setupSideBar() {
        RecyclerView sideBarRecyclerView;
        RecyclerView.Adapter sideBarAdapter;
        ArrayList<SideBarDataModel> sideBarDataModels;

        sideBarRecyclerView = findViewById(R.id.sideBarRecyclerView);
        sideBarDataModels = getSideBarData();
        sideBarAdapter = new SideBarAdapter(this, sideBarDataModels);

        sideBarRecyclerView.setHasFixedSize(true);

        sideBarRecyclerView.setAdapter(sideBarAdapter);
    }

    /**
     * Each entry holds a label, an icon resource and a web address, in the order they appear in
     * the side bar.
     */
    private ArrayList<SideBarDataModel> getSideBarData() {
        ArrayList<SideBarDataModel> arrayList = new ArrayList<>();

        arrayList.add(new SideBarDataModel("নামাজের সময়সূচি",
                R.drawable.salat_icon,
                "http://salat-site.example/prayer-time"));

        arrayList.add(new SideBarDataModel("কুরআন মাজিদ",
                R.drawable.quran,
                "http://salat-site.example/quran/sura/1"));

        arrayList.add(new SideBarDataModel("মাসলা মাসায়েল",
                R.drawable.masayala,
                "http://salat-site.example/masails"));

        arrayList.add(new SideBarDataModel("দু'আ",
                R.drawable.dua,
                "http://salat-site.example/duas"));

        arrayList.add(new SideBarDataModel("হাদীস",
                R.drawable.hadith,
                "http://salat-site.example/hadiths?page=1"));

        return arrayList;
    }



    /**
     * Uses the toolbar as the action bar and hides its title text.
     */
    private void initializeDrawer() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void loadAdvertisement() {
        if (!isLoadAdMethodCalled) {
            isLoadAdMethodCalled = true;
            Utils.loadAd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any screen started with this code shows an ad on return, whatever its result code.
        if (requestCode == INTENT_BACK_PRESSED_AD){
            Utils.showAd(activity);
        }
    }

    /**
     * Clears the shared list, parses the asset into it and shuffles the order. Each object must
     * carry the keys id, title, package, icon and descrition. A missing key raises JSONException,
     * which stops the loop and skips the shuffle, leaving only the entries read so far.
     */
    private void addToArrayList() {
        if (appsAdvertisements != null && appsAdvertisements.size() > 0) {
            appsAdvertisements.clear();
        }

        // loadJSONFromAsset runs twice here, once for the log and once for parsing, so the asset
        // is read twice.
        Log.d("DREG", loadJSONFromAsset());

        try {
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String id = jsonObject.getString("id");
                String title = jsonObject.getString("title");
                String packageName = jsonObject.getString("package");
                String icon = jsonObject.getString("icon");
                String description = jsonObject.getString("descrition");
                AppsAdvertisement appsAdvertisement = new AppsAdvertisement(id, title, packageName, icon, description);
                appsAdvertisements.add(appsAdvertisement);
            }

            Collections.shuffle(appsAdvertisements);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset into a byte array sized by available(), using one read call, and
     * decodes it as UTF-8. An IOException is printed and null is returned.
     */
    public String loadJSONFromAsset() {
        String json;
        try {
            InputStream is = getAssets().open("json_files/makhraj/more_apps.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // StandardCharsets exists from KITKAT on; older releases use the charset from
            // Constants.
            json = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? new String(buffer, StandardCharsets.UTF_8) :
                    new String(buffer, Constants.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.purchease, menu);
        return true;
    }

    /**
     * Each menu id is tested on its own, and true is returned even when no id matches.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_purchase) {
            startActivity(new Intent(this, PurchaseActivity.class));
        }

        if (item.getItemId() == R.id.actionTeacherInfo){
            // Uses the ad request code, so coming back from this screen shows an ad, unlike the
            // other menu actions.
            startActivityForResult(new Intent(activity, Porichiti.class), INTENT_BACK_PRESSED_AD);
        }
        if (item.getItemId() == R.id.action_rate){
            Utils.rateUs(this);
        }
        if (item.getItemId() == R.id.actionFeedback){
            Utils.feedback(this, true);
        }
        if (item.getItemId() == R.id.actionShare){
            Utils.share(this);
        }
        if (item.getItemId() == R.id.actionMuslimPlus){
            Utils.openMuslimBangla(this);
        }

        return true;
    }


    /**
     * Shows the shared appsAdvertisements list; getItemCount reads its current size, so the list
     * must be filled (see addToArrayList) before any rows appear.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private final LayoutInflater mInflater;

        MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.m_more_apps, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the views in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvMoreAppsTitle.setText(appsAdvertisements.get(position).getTitle());

            try {
                String icon = appsAdvertisements.get(position).getIcon();
                // Looks up the icon name as a mipmap resource of this package; getIdentifier gives
                // 0 when no such resource exists. Any exception is printed, so the title still
                // shows.
                int drawableResourceId = getResources().getIdentifier(icon, "mipmap", getPackageName());
                holder.ivMoreAppsIcon.setBackgroundResource(drawableResourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Odd positions hide viewRight and even positions show it. Both branches set the
            // visibility because views are recycled and would otherwise keep a stale state.
            if (position % 2 == 1) {
                holder.viewRight.setVisibility(View.GONE);
            } else {
                holder.viewRight.setVisibility(View.VISIBLE);
            }

            holder.itemView.setBackgroundResource(R.drawable.m_more_apps_click);

            holder.itemView.setOnClickListener(view -> {

                // The drawer closes before the app is opened.
                drawerLayout.closeDrawer(leftDrawer);

                // An installed app is launched through its launch intent; otherwise Utils.gotoLink
                // handles the entry.
                if (Utils.isAppInstalled(activity, appsAdvertisements.get(position).getPackageName())) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appsAdvertisements.get(position).getPackageName());
                    startActivity(launchIntent);
                } else {
                    Utils.gotoLink(activity, appsAdvertisements.get(position));
                }
            });
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return appsAdvertisements.size();
        }

        // stores and recycles views as they are scrolled off screen
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMoreAppsTitle;
            ImageView ivMoreAppsIcon;
            View viewRight;

            ViewHolder(final View itemView) {
                super(itemView);
                tvMoreAppsTitle = itemView.findViewById(R.id.tvMoreAppsTitle);
                ivMoreAppsIcon = itemView.findViewById(R.id.ivMoreAppsIcon);
                viewRight = itemView.findViewById(R.id.viewRight);
            }
        }
    }
}
