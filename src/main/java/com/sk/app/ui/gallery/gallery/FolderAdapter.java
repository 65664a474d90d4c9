/*
 * Lists gallery folders in a RecyclerView, binding each GalleryFolder to a data-bound row and
 * reporting row clicks to one registered listener. The adapter owns its list: setFolders replaces
 * the contents and redraws every row. GalleryFragment fills it from its folder loader and reacts
 * to clicks by reloading images.
 */
package com.sk.app.ui.gallery.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.ListItemGalleryFolderBinding;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    private List<GalleryFolder> folders = new ArrayList<>();
    private OnFolderClickListener listener;

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ListItemGalleryFolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_gallery_folder, parent, false);
        return new FolderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        final GalleryFolder folder = folders.get(position);
        holder.bind(folder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before a listener is set are ignored. The folder captured at bind time is
                // passed, not one looked up by position.
                if (listener != null) {
                    listener.onFolderClick(view, folder);
                }
            }
        });

    }

    public void setFolders(List<GalleryFolder> folders) {
        // The caller's entries are copied into this adapter's own list, so later changes to the
        // caller's list need another call.
        this.folders.clear();
        this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    protected static class FolderViewHolder extends RecyclerView.ViewHolder {

        private ListItemGalleryFolderBinding binding;

        public FolderViewHolder(ListItemGalleryFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GalleryFolder folder) {
            timber.log.Timber.v("bind " + folder);
            binding.setItem(folder);
            // Applies the binding at once, so a recycled row shows the new folder before it is
            // drawn.
            binding.executePendingBindings();
        }
    }

    interface OnFolderClickListener {
        public void onFolderClick(View view, GalleryFolder folder);
    }

}
