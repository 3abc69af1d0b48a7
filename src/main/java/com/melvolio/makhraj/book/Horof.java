/*
 * Displays a grid of words loaded from a bundled JSON asset. onCreate calls getDataFormJSON, which
 * reads the asset text through loadJSONFromAsset and parses the "a1" array into Word objects. The
 * resulting list goes to the inner CustomListAdapter, which feeds the grid. Each grid cell shows
 * only a word's title. Parsing errors are logged, and the list keeps whatever words were read
 * before the failure.
 */
package com.melvolio.makhraj.book;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.model.Word;
import com.melvolio.makhraj.utils.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Horof extends AppCompatActivity {
    GridView gridView;
    Context context;
    ArrayList<Word> wordObject;
    CustomListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_design_card);
        gridView = findViewById(R.id.gridView2);
        context = this;

        // Parsing runs during creation, before the adapter is built, so the grid receives the
        // complete parsed list at once.
        wordObject = getDataFormJSON();

        adapter = new CustomListAdapter(this, wordObject);
        gridView.setAdapter(adapter);
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("json_files/makhraj/ch_1.json");
            // The buffer is sized from available() and filled with one read call, which relies on
            // the asset stream reporting its full length.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // On API 19 and above the bytes are decoded with StandardCharsets.UTF_8; older
            // versions use the charset held in Constants.UTF_8.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                json = new String(buffer, StandardCharsets.UTF_8);
            } else {
                json = new String(buffer, Constants.UTF_8);
            }
        } catch (IOException ex) {
            Log.e("horof", "catch-1");
            ex.printStackTrace();
            // On a read failure the error is logged and null is returned instead of text.
            return null;
        }
        return json;
    }

    public ArrayList<Word> getDataFormJSON() {
        ArrayList<Word> wordObject1 = new ArrayList<>();

        try {
            JSONObject mObject = new JSONObject(loadJSONFromAsset());

            JSONArray m_jArry = mObject.getJSONArray("a1");

            Log.e("horof", "" + m_jArry.length());

            // Each entry must carry id, word, timeStart and timeEnd fields readable as strings; a
            // missing one throws JSONException, which ends the loop. For example, if the third
            // entry lacks timeEnd, the returned list holds the first two words.
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);

                String id = jo_inside.getString("id");
                String word = jo_inside.getString("word");
                String timeStart = jo_inside.getString("timeStart");
                String timeEnd = jo_inside.getString("timeEnd");


                Log.e("horof", id + " " + word + " " + timeStart + " " + timeEnd);

                Word word1 = new Word(id, word, timeStart, timeEnd);

                wordObject1.add(word1);
            }
        } catch (JSONException e) {
            Log.e("horof", "catch-2");
            e.printStackTrace();
        }
        // An empty list comes back when the "a1" array is empty or parsing fails before the first
        // entry is added.
        return wordObject1;
    }


    public class CustomListAdapter extends BaseAdapter {
        private ArrayList<Word> wordObjact = new ArrayList<>();
        Context context;
        LayoutInflater layoutInflater;

        public CustomListAdapter(Context context, ArrayList<Word> wordObjact) {
            this.context = context;
            this.wordObjact = wordObjact;

            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return wordObjact.size();
        }

        /**
         * getItem returns null and getItemId returns 0 for every position, so item lookups on the
         * grid give no data back.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;

            // New cells are inflated from m_singal_item and their title view is cached in a
            // holder; recycled cells reuse that holder from the tag.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.m_singal_item, null);
                viewHolder = new ViewHolder();
                viewHolder.txtName = view.findViewById(R.id.wordTextView);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.txtName.setText(wordObjact.get(position).getTitle());

            return view;
        }

        private class ViewHolder {
            TextView txtName;
            TextView id;
        }
    }
}
