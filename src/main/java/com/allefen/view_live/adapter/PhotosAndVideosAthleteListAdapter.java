/*
 * RecyclerView adapter that inflates one image cell per Photo, loads each photo's URL into it
 * center-cropped with Glide, and reports a tap on a cell to an optional listener along with the
 * Photo the cell currently shows.
 */
package com.allefen.view_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allefen.core_copernico.model.Photo;
import com.allefen.view_live.R;

import java.util.ArrayList;

/**
 * Grid cells showing each photo's image. A null list shows nothing.
 */
public class PhotosAndVideosAthleteListAdapter extends RecyclerView.Adapter<PhotosAndVideosAthleteListAdapter.ViewHolder> {

    private final ArrayList<Photo> photos;
    private final Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnAdapterListener onAdapterListener;

    public PhotosAndVideosAthleteListAdapter(ArrayList<Photo> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.onAdapterListener = onAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.vl_item_photo_athlete, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder remembers the bound Photo so that its click listener, set once when the
        // holder is created, reports whichever photo the recycled cell shows now.
        holder.photo = photos.get(position);
        Glide.with(context).load(holder.photo.getUrl()).centerCrop().into(holder.imageViewPhoto);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder never reaches photos.get on it.
        return photos != null ? photos.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewPhoto;
        private Photo photo;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewPhoto = itemView.findViewById(R.id.imageViewPhoto);
            // The listener field is read at tap time, so a listener set after the holders exist
            // still receives taps.
            itemView.setOnClickListener(v -> {
                if (onAdapterListener != null) onAdapterListener.onItemClicked(photo);
            });
        }
    }

    public interface OnAdapterListener {

        void onItemClicked(Photo photo);
    }
}
