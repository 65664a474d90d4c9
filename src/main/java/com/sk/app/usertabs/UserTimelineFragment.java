/*
 * Shows one tab's timeline as a three-column grid with pull-to-refresh, an empty view and a
 * network-error view with retry. newInstance stores the Tab in the arguments. onCreate reads it
 * back, gets a ViewModel scoped to this fragment, observes its timelines LiveData and starts the
 * first load, and onCreateView builds the binding and the TimelineAdapter that the observer later
 * fills. Every reload goes through refreshTimelines, whether it comes from a swipe, a retry, or an
 * EventBus event for a created or deleted timeline, and each one asks for the first 20 items.
 * Tapping an item opens UserTimelineActivity with the tab, the loaded list and the tapped
 * position.
 */
package com.sk.app.usertabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.UserTimelineBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.event.TimelineCreatedEvent;
import com.sk.app.event.TimelineDeletedEvent;
import com.sk.app.usertabs.timeline.TimelineAdapter;
import com.sk.app.ui.timeline.user.UserTimelineActivity;
import com.sk.bean.TimelineBean;
import com.sk.bean.TimelinesBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class UserTimelineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TimelineAdapter.OnItemClickListener {

    public static UserTimelineFragment newInstance(UserTabsAdapter.Tab tab) {
        UserTimelineFragment fragment = new UserTimelineFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putSerializable("extra_tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    private UserProfileViewModel viewModel;
    private UserTabsAdapter.Tab tab;
    private TimelineAdapter adapter;
    private UserTimelineBinding binding;

    private void handleTimelinesResponse(Resource<TimelinesBean> response) {
        Timber.d("handleListResponse ==============" + response + " type:");
        // Loading only turns the spinner on; every other state turns it off before being handled.
        if (response.isLoading()) {
            binding.refreshLayout.setRefreshing(true);
        } else {
            binding.refreshLayout.setRefreshing(false);
            if (response.isSuccess()) {
                // An empty success shows the empty view; response.data.data must not be null here,
                // since size() is called on it.
                binding.emptyLayout.setVisibility(response.data.data.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                binding.networkErrorLayout.setVisibility(View.GONE);
                adapter.setItems(response.data.data);
            } else {
                // On failure, items already shown stay on screen, and the error view appears only
                // when the grid is empty, as after a failed first load.
                if (adapter.getItemCount() == 0) {
                    binding.networkErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void refreshTimelines() {
        // Always offset 0 and count 20, so each refresh replaces the list with the first page.
        viewModel.loadTimelines(tab.key, tab.params, 0, 20);
    }

    private void notifyParentRefresh() {
        // The containing fragment reloads as well, but only when it implements Refreshable.
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof Refreshable) {
            ((Refreshable) parent).refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = (UserTabsAdapter.Tab) getArguments().getSerializable("extra_tab");
        // Scoped to this fragment, so each tab page has its own ViewModel and timelines LiveData,
        // and pages don't overwrite each other's lists.
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
        // With the fragment as owner, values are delivered only once it is started, which is after
        // onCreateView has created the binding and adapter; the loading value set by the refresh
        // below waits until then.
        viewModel.getTimelines().observe(this, new Observer<Resource<TimelinesBean>>() {
            @Override
            public void onChanged(Resource<TimelinesBean> timelinesBeanResource) {
                handleTimelinesResponse(timelinesBeanResource);
            }
        });
        refreshTimelines();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserTimelineBinding.inflate(inflater, container, false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.networkErrorLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error view before retrying; a failure with an empty grid shows it
                // again.
                binding.networkErrorLayout.setVisibility(View.GONE);
                refreshTimelines();
            }
        });
        adapter = new TimelineAdapter(getContext(), this);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        refreshTimelines();
        notifyParentRefresh();
    }

    @Override
    public void onItemClick(View view, int position, TimelineBean bean) {
        Intent intent = new Intent(getContext(), UserTimelineActivity.class);
        intent.putExtra("extra_tab", tab);
        // The adapter's own ArrayList goes into the Intent, and it is Serializable like the Tab.
        intent.putExtra("extra_timelines", adapter.getItems());
        intent.putExtra("extra_position", position);
        intent.putExtra("extra_title", tab.title);
        startActivity(intent);
    }

    /**
     * MAIN thread mode keeps the setValue inside loadTimelines on the main thread, as LiveData
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimelineDeleted(TimelineDeletedEvent event) {
        Timber.d("onEventTimelineDeleted " + event);
        refreshTimelines();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimelineCreated(TimelineCreatedEvent event) {
        Timber.d("onEventTimelineCreated " + event);
        refreshTimelines();
    }

    /**
     * Implemented by a parent fragment that should reload when a tab is pulled to refresh.
     */
    public interface Refreshable {
        void refresh();
    }

}
