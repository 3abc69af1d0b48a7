/*
 * Binds three parallel string lists to list rows. Each row's word view gets a per-word image as
 * its background. When the "screenBanglaPronuncitaiton" preference is on, the row also shows a
 * meaning line rendered through Utils.setMyBanglaText. The row count comes from word_name alone,
 * while getView reads word_meaning and word_audio at the same position, so those two lists must be
 * at least as long as word_name. Row views are reused through a view holder stored in each view's
 * tag.
 */
package com.melvolio.makhraj.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.utils.Utils;

import java.util.ArrayList;

public class CustomizedAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Activity activity;
    private ArrayList<String> word_name;
    private ArrayList<String> word_meaning;
    /**
     * Per-position keys passed to Utils.getDrawableFromFile to pick each row's background image.
     */
    private ArrayList<String> word_audio;

    public CustomizedAdapter(Activity activity,
                             ArrayList<String> word_name,
                             ArrayList<String> word_meaning,
                             ArrayList<String> word_audio) {
        super();
        this.inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.word_name = word_name;
        this.word_meaning = word_meaning;
        this.word_audio = word_audio;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        MyViewHolder mViewHolder;

        if (v == null) {
            // The preference picks the layout only when a new row view is inflated; a recycled
            // view keeps whichever layout it was built with.
            if (Utils.getBoolean(activity, "screenBanglaPronuncitaiton")) {
                v = inflater.inflate(R.layout.m_list_item, null);
            } else {
                v = inflater.inflate(R.layout.m_list_item_no_meaning, null);
            }
            mViewHolder = new MyViewHolder();
            mViewHolder.tvName = v.findViewById(R.id.txt_word);
            mViewHolder.tvMeaning = v.findViewById(R.id.txt_meaning);
            v.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) v.getTag();
        }

        String meaning = word_meaning.get(position);
        String audio = word_audio.get(position);

        // Falls back to the "alif" image when the word's own image is missing
        Drawable drawable_audio = Utils.getDrawableFromFile(audio);
        Drawable drawable_audio_null = Utils.getDrawableFromFile("alif");

        mViewHolder.tvName.setBackground(drawable_audio == null ? drawable_audio_null : drawable_audio);

        // Visibility is set on every bind, in both branches, because a reused row may have been
        // shown or hidden for its previous position.
        if (Utils.getBoolean(activity, "screenBanglaPronuncitaiton")) {
            mViewHolder.tvMeaning.setVisibility(View.VISIBLE);
            Utils.setMyBanglaText(activity, mViewHolder.tvMeaning, meaning);
        } else {
            mViewHolder.tvMeaning.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public int getCount() {
        // The row count follows word_name, so getView is only asked for positions below its size.
        return word_name.size();
    }

    @Override
    public Object getItem(int position) {
        return word_name.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private static class MyViewHolder {
        TextView tvName;
        TextView tvMeaning;
    }

}
