/*
 * Shows image paths as thumbnails with a check badge, and keeps an ordered multi-selection by
 * path. Tapping a row toggles its path in selectedImages and then rebinds every row, so each badge
 * shows the path's current place in the selection. The first path starts out selected.
 */
package com.sk.app.ui.creation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SourceImageAdapter extends RecyclerView.Adapter<SourceImageAdapter.SourceImageViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> images;
    /**
     * Paths in the order they were tapped; indexOf gives each badge its number.
     */
    private LinkedList<String> selectedImages = new LinkedList<>();

    public SourceImageAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.images = new ArrayList<>();
        this.images.addAll(imageList);
        // An empty list starts with nothing selected.
        if (imageList.size() > 0) {
            selectedImages.add(imageList.get(0));
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SourceImageViewHolder viewHolder, final int position) {

        final String path = images.get(position);
        Glide.with(context).load(path).into(viewHolder.imageView);
        // Selected images show their 1-based selection order
        if (selectedImages.contains(path)) {
            // For example, with [a, c] selected, c's badge reads "2". Equal paths share one
            // selection state and the same badge.
            viewHolder.checkText.setText(String.valueOf(selectedImages.indexOf(path) + 1));
            viewHolder.checkText.setBackgroundResource(R.drawable.gallery_image_checked);
        } else {
            viewHolder.checkText.setText("");
            viewHolder.checkText.setBackgroundResource(R.drawable.gallery_image_unchecked);
        }

        viewHolder.itemView.setOnClickListener(v -> {
            if (selectedImages.contains(path)) {
                // Removing a path shifts every later one down. Dropping a from [a, b, c] makes b
                // show "1" and c show "2".
                selectedImages.remove(path);
            } else {
                selectedImages.add(path);
            }
            // Every row is rebound, not just this one, because one toggle can renumber other
            // badges.
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public SourceImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.recycler_horizontal_source_image, viewGroup, false);
        return new SourceImageViewHolder(view);
    }

    static class SourceImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView checkText;

        public SourceImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            // The row layout must contain both image and check_text.
            checkText = itemView.findViewById(R.id.check_text);
        }
    }
}
