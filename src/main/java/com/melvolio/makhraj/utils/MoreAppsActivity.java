/*
 * Shows a two-column grid of other apps listed in a bundled JSON asset. Tapping an item launches
 * that app if it is installed, or otherwise opens it through Utils.gotoLink. onCreate refills the
 * static appsAdvertisements list and shuffles it before attaching the adapter, and the adapter
 * reads that list by position for binding, counting and clicks.
 */
package com.melvolio.makhraj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.AppCompatActivityOrientation;
import com.melvolio.makhraj.model.AppsAdvertisement;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsActivity extends AppCompatActivityOrientation {
    /**
     * The list is static, so it outlives the activity. The adapter reads it directly, and its
     * contents at bind and click time decide what is shown and launched.
     */
    public static ArrayList<AppsAdvertisement> appsAdvertisements = new ArrayList<>();
    private Activity activity;
    private Toolbar toolbar;
    private TextView mTitle;
    private RecyclerView rvMoreApps;
    private MyRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        activity = this;

        initActionBar();

        rvMoreApps = findViewById(R.id.rvMoreApps);

        // The list is filled before the adapter is attached, so the first layout already sees
        // every entry.
        addToArrayList();

        // The span count of 2 is what the position % 2 divider logic in onBindViewHolder relies
        // on.
        rvMoreApps.setLayoutManager(new GridLayoutManager(activity, 2));

        adapter = new MyRecyclerViewAdapter(this);
        rvMoreApps.setAdapter(adapter);

    }

    private void initActionBar() {
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(R.string.more_apps);
    }

    private void addToArrayList() {
        // Clearing first keeps a recreated activity from appending duplicates to the surviving
        // static list.
        if (appsAdvertisements != null && appsAdvertisements.size() > 0) {
            appsAdvertisements.clear();
        }


        Log.d("DREG", loadJSONFromAsset());

        try {
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The keys must match the asset exactly, including "descrition". A missing key
                // throws JSONException, which ends the loop with only the earlier items added and
                // skips the shuffle.
                String id = jsonObject.getString("id");
                String title = jsonObject.getString("title");
                String pkg = jsonObject.getString("package");
                String icon = jsonObject.getString("icon");
                String desc = jsonObject.getString("descrition");

                AppsAdvertisement advertisement = new AppsAdvertisement(id, title, pkg, icon, desc);
                appsAdvertisements.add(advertisement);
            }

            Collections.shuffle(appsAdvertisements);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the buffer from available() and fills it with a single read. Both branches decode as
     * UTF-8: the version check only chooses between the Charset constant and the charset name.
     * Returns null on IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("json_files/makhraj/more_apps.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                json = new String(buffer, StandardCharsets.UTF_8);
            else
                json = new String(buffer, Constants.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private LayoutInflater mInflater;

        MyRecyclerViewAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.m_more_apps, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvMoreAppsTitle.setText(appsAdvertisements.get(position).getTitle());
            try {

                String iconName = appsAdvertisements.get(position).getIcon();
                // The icon string from the JSON is looked up by name as a mipmap resource of this
                // app. Any exception is only printed, so the title is still shown.
                int resID = getResources().getIdentifier(iconName, "mipmap", getPackageName());
                holder.ivMoreAppsIcon.setBackgroundResource(resID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // In a two-column grid, odd positions fall in the right column, so their right divider
            // is hidden. For example, position 3 hides it and position 4 shows it.
            if (position % 2 == 1) {
                holder.viewRight.setVisibility(View.GONE);
            } else {
                holder.viewRight.setVisibility(View.VISIBLE);
            }

            holder.itemView.setBackgroundResource(R.drawable.m_more_apps_click);
            // The lambda captures position and reads the list when clicked, so the item at that
            // index at click time is the one launched.
            holder.itemView.setOnClickListener(view -> {
                if (Utils.isAppInstalled(activity, appsAdvertisements.get(position).getPackageName())) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appsAdvertisements.get(position).getPackageName());
                    startActivity(launchIntent);
                } else {
                    Utils.gotoLink(activity, appsAdvertisements.get(position));
                }
            });
        }


        @Override
        public int getItemCount() {
            return appsAdvertisements.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvMoreAppsTitle;
            ImageView ivMoreAppsIcon;
            View viewRight;

            ViewHolder(View itemView) {
                super(itemView);
                tvMoreAppsTitle = itemView.findViewById(R.id.tvMoreAppsTitle);
                ivMoreAppsIcon = itemView.findViewById(R.id.ivMoreAppsIcon);
                viewRight = itemView.findViewById(R.id.viewRight);
            }
        }
    }
}
