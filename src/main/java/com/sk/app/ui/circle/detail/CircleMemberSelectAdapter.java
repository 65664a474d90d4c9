/*
 * Lists circle members with a checkbox each and keeps a set of selected members. Tapping a row
 * toggles that member; in single-select mode it first clears the set. The tap then reports the new
 * count to the listener and rebinds all rows so each checkbox matches the set. The adapter starts
 * in multi-select mode. getSelectedMembers returns the set as an array in HashSet order.
 */
package com.sk.app.ui.circle.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.CircleMemberItemBinding;
import com.sk.bean.CircleMemberBean;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import timber.log.Timber;

public class CircleMemberSelectAdapter extends RecyclerView.Adapter<CircleMemberSelectAdapter.SelectMemberViewHolder> {
    private List<CircleMemberBean> members;
    private OnSelectionChangedListener listener;
    /**
     * Membership follows CircleMemberBean's equals and hashCode.
     */
    private Set<CircleMemberBean> selectedMembers;
    private boolean multiSelect;

    public CircleMemberSelectAdapter(OnSelectionChangedListener listener, List<CircleMemberBean> members) {
        this.members = new ArrayList<>();
        this.selectedMembers = new HashSet<>();
        this.multiSelect = true;

        this.listener = listener;
        this.members.clear();
        this.members.addAll(members);
    }

    @Override

    public void onBindViewHolder(SelectMemberViewHolder holder, int position) {
        final CircleMemberBean member = members.get(position);
        holder.bind(member);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a selected member deselects it, even in single-select mode, so the count
                // can fall to 0.
                if (selectedMembers.contains(member)) {
                    selectedMembers.remove(member);
                } else {
                    // Example: in single-select mode with A selected, tapping B clears the set and
                    // then adds B, so the count stays 1.
                    if (!multiSelect) {
                        selectedMembers.clear();
                    }
                    selectedMembers.add(member);
                }
                Timber.v("itemView.setOnClickListener " + listener);
                if (listener != null) {
                    listener.onSelectionCountChanged(selectedMembers.size());
                }
                // A full refresh is needed because in single-select mode the row that was checked
                // before also changes.
                notifyDataSetChanged();
            }
        });

        // The checkbox is set on every bind so a recycled view never keeps another row's checked
        // state.
        boolean isSelected = selectedMembers.contains(member);
        holder.binding.checkbox.setChecked(isSelected);
    }

    /**
     * Switching to single-select does not trim an existing selection; the next tap on an
     * unselected row clears it.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public CircleMemberBean[] getSelectedMembers() {
        // Returns a new array sized to the set, which is empty when nothing is selected.
        return selectedMembers.toArray(new CircleMemberBean[0]);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public SelectMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleMemberItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_circle_member_selector, parent, false);
        return new SelectMemberViewHolder(binding);
    }

    public interface OnSelectionChangedListener {
        void onSelectionCountChanged(int count);
    }

    protected static class SelectMemberViewHolder extends RecyclerView.ViewHolder {
        CircleMemberItemBinding binding;

        public SelectMemberViewHolder(CircleMemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CircleMemberBean bean) {
            binding.setMember(bean);
            binding.executePendingBindings();
        }
    }
}
