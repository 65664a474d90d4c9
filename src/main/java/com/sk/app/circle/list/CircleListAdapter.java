/*
 * Shows circles in a RecyclerView through ListAdapter, which diffs each submitted list off the
 * main thread and binds every CircleBean into a data-bound list_item_circle row. Clicks on the
 * whole row and on its invite area go to the OnCircleActionListener given at construction,
 * together with the bean bound at that position.
 */
package com.sk.app.circle.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.ItemCircleBinding;
import com.sk.bean.CircleBean;
import com.zquanta.android.R;

public class CircleListAdapter extends ListAdapter<CircleBean, CircleListAdapter.CircleViewHolder> {
    private OnCircleActionListener listener;

    protected CircleListAdapter(OnCircleActionListener listener) {
        // Both callbacks use CircleBean.equals, so identity and content are one test: a row whose
        // new bean is not equal to the old one is treated as removed and inserted rather than
        // changed in place.
        super(new DiffUtil.ItemCallback<CircleBean>() {
            @Override
            public boolean areContentsTheSame(CircleBean oldItem, CircleBean newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(CircleBean oldItem, CircleBean newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CircleViewHolder holder, int position) {
        final CircleBean item = getItem(position);
        holder.bind(item);
        // Listeners are set again on every bind because holders are recycled; each closure
        // captures the item for this position, so a click reports the bean that was bound to that
        // row.
        holder.binding.inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at click time, so an adapter built with a null listener
                // still binds rows and simply ignores clicks.
                if (listener != null) {
                    listener.onInviteClick(view, item);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, item);
                }
            }
        });

    }

    @Override
    public CircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CircleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_circle, parent,
                false));
    }

    protected static class CircleViewHolder extends RecyclerView.ViewHolder {
        private ItemCircleBinding binding;

        public CircleViewHolder(ItemCircleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CircleBean circle) {
            // executePendingBindings applies the new circle at once instead of on the next frame,
            // so a recycled row never shows the previous circle's data.
            binding.setCircle(circle);
            binding.executePendingBindings();
        }
    }

    public interface OnCircleActionListener {
        void onItemClick(View view, CircleBean circle);

        void onInviteClick(View view, CircleBean circle);
    }
}
