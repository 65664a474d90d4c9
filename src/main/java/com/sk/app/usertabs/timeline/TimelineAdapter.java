/*
 * Feeds a list of timelines into a RecyclerView, one data-bound row per item, and reports taps to
 * the OnItemClickListener given at construction. setItems replaces the whole list and rebinds
 * every row. getItems hands out the adapter's own ArrayList, which callers such as the timeline
 * fragment put into an Intent.
 */
package com.sk.app.usertabs.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.RecyclerUserTimelineBinding;
import com.sk.bean.TimelineBean;
import com.zquanta.android.R;

import java.util.ArrayList;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {

    /**
     * Never null: it is created empty in the constructor and afterwards only cleared and refilled.
     */
    private ArrayList<TimelineBean> items;
    private OnItemClickListener listener;


    public TimelineAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller skip notifyDataSetChanged.
     */
    public ArrayList<TimelineBean> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        TimelineBean bean = items.get(position);
        holder.bind(bean);
        // The listener keeps the position and bean from this bind; setItems rebinds every row, so
        // both stay current after a list swap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position, bean);
                }
            }
        });
    }


    public void setItems(ArrayList<TimelineBean> list) {
        // Copied first, so the adapter's own list (from getItems) can be passed back.
        ArrayList<TimelineBean> copy = new ArrayList<>(list);
        // Without the copy, passing getItems() holding 5 items would clear them and then add 0.
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        RecyclerUserTimelineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_user_timeline, parent, false);
        return new TimelineViewHolder(binding);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, TimelineBean bean);
    }


    static protected class TimelineViewHolder extends RecyclerView.ViewHolder {

        RecyclerUserTimelineBinding binding;

        public TimelineViewHolder(RecyclerUserTimelineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TimelineBean bean) {
            binding.setTimeline(bean);
            // Applies the binding at once, so a recycled row never shows the previous bean for a
            // frame.
            binding.executePendingBindings();
        }
    }
}
