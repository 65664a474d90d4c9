/*
 * Turns a list of map points of interest into RecyclerView rows, each showing the item's title,
 * with one tile always appended after them. getItemViewType picks a type from the position.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder sends taps back
 * through LocationListener. setItems replaces the whole backing list and rebinds every row.
 */
package com.sk.app.ui.creation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each item by its getTitle() text, followed by a trailing "查看更多" tile. The list starts empty until
 * setItems is called.
 */
class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.TextViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private LocationListener listener;
    /**
     * The adapter's own list. setItems copies into it, so later changes to the caller's list do
     * not reach the adapter.
     */
    private ArrayList<com.amap.api.services.core.PoiItem> items;

    public LocationAdapter(Context context, LocationListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears and then copies. An empty list leaves only the trailing tile, and a null list throws
     * at addAll before anything is redrawn.
     */
    public void setItems(List<com.amap.api.services.core.PoiItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // One extra trailing item for the "more" button
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the tile. With 3 items the count is 4, so position 3 returns
        // 1; with no items, position 0 is the tile.
        if ((position == (getItemCount() - 1))) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case 0:
                // Positions 0 to size-1 index straight into items, because the tile always comes
                // after them.
                final com.amap.api.services.core.PoiItem item = items.get(position);
                viewHolder.textView.setText(item.getTitle());
                viewHolder.itemView.setOnClickListener(v -> listener.onLocationClick(viewHolder.textView, position, item));
                break;
            case 1:
                // The search icon and the fixed text are set only in this branch.
                viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.creation_shortcust_search), null, null, null);
                viewHolder.textView.setText("查看更多");
                viewHolder.itemView.setOnClickListener(v -> {
                    listener.onLocationGetMoreDelegate(v);
                });
                break;
        }

    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Type 0 gets the row layout, and any other type gets the tile layout.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.creation_recycler_horizontal_item, viewGroup, false);
        } else {
            view = inflater.inflate(R.layout.creation_recycler_horizontal_item_2, viewGroup, false);
        }
        return new TextViewHolder(view);
    }

    public interface LocationListener {
        void onLocationGetMoreDelegate(View view);

        void onLocationClick(View view, int position, com.amap.api.services.core.PoiItem item);
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both layouts need a view with id text. Binding writes to this field for both types.
            textView = itemView.findViewById(R.id.text);
        }
    }
}
