/*
 * Shows a bottom sheet with a moment's comments, where the user can post a comment, reply to one,
 * or delete their own. onCreate reads the TimelineBean and subscribes to the ViewModel's three
 * LiveData streams. onCreateView builds the list and the send button, and onActivityCreated starts
 * the first load. A row tap sets replyTarget, which decides whether send posts a comment or a
 * reply. Each successful post, reply or delete reloads the list, and each successful load redraws
 * it and posts a CommentChangedEvent. A long press opens CommentActionDialog as a child fragment,
 * which calls back into onDeleteChosen or onCancelChosen.
 */
package com.sk.app.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sk.app.AppContext;
import com.sk.app.binding.CommentFragmentBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.event.CommentChangedEvent;
import com.sk.app.ui.profile.user.ProfileActivity;
import com.sk.bean.CommentBean;
import com.sk.bean.CommentsBean;
import com.sk.bean.TimelineBean;
import com.zquanta.android.R;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.core.util.check.NetworkUtils;

public class CommentDialog extends BottomSheetDialogFragment implements CommentAdapter.CommentActionListener, CommentActionDialog.CommentEditListener {
    private CommentFragmentBinding binding;
    private CommentViewModel viewModel;
    private CommentAdapter adapter;
    private TimelineBean timeline;
    private CommentItem replyTarget;

    public static CommentDialog newInstance(TimelineBean timeline) {
        CommentDialog fragment = new CommentDialog();
        Bundle args = new Bundle();
        args.putSerializable("extra_timeline", timeline);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Flattens the two-level comment tree into adapter rows: each top-level comment, then its
     * replies, each reply tagged with its parent's id. Example: comments A (replies a1, a2) and B
     * (no replies) give [A, a1, a2, B]. Each bean's subComments must not be null.
     */
    private List<CommentItem> toCommentItems(List<CommentBean> list) {
        Logger.d("transferList enter ");
        List<CommentItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommentBean item = list.get(i);
            items.add(new CommentItem(item));
            for (int j = 0; j < item.subComments.size(); j++) {
                items.add(CommentItem.ofReply(item.subComments.get(j), item.id));
            }
        }
        Logger.d("transferList " + items.size());
        return items;
    }

    /**
     * Loading and failed results leave the title and list unchanged. On success the title, the
     * list and the CommentChangedEvent all use the moment's commentCount.
     */
    private void onCommentsChanged(Resource<CommentsBean> resource) {
        Logger.i("comments liveData onChanged:" + resource);
        if (!resource.isLoading()) {
            if (resource.isSuccess()) {
                Logger.i("comments liveData onChanged successful");
                binding.itemTitle.setText(getString(R.string.comment_title, resource.data.moment.commentCount));
                adapter.submitList(toCommentItems(resource.data.data));
                // Posted on every successful load, including each reload after a post or delete,
                // so subscribers get the count once per load.
                EventBus.getDefault().post(new CommentChangedEvent(timeline.id, resource.data.moment.commentCount));
            }
        }
    }

    /**
     * Handles results from both replyToComment and replyToReply, since they share replyLiveData.
     * replyTarget is not cleared here, so the next send is still a reply until the list is
     * touched.
     */
    private void onReplySent(Resource<CommentBean> resource) {
        Logger.i("reply comments liveData onChanged:" + resource);
        if (!resource.isLoading()) {
            if (resource.isSuccess()) {
                Logger.i("send comment liveData onChanged successful");
                binding.editText.setText("");
                AppContext.showLongToast("评论发布成功");
                // reload comments
                reloadComments();
            } else {
                // A failed Resource must carry a non-null error here, because its message is read
                // for the toast.
                AppContext.showLongToast("评论发布失败 " + resource.error.message);
            }
        }
    }

    /**
     * Handles top-level comments from addComment through newCommentLiveData: on success it clears
     * the input and reloads, and on failure it shows the error message.
     */
    private void onCommentSent(Resource<CommentBean> resource) {
        Logger.i("comments liveData onChanged:" + resource);
        if (!resource.isLoading()) {
            if (resource.isSuccess()) {
                Logger.i("send comment liveData onChanged successful");
                binding.editText.setText("");
                AppContext.showLongToast("评论发布成功");
                // reload comments
                reloadComments();
            } else {
                AppContext.showLongToast("评论发布失败 " + resource.error.message);
            }
        }
    }

