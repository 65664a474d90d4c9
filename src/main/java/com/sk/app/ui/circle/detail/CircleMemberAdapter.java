/*
 * Shows circle members in a RecyclerView followed by function tiles: an add tile always, plus a
 * remove tile when showFooter is set. setMembers copies the given list into the adapter's own list
 * and refreshes every row. getItemCount and getItemViewType both work from members.size(): member
 * rows are type 0, and every position at or past the end is type 1. onBindViewHolder sends clicks
 * to the listener as a member click, an add click for the first tile or a remove click for the
 * second.
 */
package com.sk.app.ui.circle.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.RecyclerCircleMemberBinding;
import com.sk.app.binding.SingleImageBinding;
import com.sk.bean.CircleMemberBean;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.List;

public class CircleMemberAdapter extends RecyclerView.Adapter {
    private OnMemberActionListener listener;
    private List<CircleMemberBean> members;
    private boolean showFooter;

    public CircleMemberAdapter(Context context, OnMemberActionListener listener) {
        LayoutInflater.from(context);
        this.listener = listener;
        this.members = new ArrayList<>();
    }

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not show until
     * setMembers is called again; a null list throws from addAll before anything else changes.
     */
    public void setMembers(List<CircleMemberBean> members, boolean showFooter) {
        this.members.clear();
        this.members.addAll(members);
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 3 members and the footer there are 5 items (0–2 members, 3 add, 4 remove);
        // without the footer there are 4.
        if (this.showFooter) {
            return members.size() + 2;
        }
        return members.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= members.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            // The first function position is the add tile; the only later one, which exists when
            // showFooter is set, is the remove tile.
            if (position == members.size()) {
                ((FuncViewHolder) holder).binding.image.setImageResource(R.drawable.circle_member_add_icon);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick(v);
                        }
                    }
                });
            } else {
                ((FuncViewHolder) holder).binding.image.setImageResource(R.drawable.circle_member_remove_icon);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRemoveClick(v);
                        }
                    }
                });
            }


        } else {
            // The bean is captured here so the click reports the member bound to this row, not
            // whatever the position holds later.
            final CircleMemberBean member = members.get(position);
            ((MemberViewHolder) holder).bind(member);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMemberClick(v, member);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the single-image tile layout; any other type gets the member row layout.
        if (viewType == 1) {
            SingleImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_circle_member_func, parent, false);
            return new FuncViewHolder(binding);
        } else {
            RecyclerCircleMemberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_circle_member, parent, false);
            return new MemberViewHolder(binding);
        }

    }

    /**
     * Callbacks for row and tile clicks; when the listener is null, clicks are ignored.
     */
    public interface OnMemberActionListener {
        void onMemberClick(View view, CircleMemberBean bean);

        void onAddClick(View v);

        void onRemoveClick(View v);
    }

    protected static class MemberViewHolder extends RecyclerView.ViewHolder {
        RecyclerCircleMemberBinding binding;

        public MemberViewHolder(RecyclerCircleMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new member at once, so a recycled row does not
         * briefly show the previous member.
         */
        public void bind(CircleMemberBean bean) {
            binding.setMember(bean);
            binding.executePendingBindings();
        }
    }

    protected static class FuncViewHolder extends RecyclerView.ViewHolder {
        SingleImageBinding binding;

        public FuncViewHolder(SingleImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
