/*
 * Shows a snap-to-item, pull-to-refresh feed of timeline posts held by TimelineViewModel, loads
 * more as the list nears its end, and turns the adapter's row actions into screen launches,
 * dialogs or view-model calls. It shares a current circle with its host activity through an
 * activity-scoped CircleViewModel. That circle is set from the first post on each list update and
 * from the post the list settles on after a scroll. EventBus events about comments and new posts
 * flow back into the view model. The view model is created in onCreateView, so the observers and
 * the first load in onActivityCreated depend on that order.
 */
package com.sk.app.ui.timeline.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sk.app.AppContext;
import com.sk.app.binding.FragmentHomeBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.dialog.CustomDialog;
import com.sk.app.event.TimelineCreatedEvent;
import com.sk.app.event.TimelineDeletedEvent;
import com.sk.app.event.CommentChangedEvent;
import com.sk.app.comment.CommentDialog;
import com.sk.app.ui.home.timeline.TimelineAdapter;
import com.sk.app.timeline.TimelineViewModel;
import com.sk.app.ui.creation.CreationActivity;
import com.sk.app.ui.main.base.TabFragment;
import com.sk.app.ui.main.circle.CircleViewModel;
import com.sk.app.ui.profile.user.ProfileActivity;
import com.sk.app.ui.timeline.detail.TimelineDetailActivity;
import com.sk.app.ui.timeline.list.TimelineActivity;
import com.sk.app.usertabs.UserTimelineFragment;
import com.sk.bean.CircleBean;
import com.sk.bean.SourceTimelineBean;
import com.sk.bean.TimelineBean;

import java.util.ArrayList;

