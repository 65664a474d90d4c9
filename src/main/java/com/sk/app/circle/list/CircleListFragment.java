/*
 * Fragment that lists the user's circles with pull-to-refresh, empty and network-error states.
 * onCreateView wires the toolbar popup, the retry button, the adapter and the refresh listener;
 * onActivityCreated registers with EventBus, observes the view model's circle list and starts the
 * first load. Every reload path (pull, retry, a RESULT_OK from the add screen, a
 * CircleChangedEvent) calls loadCircles, and each answer comes back through handleListResponse,
 * which switches the visible layouts and stops the spinner. onDestroyView unregisters from
 * EventBus, pairing with the registration made after each view creation.
 */
package com.sk.app.circle.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sk.app.AppContext;
import com.sk.app.binding.CircleFragmentBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.event.CircleChangedEvent;
import com.sk.app.circle.viewmodel.CircleViewModel;
import com.sk.app.invite.CircleInviteDialog;
import com.sk.app.popup.PopupHelper;
import com.sk.app.ui.circle.add.CircleAddActivity;
import com.sk.app.ui.circle.detail.CircleDetailActivity;
import com.sk.app.ui.main.base.TabFragment;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.CircleBean;
import com.zquanta.android.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class CircleListFragment extends TabFragment implements SwipeRefreshLayout.OnRefreshListener,
        CircleListAdapter.OnCircleActionListener {
    private CircleViewModel viewModel;
    private CircleFragmentBinding binding;
    private CircleListAdapter adapter;
    private Handler handler = new Handler();

    @Override
    public int getBackgroundColor() {
        return android.R.color.white;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the ViewModel and its circlesLiveData outlive configuration
        // changes for as long as the fragment itself lives.
        viewModel = ViewModelProviders.of(this).get(CircleViewModel.class);
        binding = CircleFragmentBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("圈子列表");
        binding.toolbar.setDisplayHomeAsUpEnabled(false);
        binding.toolbar.setRightAction(R.drawable.toolbar_add, new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View v) {
                List<PopupHelper.PopupItem> items = new ArrayList<>();
                items.add(new PopupHelper.PopupItem(R.drawable.circle_popup_item0,"创建圈子"));
                // The popup holds a single entry, so any selected index opens the add screen;
                // request code 1 is the one matched in onActivityResult.
                PopupHelper.show(AppContext.getContext(),v.findViewById(R.id.toolbar_right_image), items, new PopupHelper.OnPopupItemClickListener() {
                    @Override
                    public void onItemSelected(int index) {
                        startActivityForResult(new Intent(getContext(), CircleAddActivity.class),
                                1);
                    }
                });
            }
        });
        binding.networkErrorLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts a reload, shows the spinner and hides the error layout; the error
                // layout comes back only if the reload again ends in the default branch of
                // handleListResponse.
                viewModel.loadCircles();
                binding.refreshLayout.setRefreshing(true);
                binding.networkErrorLayout.setVisibility(View.GONE);
            }
        });
        adapter = new CircleListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        return binding.getRoot();
    }

    private void handleListResponse(Resource<List<CircleBean>> listResource) {
        Timber.d("handleListResponse " + listResource);
        // State 0 leaves the screen as it is, so a running spinner keeps spinning. State 1 submits
        // the list and expects non-null data; size 0 shows the empty layout and size 3 hides it.
        // Any other state stops the spinner, shows the error layout with its retry and toasts
        // error.message.
        switch (listResource.state) {
            case 0:
                break;
            case 1:
                adapter.submitList(listResource.data);
                if (listResource.data.size()==0){
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.emptyLayout.setVisibility(View.INVISIBLE);
                }
                binding.refreshLayout.setRefreshing(false);
                binding.networkErrorLayout.setVisibility(View.GONE);
                break;
            default:
                binding.refreshLayout.setRefreshing(false);
                binding.networkErrorLayout.setVisibility(View.VISIBLE);
                AppContext.showLongToast(listResource.error.message);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed; a
        // new view's observer gets the last stored value at once, so it shows the previous list
        // before the reload below finishes.
        viewModel.circlesLiveData.observe(getViewLifecycleOwner(), listResource -> handleListResponse(listResource));
        viewModel.loadCircles();
        // Set by hand because setRefreshing(true) does not call onRefresh; handleListResponse
        // turns it off when a non-zero state arrives.
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only request code 1 (the add screen) is handled, and only RESULT_OK reloads; a
                // cancelled add leaves the list untouched.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loadCircles();
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, CircleBean circle) {
        Intent intent = new Intent(getContext(), CircleDetailActivity.class);
        // The detail screen reads the circle under "extra_circle"; since putExtra accepts the
        // bean, CircleBean is Serializable or Parcelable.
        intent.putExtra("extra_circle", circle);
        startActivity(intent);
    }

    @Override
    public void onInviteClick(View view, CircleBean circle) {
        CircleInviteDialog.newInstance(circle).show(getFragmentManager(),"invite");
    }

    /**
     * Delivered on the main thread, and only while registered, that is between onActivityCreated
     * and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleChangedEvent(CircleChangedEvent event) {
        Timber.d("onCircleChangedEvent " + event);
        viewModel.loadCircles();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        viewModel.loadCircles();
    }
}
