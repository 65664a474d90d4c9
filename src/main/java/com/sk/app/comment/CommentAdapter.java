/*
 * Shows a flat list of top-level comments and replies, using one of two row layouts chosen by each
 * item's type. It sends avatar taps, row taps and long presses to a CommentActionListener.
 * ListAdapter diffs each list given to submitList using the callback set up in the constructor, so
 * callers swap in whole new lists instead of changing the current one. A long press reaches the
 * listener only when the item's uid matches the uid stored in preferences.
 */
package com.sk.app.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefUtils;
import com.sk.app.binding.ListItemCommentBinding;
import com.sk.app.binding.ListItemCommentReplyBinding;
import com.zquanta.android.R;

import app.log.Logger;

public class CommentAdapter extends ListAdapter<CommentItem, RecyclerView.ViewHolder> {
    private CommentActionListener listener;

    protected CommentAdapter(CommentActionListener listener) {
        super(new DiffUtil.ItemCallback<CommentItem>() {
            @Override
            public boolean areContentsTheSame(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
                // Contents count as equal under the same id and creation-time test used for
                // identity. So an item whose text changes but keeps its commentId and createTime
                // is not rebound.
                return oldItem.commentId == newItem.commentId && oldItem.createTime.equals(newItem.createTime);
            }

            @Override
            public boolean areItemsTheSame(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
                // Two items are the same entry when commentId matches and createTime is equal.
                // createTime must not be null on the old item, or equals throws.
                return oldItem.commentId == newItem.commentId && oldItem.createTime.equals(newItem.createTime);
            }
        });
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        CommentItem item = getItem(position);
        // Only type 0 gets the top-level comment layout. Every other value, such as 1 for a reply,
        // maps to view type 1, so the else branch of onCreateViewHolder covers all non-zero types.
        if (item.type == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.d("onCreateViewHolder viewType:" + viewType);
        if (viewType == 0) {
            ListItemCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_comment, parent, false);
            return new CommentViewHolder(binding);
        } else {
            ListItemCommentReplyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_comment_reply, parent, false);
            return new ReplyViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CommentItem item = getItem(position);
        // Branching on the holder's own view type keeps each cast in line with the holder that
        // onCreateViewHolder built for that type.
        if (holder.getItemViewType() == 0) {
            ((CommentViewHolder) holder).bind(item);
            ((CommentViewHolder) holder).binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClick(v, item.uid);
                    }
                }
            });
        } else {
            ((ReplyViewHolder) holder).bind(item);
            ((ReplyViewHolder) holder).binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClick(v, item.uid);
                    }
                }
            });
        }
        // New listeners are made on each bind and capture the item at this position, so a recycled
        // row reports the item it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // When no uid is stored, the default -1 is compared. Returning false leaves the
                // long press unconsumed. Example: stored uid 42 and item.uid 42 calls the listener
                // and returns true, while item.uid 7 returns false.
                long uid = PrefUtils.getLong("uid", -1L);
                if (item.uid == uid) {
                    if (listener != null) listener.onItemLongClick(v, item);
                    return true;
                }
                return false;
            }
        });
    }

    protected static class CommentViewHolder extends RecyclerView.ViewHolder {
        private ListItemCommentBinding binding;

        public CommentViewHolder(ListItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CommentItem item) {
            binding.setCircle(item);
            // Applies the new values right away instead of on the next frame, so the row has its
            // content before RecyclerView measures it.
            binding.executePendingBindings();

        }
    }


    protected static class ReplyViewHolder extends RecyclerView.ViewHolder {
        private ListItemCommentReplyBinding binding;

        public ReplyViewHolder(ListItemCommentReplyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CommentItem item) {
            binding.setUserInfo(item);
            binding.executePendingBindings();
        }
    }

    public interface CommentActionListener {
        void onAvatarClick(View view, long uid);

        void onItemClick(View view, CommentItem item);

        void onItemLongClick(View view, CommentItem item);
    }
}
