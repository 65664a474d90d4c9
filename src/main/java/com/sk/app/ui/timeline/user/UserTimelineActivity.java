/*
 * Shows a user's timeline posts from the launching Intent as a snap-paged list, opening at the
 * item given by "extra_position". The list goes into TimelineViewModel.timelines, and that
 * observer feeds the TimelineAdapter. Pull-to-refresh reloads through the view model, and
 * refreshState drives the spinner. Adapter callbacks open profile, circle, repost, comment and
 * source screens, or call like, unlike and delete on the view model. The activity is registered on
 * the default EventBus between onCreate and onDestroy so that comment-count changes made elsewhere
 * reach the list.
 */
package com.sk.app.ui.timeline.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.log.Logger;
import core.state.LoadState;

import com.sk.app.AppContext;
import com.sk.app.base.BaseActivity;
import com.sk.app.binding.ActivityTimelineBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.dialog.CustomDialog;
import com.sk.app.event.TimelineDeletedEvent;
import com.sk.app.event.CommentChangedEvent;
import com.sk.app.comment.CommentDialog;
import com.sk.app.ui.home.timeline.TimelineAdapter;
import com.sk.app.timeline.TimelineViewModel;
import com.sk.app.usertabs.UserProfileViewModel;
import com.sk.app.usertabs.UserTabsAdapter;
import com.sk.app.ui.circle.detail.CircleDetailActivity;
import com.sk.app.ui.creation.CreationActivity;
import com.sk.app.ui.profile.user.ProfileActivity;
import com.sk.app.ui.timeline.detail.TimelineDetailActivity;
import com.sk.app.ui.timeline.list.TimelineActivity;
import com.sk.bean.CircleBean;
import com.sk.bean.TimelineBean;
import com.sk.bean.UserBean;
import com.zquanta.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserTimelineActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TimelineAdapter.OnTimelineActionListener {
    private ActivityTimelineBinding binding;
    /**
     * Index to scroll to, applied only on the first delivery of timelines.
     */
    private int position;
    private String title;
    /**
     * Initial list handed over by the caller; it seeds the view model before any network load.
     */
    private ArrayList<TimelineBean> timelines;
    private CircleBean circle;
    /**
     * Supplies the circle for the detail button and the key and params that loadTimelines sends on
     * refresh.
     */
    private UserTabsAdapter.Tab tab;
    private TimelineViewModel viewModel;
    private TimelineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(android.R.color.transparent);
        // The "extra_tab" extra is required: if it is absent, tab is null and the next line throws
        // a NullPointerException.
        tab = (UserTabsAdapter.Tab) getIntent().getSerializableExtra("extra_tab");
        circle = tab.circle;
        UserBean loggedInUser = tab.user;
        timelines = (ArrayList<TimelineBean>) getIntent().getSerializableExtra("extra_timelines");
        position = getIntent().getIntExtra("extra_position", 0);
        title = getIntent().getStringExtra("extra_title");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timeline);
        binding.titleView.setText(title);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.circleDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserTimelineActivity.this, CircleDetailActivity.class);
                intent.putExtra("extra_circle", circle);
                startActivity(intent);
            }
        });
        // A PagerSnapHelper makes each fling settle on a single item, so the list moves one post
        // at a time.
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        adapter = new TimelineAdapter(this, this, viewModel);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(this);

        viewModel = ViewModelProviders.of(this).get(TimelineViewModel.class);
        UserProfileViewModel userProfileViewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);

        viewModel.refreshState.observe(this, new Observer<LoadState>() {
            @Override
            public void onChanged(LoadState loadState) {
                // The spinner shows only while the state is LOADING; every other state hides it.
                binding.refreshLayout.setRefreshing(loadState == LoadState.LOADING);
            }
        });

        viewModel.timelines.observe(this, new Observer<ArrayList<TimelineBean>>() {
            // This flag makes the jump to the initial position happen once, so later refreshes or
            // deletions don't pull the list back to it.
            boolean first = true;
            @Override
            public void onChanged(ArrayList<TimelineBean> timelineBeans) {
                Logger.debug("timelines onChanged " + timelineBeans.size());
                adapter.setTimelines(timelineBeans);
                adapter.notifyDataSetChanged();
                if (first) {
                    first = false;
                    binding.recyclerView.scrollToPosition(position);
                }
            }
        });
        // This seeds the LiveData with the Intent's list, and the observer above receives it once
        // the activity reaches the started state.
        viewModel.timelines.setValue(timelines);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made at the end of onCreate, so no events arrive after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    private void loadTimelines() {
        // A refresh always passes 0L and 20 with the tab's key and params, whatever has already
        // been loaded.
        viewModel.loadTimelinesPage(tab.key, tab.params, 0L, 20);
    }

    private void deleteTimeline(final View view, final TimelineBean timeline) {
        // The tapped view stays disabled until the delete result arrives, which blocks repeated
        // deletes of the same post.
        view.setEnabled(false);
        final LiveData<Resource<String>> result = viewModel.deleteTimeline(timeline.id);
        result.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                // The LiveData may first report loading and later a final state; only the final
                // state re-enables the view.
                if (resource.isLoading()) {
                    showLoading("");
                } else {
                    dismissLoading();
                    view.setEnabled(true);
                    // The observer is dropped after the first final state, so each delete result
                    // is handled exactly once.
                    result.removeObservers(UserTimelineActivity.this);
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("删除成功");
                        EventBus.getDefault().post(new TimelineDeletedEvent());
                        // If this was the only item, the screen closes instead of showing an empty
                        // list. TimelineDeletedEvent has already been posted either way.
                        if (adapter.getItemCount() == 1) {
                            finish();
                            return;
                        }
                        // On success the post is removed locally, so the list updates without a
                        // reload.
                        viewModel.removeTimeline(timeline.id);
                    } else {
                        // The empty-string prefix makes this a String even when message is null,
                        // in which case the toast shows "null".
                        AppContext.showLongToast("" + resource.error.message);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadTimelines();
    }

    @Override
    public void onAvatarClick(View currentView, TimelineBean timeline) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // An avatar tap opens the author's profile, scoped to the timeline's circle.
        intent.putExtra("extra_uid", timeline.uid);
        intent.putExtra("extra_circle", timeline.circle);
        startActivity(intent);
    }

    @Override
    public void onCircleClick(View currentView, String circleId, String circleName) {
        // Only the id and name are known here, so a minimal CircleBean is built to open that
        // circle's timeline list.
        Intent intent = new Intent(currentView.getContext(), TimelineActivity.class);
        CircleBean circle = CircleBean.newInstance(circleId, circleName);
        intent.putExtra("extra_circle", circle);
        startActivity(intent);
    }

    @Override
    public void onLikeClick(View currentView, TimelineBean timeline) {
        // The current like flag decides the call: a liked post is unliked, and any other post is
        // liked.
        if (timeline.like) {
            viewModel.unlikeTimeline(timeline.id);
        } else {
            viewModel.likeTimeline(timeline.id);
        }
    }

    @Override
    public void onRepostClick(View currentView, TimelineBean timeline) {
        Intent intent = new Intent(this, CreationActivity.class);
        // A repost opens the composer with an empty image list and the tapped timeline as its
        // source.
        intent.putExtra("extra_images", new ArrayList<>());
        intent.putExtra("extra_source", timeline);
        startActivity(intent);
    }

    @Override
    public void onCommentClick(View currentView, TimelineBean timeline) {
        CommentDialog.newInstance(timeline).show(getSupportFragmentManager(), CommentDialog.class.getSimpleName());
    }

    @Override
    public void onSourceClick(View currentView, TimelineBean timeline) {
        // Posts with no source ignore the tap.
        if (timeline.source != null) {
            Intent intent = new Intent(this, TimelineDetailActivity.class);
            intent.putExtra("extra_timeline", timeline.source);
            startActivity(intent);
        }
    }

    @Override
    public void onMoreClick(View currentView, TimelineBean timeline) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定要删除吗?");
        builder.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setRightButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteTimeline(currentView, timeline);
            }
        });
        builder.create().show();
    }

    /**
     * MAIN mode makes the view model update on the UI thread. event.commentCount is passed as the
     * comment count for timeline event.id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangedEvent(CommentChangedEvent event) {
        Logger.info("onCommentChangedEvent " + event);
        viewModel.updateCommentCount(event.id, event.commentCount);
    }
}