    private void reloadComments() {
        viewModel.loadComments(timeline.id);
    }

    @Override
    public void onAvatarClick(View view, long uid) {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("extra_uid", uid);
        // The moment's circle is sent to the profile screen together with the tapped uid.
        intent.putExtra("extra_circle", timeline.circle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(View view, CommentItem item) {
        binding.editText.setHint("回复:" + item.nickname);
        // The tapped row becomes the target of the next send, whether it is a comment or a reply.
        replyTarget = item;
    }

    @Override
    public void onCancelChosen(CommentActionDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDeleteChosen(CommentActionDialog dialog, CommentItem comment) {
        // Each delete gets its own LiveData. Once a non-loading result arrives, the observer
        // removes itself, so the toast and reload run once per delete.
        LiveData<Resource<String>> liveData = viewModel.deleteComment(comment.commentId);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (!resource.isLoading()) {
                    liveData.removeObservers(CommentDialog.this);
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("删除成功");
                        reloadComments();
                    } else {
                        AppContext.showLongToast("删除失败" + resource.error.message);
                    }
                }
            }
        });
        // The action dialog closes at once, without waiting for the delete result. The result is
        // observed on this fragment's lifecycle, not the child dialog's.
        dialog.dismiss();
    }

    @Override
    public void onItemLongClick(View view, CommentItem item) {
        CommentActionDialog commentActionDialog = CommentActionDialog.newInstance(item);
        commentActionDialog.show(getChildFragmentManager(), CommentActionDialog.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, after onCreate has attached the observers, so its loading
        // and result values reach onCommentsChanged.
        viewModel.loadComments(timeline.id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);

        timeline = (TimelineBean) getArguments().getSerializable("extra_timeline");
        // The ViewModel is scoped to this fragment, so it survives configuration changes. The
        // re-attached observers then get the latest value each LiveData holds.
        viewModel = ViewModelProviders.of(this).get(CommentViewModel.class);
        viewModel.getCommentsLiveData().observe(this, new Observer<Resource<CommentsBean>>() {
            @Override
            public void onChanged(Resource<CommentsBean> resource) {
                onCommentsChanged(resource);
            }
        });
        viewModel.getNewCommentLiveData().observe(this, new Observer<Resource<CommentBean>>() {
            @Override
            public void onChanged(Resource<CommentBean> resource) {
                onCommentSent(resource);
            }
        });

        viewModel.getReplyLiveData().observe(this, new Observer<Resource<CommentBean>>() {
            @Override
            public void onChanged(Resource<CommentBean> resource) {
                onReplySent(resource);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // ADJUST_RESIZE resizes the sheet's window when the soft keyboard opens, instead of
        // leaving the input row under it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = CommentFragmentBinding.inflate(inflater, container, false);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of whitespace trims to empty and is rejected before the network
                // check.
                String comment = binding.editText.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    AppContext.showLongToast("请输入内容");
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    AppContext.showLongToast("未启用移动网络或WIFI");
                    return;
                }
                if (replyTarget == null) {
                    viewModel.addComment(timeline.id, comment);
                } else {
                    // A reply to a reply goes to the parent comment's id, with the replied-to
                    // user's uid. A reply to a top-level comment uses that comment's own
                    // commentId. Example: a tapped reply with parentId 10 and uid 5 sends
                    // replyToReply(10, 5, text).
                    if (replyTarget.type == 1) {
                        viewModel.replyToReply(replyTarget.parentId, replyTarget.uid, comment);
                    } else {
                        viewModel.replyToComment(replyTarget.commentId, comment);
                    }
                }
            }
        });
        adapter = new CommentAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // touching the list drops the reply target
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (view.getId() != 0) {
                        replyTarget = null;
                        binding.editText.setHint("发表评论");
                    }
                }
                return false;
            }
        });
        return binding.getRoot();
    }
}
