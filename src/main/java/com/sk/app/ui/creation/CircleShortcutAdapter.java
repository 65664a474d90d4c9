/*
 * Feeds a horizontal RecyclerView with circle chips followed by one trailing "new circle" chip.
 * The adapter keeps its own list of circles. getItemCount adds one slot for the trailing chip, and
 * getItemViewType marks that last slot as type 1, so onCreateViewHolder inflates the second layout
 * and onBindViewHolder adds the plus drawable to it. Taps go to CircleShortcutListener: a circle
 * chip reports its title view, position and bean, and the trailing chip asks the host to start
 * circle creation.
 */
package com.sk.app.ui.creation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.bean.CircleBean;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.List;

class CircleShortcutAdapter extends RecyclerView.Adapter {
    private Context context;
    private CircleShortcutListener listener;
    private ArrayList<CircleBean> circles;
    private LayoutInflater inflater;

    /**
     * Copies dataList into a new list, so later edits to the caller's list do not change what the
     * adapter shows. An empty list still gives one item, the trailing add chip.
     */
    public CircleShortcutAdapter(Context context, CircleShortcutListener listener, List<CircleBean> dataList) {
        this.context = context;
        this.listener = listener;
        this.circles = new ArrayList<>();
        circles.addAll(dataList);
        inflater = LayoutInflater.from(context);
    }

    public void addCircles(List<CircleBean> dataList) {
        // Appends only the first two entries of dataList. For example, five loaded circles add
        // two, and one adds one. An empty list adds nothing but still refreshes the view.
        int maxCount = dataList.size() <= 2 ? dataList.size() : 2;
        circles.addAll(dataList.subList(0,maxCount));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the trailing add chip, so three circles give four items.
        return circles.size() + 1;
    }

    static class CircleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        public CircleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the last item is the "new circle" entry
        if (position == getItemCount() - 1) {
            // With three circles, positions 0 to 2 are type 0 and position 3 is type 1, the add
            // chip.
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.creation_recycler_horizontal_item, parent, false);
            return new CircleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.creation_recycler_horizontal_item_2, parent, false);
            return  new CircleViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
            // Type 0 positions run from 0 to circles.size() - 1, so this lookup stays in range.
            CircleBean circle = circles.get(position);
            circleViewHolder.titleView.setText(circle.name);
            circleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the title TextView rather than the clicked item view, together with
                    // the bound position.
                    listener.onCircleClicked(circleViewHolder.titleView, position, circle);
                }
            });
        } else if (viewType == 1) {
            CircleViewHolder vh = (CircleViewHolder) holder;
            // Puts the plus drawable to the left of the label, using the drawable's own bounds.
            vh.titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.creation_shortcust_add), null, null, null);
            vh.titleView.setText("新建圈子");
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCircleItemAddDelegate(v);
                }
            });
        }
    }

    public interface CircleShortcutListener {
        void onCircleClicked(View view, int position, CircleBean circleBean);
        void onCircleItemAddDelegate(View view);
    }
}
