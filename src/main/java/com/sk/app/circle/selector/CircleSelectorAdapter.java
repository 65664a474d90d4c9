/*
 * Lists a fixed copy of circles with a checkbox on each row and keeps at most one circle selected.
 * A row click toggles that circle into or out of the selection set, reports the new size (0 or 1)
 * to the listener, and rebinds every row so each checkbox matches the set.
 */
package com.sk.app.circle.selector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.ListItemCircleSelectorBinding;
import com.sk.bean.CircleBean;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CircleSelectorAdapter extends RecyclerView.Adapter<CircleSelectorAdapter.CircleSelectorHolder> {
    private List<CircleBean> circles = new ArrayList<>();
    /**
     * Holds zero or one element; membership depends on CircleBean's equals and hashCode.
     */
    private Set<CircleBean> selectedCircles = new HashSet<>();
    private OnSelectionChangedListener selectionListener;

    public CircleSelectorAdapter(List<CircleBean> circles) {
        // Copies the references into the adapter's own list, so later adds or removes on the
        // caller's list do not change the rows; a null argument throws.
        this.circles.clear();
        this.circles.addAll(circles);
    }

    /**
     * Returns a new raw ArrayList with zero or one element; changing it does not change the
     * selection.
     */
    public ArrayList getSelectedCircles() {
        return new ArrayList(selectedCircles);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        selectionListener = listener;
    }

    @Override
    public void onBindViewHolder(CircleSelectorHolder viewHolder, int i) {
        final CircleBean bean = circles.get(i);
        viewHolder.bind(bean);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With A selected, clicking A empties the set (size 0); clicking B clears A and
                // adds B (size 1).
                if (selectedCircles.contains(bean)) {
                    selectedCircles.remove(bean);
                } else {
                    selectedCircles.clear();
                    selectedCircles.add(bean);
                }
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(selectedCircles.size());
                }
                // A full refresh is needed because the previously checked row, which may be
                // anywhere in the list, must be unchecked too.
                notifyDataSetChanged();
            }
        });
        // Checkbox state is set on every bind because recycled holders would otherwise keep the
        // previous row's check.
        boolean selected = selectedCircles.contains(bean);
        viewHolder.binding.checkbox.setChecked(selected);
    }

    @Override
    public int getItemCount() {
        return circles.size();
    }

    @Override
    public CircleSelectorHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CircleSelectorHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_circle_selector, viewGroup,
                false));
    }

    protected static class CircleSelectorHolder extends RecyclerView.ViewHolder {
        ListItemCircleSelectorBinding binding;

        public CircleSelectorHolder(ListItemCircleSelectorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CircleBean circle) {
            binding.setCircle(circle);
            binding.executePendingBindings();
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selected);
    }
}
