/*
 * Binds a list of side-bar entries to rows made through view binding: onCreateViewHolder inflates
 * one row, and onBindViewHolder fills its icon and title from the entry at that position and sets
 * a click handler that fires an ACTION_VIEW intent with the entry's link. The field holds the list
 * object passed in, so the row count follows that list's current size.
 */
package com.melvolio.makhraj.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.makhraj.makhraj_activity.databinding.NavigationItemDesignBinding;

import java.util.ArrayList;

/**
 * Rows of the home screen's side bar: each shows its icon and title, and a tap opens its link in
 * whatever app handles it (the browser).
 */
public class SideBarAdapter extends RecyclerView.Adapter<SideBarAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SideBarDataModel> sideBarDataModels;

    public SideBarAdapter(Context context, ArrayList<SideBarDataModel> sideBarDataModels) {
        this.context = context;
        this.sideBarDataModels = sideBarDataModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new ViewHolder(NavigationItemDesignBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SideBarDataModel sideBarDataModel = sideBarDataModels.get(position);
        holder.binding.itemIcon.setImageResource(sideBarDataModel.getIcon());
        holder.binding.itemName.setText(sideBarDataModel.getTitle());
        // The listener is set again on every bind, so a recycled row opens the link of the entry
        // it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(view -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sideBarDataModel.getLink())));
            } catch (ActivityNotFoundException e) {
                // Shown instead of a crash when no installed app can handle the link's scheme.
                Toast.makeText(context, "No apps can perform this action", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return sideBarDataModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NavigationItemDesignBinding binding;

        ViewHolder(NavigationItemDesignBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
