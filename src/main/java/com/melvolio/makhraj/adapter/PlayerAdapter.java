/*
 * Binds two parallel string lists, word names and meanings, to rows built from the player list
 * item layout. The name is set as plain text and the meaning through Utils.setMyBanglaText. Row
 * count and getItem use word_name, so word_meaning must hold at least as many entries. Views are
 * recycled with a holder kept in each row's tag.
 */
package com.melvolio.makhraj.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.utils.Utils;

import java.util.ArrayList;

public class PlayerAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Activity activity;
    private ArrayList<String> word_name;
    private ArrayList<String> word_meaning;
    /**
     * This is a shared field rather than a local: each getView call overwrites it with the holder
     * of the row being bound, so it holds the holder of the last row bound.
     */
    MyViewHolder mViewHolder;

    public PlayerAdapter(Activity activity, ArrayList<String> word_name, ArrayList<String> word_meaning) {
        super();
        this.inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.word_name = word_name;
        this.word_meaning = word_meaning;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A null view means no recycled row is available, so a new one is inflated and its child
        // views are looked up once and cached in the tag.
        if (v == null) {
            v = inflater.inflate(R.layout.m_list_item_player, null);
            mViewHolder = new MyViewHolder();
            mViewHolder.linearSelect = v.findViewById(R.id.linear_select);
            mViewHolder.tvName = v.findViewById(R.id.txt_word);
            mViewHolder.tvMeaning = v.findViewById(R.id.txt_meaning);
            v.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) v.getTag();
        }

        String name = word_name.get(position).toString();
        String meaning = word_meaning.get(position).toString();

        mViewHolder.tvName.setText(name);
        Utils.setMyBanglaText(activity, mViewHolder.tvMeaning, meaning);

        return v;
    }

    @Override
    public int getCount() {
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
        TextView tvName, tvMeaning;
        LinearLayout linearSelect;
    }

}
