/*
 * Shows images in a grid and lets the user pick up to maxCount of them, numbering each pick by the
 * order it was chosen. A click toggles the image's path in two structures kept in step: a set for
 * membership tests and a linked list for pick order. After each accepted change, the listener gets
 * the new count and every row is rebound so the numbers stay right.
 */
package com.sk.app.ui.gallery.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.AppContext;
import com.sk.app.binding.ListItemGalleryBinding;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private List<ImageItem> images = new ArrayList<>();
    /**
     * This set and selectedPaths always hold the same paths. The set answers membership, and the
     * list supplies order and badge numbers.
     */
    private Set<String> selectedSet = new HashSet<>();
    private LinkedList<String> selectedPaths = new LinkedList<>();
    private OnSelectionChangedListener listener;
    private int maxCount;

    public ImageAdapter(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns the adapter's live list, which keeps changing as the user picks; copySelectedPaths
     * gives a snapshot.
     */
    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ListItemGalleryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_gallery, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        final ImageItem item = images.get(position);
        holder.bind(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSet.contains(item.path)) {
                    selectedSet.remove(item.path);
                    selectedPaths.remove(item.path);
                } else {
                    // At the cap, the click shows a toast and returns before the listener call or
                    // redraw. A maxCount of 0 therefore refuses every pick.
                    if (selectedSet.size() == maxCount) {
                        AppContext.showLongToast("最多选择" + maxCount + "张图片");
                        return;
                    }
                    selectedSet.add(item.path);
                    selectedPaths.add(item.path);
                }

                if (listener != null) {
                    listener.onSelectionChanged(selectedPaths.size());
                }

                // All rows are redrawn because removing one pick renumbers the later ones. With a,
                // b and c picked, unpicking a makes b show 1 and c show 2.
                notifyDataSetChanged();

            }
        });

        if (!selectedSet.contains(item.path)) {
            holder.binding.titleText.setText("");
            holder.binding.titleText.setBackgroundResource(R.drawable.gallery_image_unchecked);
        } else {
            // The badge is the 1-based position in pick order, found by a linear search.
            int index = selectedPaths.indexOf(item.path) + 1;

            holder.binding.titleText.setText(index + "");
            holder.binding.titleText.setBackgroundResource(R.drawable.gallery_image_checked);
        }
    }

    /**
     * The selection survives this, since it is stored by path; picks from other folders stay
     * counted.
     */
    public void setImages(List<ImageItem> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public ArrayList<String> copySelectedPaths() {
        ArrayList<String> newImages = new ArrayList<>();
        newImages.addAll(selectedPaths);
        return newImages;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    protected static class ImageViewHolder extends RecyclerView.ViewHolder {

        ListItemGalleryBinding binding;

        public ImageViewHolder(ListItemGalleryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ImageItem item) {
            binding.setItem(item);
            binding.executePendingBindings();
        }
    }

    interface OnSelectionChangedListener {
        public void onSelectionChanged(int count);
    }
}
