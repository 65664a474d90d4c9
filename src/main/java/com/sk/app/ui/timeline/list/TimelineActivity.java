/*
 * Shows the timelines of one circle, passed in the "extra_circle" extra, in a snap-to-item list
 * with pull-to-refresh. It handles the same row actions as the home feed: profile, circle, like,
 * repost, comment, source and delete. Its activity-scoped TimelineViewModel loads by circle id.
 * LiveData observers drive the spinner and switch between the list and the empty view. Deleting
 * the only remaining post closes the screen. Comment-count events from EventBus update the view
 * model between registration at the end of onCreate and unregistration in onDestroy.
 */
package com.sk.app.ui.timeline.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.sk.app.ui.circle.detail.CircleDetailActivity;
import com.sk.app.ui.creation.CreationActivity;
import com.sk.app.ui.profile.user.ProfileActivity;
import com.sk.app.ui.timeline.detail.TimelineDetailActivity;
import com.sk.bean.CircleBean;
import com.sk.bean.TimelineBean;
import com.zquanta.android.R;

import java.util.ArrayList;

import core.state.LoadState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class TimelineActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TimelineAdapter.OnTimelineActionListener {

    private ActivityTimelineBinding binding;
    private TimelineViewModel viewModel;
    private TimelineAdapter adapter;

    /**
     * Set once in onCreate from the intent; its id and name are read there without a null check,
     * so callers must supply it.
     */
    private CircleBean circle;

    private void deleteTimeline(final View view, final TimelineBean bean) {
        // Disabling the view until a non-loading result blocks a second delete request for the
        // same post.
        view.setEnabled(false);
        final LiveData<Resource<String>> liveData = viewModel.deleteTimeline(bean.id);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isLoading()) {
                    showLoading("");
                } else {
                    dismissLoading();
                    view.setEnabled(true);
                    liveData.removeObservers(TimelineActivity.this);
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("删除成功");
                        // The event is posted before the screen decides whether to close, so
                        // subscribers hear of the delete either way.
                        EventBus.getDefault().post(new TimelineDeletedEvent());
                        // With one item left, deleting it would empty the list, so the screen
                        // closes instead. For example, a count of 1 finishes the activity, and a
                        // count of 5 removes the post and leaves 4 shown.
                        if (adapter.getItemCount() == 1) {
                            finish();
                        } else {
                            viewModel.removeTimeline(bean.id);
                        }
                    } else {
                        // Concatenating with "" shows the text "null" when the error has no
                        // message.
                        AppContext.showLongToast("" + resource.error.message);
                    }
                }
            }
        });
    }

    @Override
    public void onAvatarClick(View view, TimelineBean bean) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // The profile id here comes from bean.uid, and the post's circle is passed along too.
        intent.putExtra("extra_uid", bean.uid);
        intent.putExtra("extra_circle", bean.circle);
        startActivity(intent);
    }

    @Override
    public void onCircleClick(View view, String id, String name) {
        // Starts another instance of this same activity for the tapped circle, stacked above the
        // current one.
        Intent intent = new Intent(view.getContext(), TimelineActivity.class);
        intent.putExtra("extra_circle", CircleBean.newInstance(id, name));
        startActivity(intent);
    }

    @Override
    public void onLikeClick(View view, TimelineBean bean) {
        Timber.v("onLikeClickDelegate " + bean.like);
        if (bean.like) {
            viewModel.unlikeTimeline(bean.id);
        } else {
            viewModel.likeTimeline(bean.id);
        }
    }

    @Override
    public void onRepostClick(View view, TimelineBean bean) {
        Intent intent = new Intent(this, CreationActivity.class);
        intent.putExtra("extra_images", new ArrayList<>());
        intent.putExtra("extra_source", bean);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the timelines of this circle by id.
        viewModel.loadTimelines(circle.id);
    }

    @Override
    public void onCommentClick(View view, TimelineBean bean) {
        CommentDialog
                .newInstance(bean)
                .show(getSupportFragmentManager(), CommentDialog.class.getSimpleName());
    }

    @Override
    public void onSourceClick(View view, TimelineBean bean) {
        // Only reposts have a source, so taps on original posts are ignored.
        if (bean.source != null) {
            Intent intent = new Intent(this, TimelineDetailActivity.class);
            intent.putExtra("extra_timeline", bean.source);
            startActivity(intent);
        }
    }

    @Override
    public void onMoreClick(final View view, final TimelineBean bean) {
        // Confirmation comes first; the right button dismisses the dialog and then runs the
        // delete.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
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
                deleteTimeline(view, bean);
            }
        });
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(android.R.color.transparent);
        // The extra is read as Serializable and cast, so the caller must have put a CircleBean
        // under this key.
        circle = (CircleBean) getIntent().getSerializableExtra("extra_circle");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timeline);
        // TextUtils.isEmpty treats null as empty, so a circle without a name gets the fixed
        // fallback title.
        if (!TextUtils.isEmpty(circle.name)) {
            binding.titleView.setText(circle.name);
        } else {
            binding.titleView.setText("个人动态");
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.circleDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TimelineActivity.this, CircleDetailActivity.class);
                // The circle detail screen receives the same CircleBean this screen was opened
                // with.
                intent.putExtra("extra_circle", circle);
                startActivity(intent);
            }
        });

        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        adapter = new TimelineAdapter(this, this, viewModel);
        // Action controls are turned on for rows in this list.
        adapter.setShowActions(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        // Scoped to this activity, so it lasts as long as the activity does.
        viewModel = ViewModelProviders.of(this).get(TimelineViewModel.class);
        viewModel.refreshState.observe(this, new Observer<LoadState>() {
            @Override
            public void onChanged(LoadState loadState) {
                // The spinner is shown exactly while the state is LOADING; unlike the home feed,
                // finishing does not scroll back to the top.
                binding.refreshLayout.setRefreshing(loadState == LoadState.LOADING);
            }
        });
        viewModel.timelines.observe(this, new Observer<ArrayList<TimelineBean>>() {
            @Override
            public void onChanged(ArrayList<TimelineBean> timelines) {
                Timber.v("timelines onChanged " + timelines.size());
                // An empty result hides the refresh layout but keeps its space and shows the empty
                // view; the adapter keeps its old items.
                if (timelines.size() == 0) {
                    binding.refreshLayout.setVisibility(View.INVISIBLE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    // The whole list is replaced and redrawn each time the view model publishes.
                    adapter.setTimelines(timelines);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The first load runs after both observers are attached, so its result reaches them.
        viewModel.loadTimelines(circle.id);
        // Registration happens last in onCreate and is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangedEvent(CommentChangedEvent event) {
        Timber.d("onCommentChangedEvent " + event);
        viewModel.updateCommentCount(event.id, event.commentCount);
    }
}
