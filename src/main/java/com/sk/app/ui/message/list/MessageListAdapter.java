/*
 * Turns a list of MessageBean into RecyclerView rows of six layouts, chosen from each message's
 * type. getItemViewType maps the type to a layout code, onCreateViewHolder inflates the matching
 * data-binding layout into its holder, and onBindViewHolder casts the holder back by the same
 * code, binds the message and wires taps to OnMessageActionListener. These three methods must
 * agree on every code, or the cast fails. The adapter keeps its own list, changed only through
 * replaceMessages. Click handlers are set again on every bind because rows are recycled.
 */
package com.sk.app.ui.message.list;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.app.binding.BaseMessageItemBinding;
import com.sk.app.binding.CircleMessageItemBinding;
import com.sk.app.binding.DefaultMessageItemBinding;
import com.sk.app.binding.ListItemMessageCommentBinding;
import com.sk.app.binding.ListItemMessageInviteBinding;
import com.sk.app.ui.timeline.detail.TimelineDetailActivity;
import com.sk.bean.CircleBean;
import com.sk.bean.MessageBean;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for taps inside a row; each passes the tapped view plus either the message or a
     * user id and circle, whose source depends on the row's layout.
     */
    public interface OnMessageActionListener {
        void onCircleClick(View itemView, long uid, CircleBean circle);

        void onInviteClick(View itemView, long uid, CircleBean circle);

        void onAgreeClick(View itemView, MessageBean message);

        void onProfileClick(View itemView, long uid, CircleBean circle);

        void onItemClick(View itemView, MessageBean message);

        void onMomentClick(View itemView, MessageBean message);
    }

    /**
     * Owned by the adapter and changed only by replaceMessages; it holds the same MessageBean
     * objects the caller passed, so edits to an element show after the next notify.
     */
    private List<MessageBean> messages;
    /**
     * May be null; every handler checks it, and comment and like rows still open the detail screen
     * without it.
     */
    private OnMessageActionListener listener;

    public MessageListAdapter(OnMessageActionListener listener) {
        this.listener = listener;
        this.messages = new ArrayList<>();
    }

    /**
     * Copies the given elements into the adapter's own list rather than keeping the caller's list,
     * then rebinds every row; list must not be null because addAll throws on null, and an empty
     * list leaves zero rows.
     */
    public void replaceMessages(List<MessageBean> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // Maps the message type to the layout: 1 comment, 2 like, 3 quan, 4 circle, 5 invite, 0 default
    @Override
    public int getItemViewType(int position) {
        // Example: type 6 returns 1 and shares the comment layout; types 7 through 11 return 4 and
        // share the circle layout, so type 9 gives 4; type 12, type 0 and any negative type give
        // 0, the default layout.
        MessageBean message = messages.get(position);
        if (message.type == 1
                || message.type == 6) {
            return 1;
        } else if (message.type == 2) {
            return 2;
        } else if (message.type == 3) {
            return 3;
        } else if (message.type == 4
                || (message.type > 6 && message.type <= 11)) {
            return 4;
        } else if (message.type == 5) {
            return 5;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.d("onBindViewHolder position:" + position + " viewType:" + holder.getItemViewType());
        MessageBean message = messages.get(position);
        // The holder's view type came from getItemViewType when it was created, and RecyclerView
        // reuses holders only within one view type, so each cast matches its branch.
        if (holder.getItemViewType() == 1) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.bind(message);
            // Comment rows send the commentator's id for the avatar tap, but message.uid for the
            // name and invite taps.
            final long uid = message.extra.comment.commentator.id;
            // Tapping the reply text reports a moment click and does not open the detail screen.
            commentViewHolder.binding.replyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMomentClick(v, message);
                    }
                }
            });
            commentViewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProfileClick(v, uid, message.extra.moment.circle);
                    }
                }
            });
            commentViewHolder.binding.displayNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCircleClick(v, message.uid, message.extra.moment.circle);
                    }
                }
            });
            commentViewHolder.binding.inviteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onInviteClick(v, message.uid, message.extra.moment.circle);
                    }
                }
            });
            // Reports the tap to the listener first, then opens TimelineDetailActivity with the
            // message's moment whether or not a listener is set.
            commentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, message);
                    }
                    Intent intent = new Intent(v.getContext(), TimelineDetailActivity.class);
                    intent.putExtra("extra_timeline", message.extra.moment);
                    v.getContext().startActivity(intent);
                }
            });
        } else if (holder.getItemViewType() == 2) {
            LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
            likeViewHolder.bind(message);
            // Like rows send the id from extra.user for all three taps and take the circle from
            // the moment.
            final long uid = message.extra.user.id;
            likeViewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProfileClick(v, uid, message.extra.moment.circle);
                    }
                }
            });
            likeViewHolder.binding.displayNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCircleClick(v, uid, message.extra.moment.circle);
                    }
                }
            });
            likeViewHolder.binding.inviteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onInviteClick(v, uid, message.extra.moment.circle);
                    }
                }
            });
            // Same order as comment rows: report the tap, then open the moment's detail screen.
            likeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, message);
                    }
                    Intent intent = new Intent(v.getContext(), TimelineDetailActivity.class);
                    intent.putExtra("extra_timeline", message.extra.moment);
                    v.getContext().startActivity(intent);
                }
            });
        } else if (holder.getItemViewType() == 4) {
            // Circle rows take the id from extra.user and the circle from extra.circle, read no
            // moment, and their row tap only reports to the listener.
            CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
            circleViewHolder.bind(message);
            circleViewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProfileClick(v, message.extra.user.id, message.extra.circle);
                    }
                }
            });
            circleViewHolder.binding.circleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCircleClick(v, message.extra.user.id, message.extra.circle);
                    }
                }
            });
            circleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, message);
                    }
                }
            });
        } else if (holder.getItemViewType() == 3) {
            QuanViewHolder quanViewHolder = (QuanViewHolder) holder;
            quanViewHolder.bind(message);
            // Quan rows mix circle sources: the avatar tap sends extra.circle, while the name and
            // invite taps send extra.moment.circle.
            final long uid = message.extra.user.id;
            quanViewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProfileClick(v, uid, message.extra.circle);
                    }
                }
            });
            quanViewHolder.binding.displayNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCircleClick(v, uid, message.extra.moment.circle);
                    }
                }
            });
            quanViewHolder.binding.inviteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onInviteClick(v, uid, message.extra.moment.circle);
                    }
                }
            });
            quanViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, message);
                    }
                }
            });
        } else if (holder.getItemViewType() == 5) {
            InviteViewHolder inviteViewHolder = (InviteViewHolder) holder;
            inviteViewHolder.bind(message);
            // Only a pending invite (status 0) that has not expired gets the agree button. For
            // example, status 0 with expire set falls through to the expired label, and status 2
            // shows agreed even when expire is set, because status is checked before expiry.
            if (message.status == 0 && !message.extra.expire) {
                inviteViewHolder.binding.titleText.setText("同意");
                inviteViewHolder.binding.titleText.setTextColor(0xff9562fa);
                inviteViewHolder.binding.titleText.setBackgroundResource(R.drawable.message_list_agree_button);
                // The agree tap only hands the message to the listener; this row changes only when
                // the list is bound again.
                inviteViewHolder.binding.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAgreeClick(v, message);
                        }
                    }
                });
            } else {
                if (message.status == 2) {
                    //agreed
                    inviteViewHolder.binding.titleText.setText("已同意");
                    inviteViewHolder.binding.titleText.setTextColor(0xff28b645);
                    inviteViewHolder.binding.titleText.setBackgroundResource(R.drawable.message_list_agreed_button);
                    // The click listener is cleared because a recycled holder may still carry the
                    // agree handler from an earlier pending invite.
                    inviteViewHolder.binding.titleText.setOnClickListener(null);
                } else if (message.status == 3) {
                    //rejected
                    inviteViewHolder.binding.titleText.setText("已拒绝");
                    inviteViewHolder.binding.titleText.setTextColor(Color.RED);
                    inviteViewHolder.binding.titleText.setBackgroundResource(R.drawable.message_list_reject_button);
                    inviteViewHolder.binding.titleText.setOnClickListener(null);
                } else if (message.extra.expire) {
                    //expired
                    inviteViewHolder.binding.titleText.setText("已过期");
                    inviteViewHolder.binding.titleText.setTextColor(0xffa9a9a9);
                    inviteViewHolder.binding.titleText.setBackgroundResource(R.drawable.message_list_expired_button);
                    inviteViewHolder.binding.titleText.setOnClickListener(null);
                } else {
                    // Any other state shows no label and offers no action, so a recycled row keeps
                    // nothing of the invite it showed before.
                    inviteViewHolder.binding.titleText.setText("");
                    inviteViewHolder.binding.titleText.setBackground(null);
                    inviteViewHolder.binding.titleText.setOnClickListener(null);
                }
            }
            // Avatar and content taps send the message's uid with extra.circle.
            inviteViewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProfileClick(v, message.uid, message.extra.circle);
                    }
                }
            });
            inviteViewHolder.binding.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCircleClick(v, message.uid, message.extra.circle);
                    }
                }
            });
            inviteViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, message);
                    }
                }
            });
        } else {
            // Default rows bind data only and get no click handlers; their holders serve only
            // default rows, so none carries handlers from another type.
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
            defaultViewHolder.bind(message);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code here must match a branch of getItemViewType and the cast in onBindViewHolder;
        // like and quan rows inflate different layouts but both are typed as
        // BaseMessageItemBinding.
        if (viewType == 1) {
            return new CommentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_message_comment, parent, false));
        } else if (viewType == 2) {
            return new LikeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_message_like, parent, false));
        } else if (viewType == 3) {
            return new QuanViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_message_quan, parent, false));
        } else if (viewType == 4) {
            return new CircleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_message_circle, parent, false));
        } else if (viewType == 5) {
            return new InviteViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_message_invite, parent, false));
        }
        // Code 0 and any code not handled above get the default layout.
        return new DefaultViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_message_default, parent, false));
    }

    /**
     * Holders keep their binding so onBindViewHolder can reach the row's child views by name.
     */
    protected static class CommentViewHolder extends RecyclerView.ViewHolder {
        private ListItemMessageCommentBinding binding;

        public CommentViewHolder(ListItemMessageCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MessageBean message) {
            binding.setMessage(message);
            // executePendingBindings applies the new message at once rather than on the next
            // frame, so a recycled row does not briefly show the previous message.
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for the quan layout, held through the shared BaseMessageItemBinding type.
     */
    protected static class QuanViewHolder extends RecyclerView.ViewHolder {
        private BaseMessageItemBinding binding;

        public QuanViewHolder(BaseMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MessageBean message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for the like layout, sharing the binding type with the quan holder.
     */
    protected static class LikeViewHolder extends RecyclerView.ViewHolder {
        private BaseMessageItemBinding binding;

        public LikeViewHolder(BaseMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MessageBean message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for the default layout; it only binds the message.
     */
    protected static class DefaultViewHolder extends RecyclerView.ViewHolder {
        private DefaultMessageItemBinding binding;

        public DefaultViewHolder(DefaultMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MessageBean message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for the invite layout, whose titleText serves as the state label and agree button.
     */
    protected static class InviteViewHolder extends RecyclerView.ViewHolder {
        private ListItemMessageInviteBinding binding;

        public InviteViewHolder(ListItemMessageInviteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MessageBean message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for the circle layout, which exposes avatarImage and circleName for taps.
     */
    protected static class CircleViewHolder extends RecyclerView.ViewHolder {
        private CircleMessageItemBinding binding;

        public CircleViewHolder(CircleMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MessageBean message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }
}