import app.ui.scroll.EndlessScrollListener;
import core.state.LoadState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class HomeFragment extends TabFragment implements SwipeRefreshLayout.OnRefreshListener, TimelineAdapter.OnTimelineActionListener, UserTimelineFragment.Refreshable {

    /**
     * Fragment-scoped, so it lives and dies with this fragment; assigned in onCreateView, not
     * onCreate.
     */
    private TimelineViewModel viewModel;
    /**
     * Activity-scoped, so every component that asks the same activity for CircleViewModel sees the
     * circle set here.
     */
    private CircleViewModel circleViewModel;

    /**
     * Taken from the RecyclerView's own layout manager and shared with the endless-scroll listener
     * for position lookups.
     */
    private LinearLayoutManager layoutManager;
    private TimelineAdapter adapter;
    private FragmentHomeBinding binding;

    /**
     * The view stays disabled until the delete reaches a non-loading state, so repeated taps
     * cannot start a second delete of the same post.
     */
    private void deleteTimeline(final View view, final TimelineBean bean) {
        view.setEnabled(false);
        final LiveData<Resource<String>> liveData = viewModel.deleteTimeline(bean.id);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isLoading()) {
                    showDefaultLoading();
                } else {
                    dismissLoading();
                    view.setEnabled(true);
                    liveData.removeObservers(HomeFragment.this);
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("删除成功");
                        // Drops the post from the view model's list so the timelines observer
                        // redraws without a reload.
                        viewModel.removeTimeline(bean.id);
                        // Tells TimelineDeletedEvent subscribers that a moment was deleted.
                        EventBus.getDefault().post(new TimelineDeletedEvent());
                    } else {
                        // String concatenation turns a null message into the text "null" rather
                        // than throwing.
                        AppContext.showLongToast("" + resource.error.message);
                    }
                }
            }
        });
    }

    @Override
    public void onAvatarClick(View view, TimelineBean bean) {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        // The profile screen gets the author's id from bean.user and also receives the post's
        // circle.
        intent.putExtra("extra_uid", bean.user.id);
        intent.putExtra("extra_circle", bean.circle);
        startActivity(intent);
    }

    @Override
    public void onCircleClick(View view, String id, String name) {
        Timber.v("onCircleClickDelegate id:" + id + " name:" + name);
        // Opens the circle's own timeline list; TimelineActivity reads the circle back from the
        // "extra_circle" extra.
        Intent intent = new Intent(view.getContext(), TimelineActivity.class);
        intent.putExtra("extra_circle", CircleBean.newInstance(id, name));
        startActivity(intent);
    }

    @Override
    public void onLikeClick(View view, TimelineBean bean) {
        Timber.v("onLikeClickDelegate " + bean.like);
        // The current like flag picks the call, so a tap on a liked post unlikes it; the row
        // changes only through the view model.
        if (bean.like) {
            viewModel.unlikeTimeline(bean.id);
        } else {
            viewModel.likeTimeline(bean.id);
        }
    }

    @Override
    public void onRepostClick(View view, TimelineBean bean) {
        // An empty image list plus this post as the source opens the composer in repost mode.
        Intent intent = new Intent(getContext(), CreationActivity.class);
        intent.putExtra("extra_images", new ArrayList<>());
        intent.putExtra("extra_source", bean);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the Refreshable refresh() both run the same full reload.
        viewModel.refreshTimelines();
    }

    @Override
    public void onCommentClick(View view, TimelineBean bean) {
        // Uses the fragment manager that hosts this fragment, tagged with the dialog's simple
        // class name.
        CommentDialog
                .newInstance(bean)
                .show(getFragmentManager(), CommentDialog.class.getSimpleName());
    }

    @Override
    public void onSourceClick(View view, TimelineBean bean) {
        // Only reposts carry a source; for an original post the tap does nothing.
        if (bean.source != null) {
            Intent intent = new Intent(getContext(), TimelineDetailActivity.class);
            intent.putExtra("extra_timeline", bean.source);
            startActivity(intent);
        }
    }

    @Override
    public void onMoreClick(final View view, final TimelineBean bean) {
        // Asks for confirmation first; the right button dismisses the dialog before starting the
        // delete.
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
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
    public int getBackgroundColor() {
        // Returns a color resource id, not a resolved color value.
        return android.R.color.transparent;
    }

    @Override
    public void refresh() {
        viewModel.refreshTimelines();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the unregister call in onDestroyView; EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        viewModel.refreshState.observe(this, new Observer<LoadState>() {
            @Override
            public void onChanged(LoadState state) {
                // While loading, the swipe spinner shows; any other state hides it and jumps to
                // the first item.
                if (state == LoadState.LOADING) {
                    binding.refreshLayout.setRefreshing(true);
                } else {
                    binding.refreshLayout.setRefreshing(false);
                    binding.recyclerView.scrollToPosition(0);
                }
            }
        });
        viewModel.timelines.observe(this, new Observer<ArrayList<TimelineBean>>() {
            @Override
            public void onChanged(ArrayList<TimelineBean> timelines) {
                Timber.v("timelines onChanged " + timelines.size());
                // An empty list hides the refresh layout but keeps its space (INVISIBLE) and shows
                // the empty view; the adapter keeps its previous items.
                if (timelines.size() == 0) {
                    binding.refreshLayout.setVisibility(View.INVISIBLE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    // The adapter's data is replaced wholesale and fully redrawn. For example, if
                    // three posts arrive and the first belongs to circle A, the shared circle
                    // becomes A.
                    adapter.setTimelines(timelines);
                    adapter.notifyDataSetChanged();
                    circleViewModel.setCircle(timelines.get(0).circle);
                }
            }
        });
        // Starts the first load after both observers are attached, so its first result reaches
        // them.
        viewModel.refreshTimelines();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangedEvent(CommentChangedEvent event) {
        Timber.d("onCommentChangedEvent " + event);
        viewModel.updateCommentCount(event.id, event.commentCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because it needs only the activity, not this fragment's view.
        circleViewModel = ViewModelProviders.of(requireActivity()).get(CircleViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(TimelineViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // The snap helper makes each scroll settle on a single item, like a pager.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        // The adapter calls back into this fragment for row actions and also gets the view model.
        adapter = new TimelineAdapter(getContext(), this, viewModel);

        binding.refreshLayout.setOnRefreshListener(this);

        // The cast needs the RecyclerView to already have a LinearLayoutManager; any other kind
        // throws ClassCastException.
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Timber.v("onLoadMore currentPage:" + currentPage);
                viewModel.loadMoreTimelines();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The base class is called first so its own scroll-state handling still runs.
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Show the circle of the timeline the list settled on
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    Timber.v("onScrollStateChanged idle position:" + firstPosition);
                    // TimelineBean is a subtype of SourceTimelineBean.
                    // The circle of the item at firstPosition becomes the shared current circle.
                    SourceTimelineBean visibleBean = adapter.getCurrentList().get(firstPosition);
                    // The circle of the post the list settled on becomes the shared current
                    // circle.
                    circleViewModel.setCircle(visibleBean.circle);
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onActivityCreated, so a recreated view can register
        // again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any TimelineCreatedEvent reloads the list from the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimelineCreatedEvent(TimelineCreatedEvent event) {
        Timber.d("onTimelineCreatedEvent " + event);
        viewModel.refreshTimelines();
    }
}
