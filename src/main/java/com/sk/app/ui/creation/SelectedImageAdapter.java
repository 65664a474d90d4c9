/*
 * Shows the chosen image paths as Glide-loaded thumbnails, followed by a trailing add tile.
 * Tapping a thumbnail reports its view, index and path to ImageListener, and the tile forwards
 * both tap and long press to it. addImages appends, setImages replaces, and getImageCount counts
 * the images without the tile.
 */
package com.sk.app.ui.creation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ImageViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ImageListener listener;
    /**
     * The list handed out by getImages is this same instance.
     */
    private ArrayList<String> images;

    public interface ImageListener {

        void onImageAddViewClickDelegate(View view);

        /** A long press on the add tile; only CreationActivity answers it, with the publish choice. */
        default void onImageAddViewLongClickDelegate(View view) {
        }

        void onImageClick(ImageView view, int position, String item);
    }

    /**
     * Counts the images only; getItemCount is this value plus one for the tile.
     */
    public int getImageCount() {
        return images.size();
    }

    /**
     * Appends with no duplicate check, so the same path can show twice. Every row is redrawn
     * afterwards.
     */
    public void addImages(List<String> images) {
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * The initial paths are copied into a new list, and a null list throws.
     */
    public SelectedImageAdapter(Context context, ImageListener listener, List<String> images) {
        this.context = context;
        this.listener = listener;
        this.images = new ArrayList<>();
        this.images.addAll(images);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live backing list. Edits made through it change what binding reads, but no
     * notify call follows them.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    // One extra trailing item for the "add image" button
    @Override
    public int getItemCount() {
        return images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With two images the count is 3, so position 2 is the add tile.
        if ((position == (getItemCount() - 1))) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case 0:
                final String path = images.get(position);
                // Glide loads the path asynchronously. A new load into a recycled holder replaces
                // the earlier request for that view.
                Glide.with(context).load(path).into(viewHolder.imageView);
                viewHolder.itemView.setOnClickListener(v -> listener.onImageClick(viewHolder.imageView, position, path));
                break;
            case 1:
                viewHolder.itemView.setOnClickListener(view -> {
                    listener.onImageAddViewClickDelegate(view);
                });
                // The long-press listener is attached only to the tile; thumbnails respond to taps
                // alone.
                viewHolder.itemView.setOnLongClickListener(view -> {
                    listener.onImageAddViewLongClickDelegate(view);
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                });
                break;
        }

    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.recycler_horizontal_image, viewGroup, false);
        } else {
            // Any type other than 0 gets the add-tile layout.
            view = inflater.inflate(R.layout.recycler_horizontal_image_add, viewGroup, false);
        }
        return new ImageViewHolder(view);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up for the tile as well, but binding never uses it for type 1.
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
