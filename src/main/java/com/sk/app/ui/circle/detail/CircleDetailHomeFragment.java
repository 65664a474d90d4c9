/*
 * Shows one circle's detail screen: its name, summary, the user's own nickname and a five-column
 * member grid, with routes to settings, member removal, nickname edit, timeline, profiles and
 * invites. onCreate gets the activity-scoped CircleSelectionViewModel, which holds the circle
 * shared with the sibling fragments, and the fragment-scoped CircleDetailViewModel, then requests
 * the detail. onActivityCreated observes the detail LiveData, and showCircleState renders the
 * loading, success or error state. Three paths reload the detail: a CircleChangedEvent on
 * EventBus, a change to the selection model's count LiveData, and the retry button.
 */
package com.sk.app.ui.circle.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentCircleDetailBinding;
import com.sk.app.event.CircleChangedEvent;
import com.sk.app.circle.viewmodel.CircleDetailViewModel;
import com.sk.app.circle.viewmodel.CircleSelectionViewModel;
import com.sk.app.invite.CircleInviteDialog;
import com.sk.app.viewmodel.CommentViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.ui.profile.user.ProfileActivity;
import com.sk.app.ui.timeline.list.TimelineActivity;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.CircleInfoBean;
import com.sk.bean.CircleMemberBean;
import com.sk.bean.CircleMembersBean;
import com.zquanta.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class CircleDetailHomeFragment extends BaseFragment implements CircleMemberAdapter.OnMemberActionListener {
    private CircleMemberAdapter adapter;
    private CircleSelectionViewModel circleViewModel;
    private FragmentCircleDetailBinding binding;

    private CircleDetailViewModel memberViewModel;

    /**
     * Loading only shows the spinner and leaves the content and error layouts as they were.
     * Success hides the spinner, shows the content, binds it and republishes the info. Any other
     * state swaps the spinner for the network error layout and toasts the error message.
     */
    private void showCircleState(Resource<CircleInfoWithMembers> resource) {
        Timber.d("circle liveData Group:" + resource);
        if (resource.isLoading()) {
            binding.loadingView.setVisibility(View.VISIBLE);
        } else if (resource.isSuccess()) {
            binding.loadingView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            bindCircle(resource.data);
            // The freshly loaded info goes back into the shared selection, so the settings and
            // edit screens opened from here read current values.
            circleViewModel.selectCircle(resource.data.info);
        } else {
            binding.loadingView.setVisibility(View.INVISIBLE);
            binding.networkErrorLayout.setVisibility(View.VISIBLE);
            AppContext.showLongToast(resource.error.message);
        }
    }

    private void bindCircle(CircleInfoWithMembers circle) {
        final CircleInfoBean info = circle.info;
        binding.nameText.setText(info.name);
        binding.descText.setText(info.summary);
        binding.nickText.setText(info.myNickname);

        boolean isAdmin;
        // Admin status comes from comparing the current uid with the circle's adminUid. It drives
        // the adapter's member actions, the exit button and the settings icon below.
        if (getUid() == info.adminUid) {
            isAdmin = true;
        } else {
            isAdmin = false;
        }

        final CircleMembersBean members = circle.members;
        adapter.setMembers(members.data, isAdmin);
        // A new listener is installed on every successful load and replaces the previous one, so
        // only one handler stays attached.
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveCircle(v);
            }
        });

        // An admin with other members cannot see the exit button. INVISIBLE keeps its layout
        // space. For example, an admin in a three-member circle gets it hidden, while an admin who
        // is the only member (size 1) or any non-admin gets it shown.
        if (isAdmin) {
            if (members.data.size() > 1) {
                binding.exitButton.setVisibility(View.INVISIBLE);
            } else {
                binding.exitButton.setVisibility(View.VISIBLE);
            }

            // The settings icon is installed only on the admin path.
            binding.toolbar.setRightIconItem(R.drawable.toolbar_setting_icon_dark, new SKToolbar.ToolbarClickListener() {
                @Override
                public void onClick(View v) {
                    NavDirections direction = CircleNavigationActions.actionToSetting();
                    Navigation.findNavController(binding.getRoot()).navigate(direction);
                }
            });
        } else {
            binding.exitButton.setVisibility(View.VISIBLE);
        }

    }

    private void leaveCircle(final View view) {
        // quitCircle hands back a LiveData that is observed once. The observer removes itself at
        // the first non-loading state. On success the hosting activity finishes, which closes the
        // whole circle flow; on failure only a toast is shown.
        final MutableLiveData liveData = memberViewModel.quitCircle(circleViewModel.getSelectedCircle().id);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                Timber.d("leave liveData :" + resource);
                if (resource.isLoading()) {
                    showDefaultLoading();
                } else {
                    dismissLoading();
                    liveData.removeObservers(CircleDetailHomeFragment.this);
                    if (resource.isSuccess()) {
                        getActivity().finish();
                    } else {
                        AppContext.showLongToast(resource.error.message);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The detail is observed with the view lifecycle owner, so updates stop when the view is
        // destroyed and never reach an old binding. A recreated view gets the latest held value
        // when it subscribes again.
        memberViewModel.getDetailLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<CircleInfoWithMembers>>() {
            @Override
            public void onChanged(Resource<CircleInfoWithMembers> resource) {
                showCircleState(resource);
            }
        });
    }

    @Override
    public void onAddClick(View v) {
        CircleInviteDialog dialog = CircleInviteDialog.newInstance(circleViewModel.getSelectedCircle());
        dialog.show(getFragmentManager(), "invite");
    }

    @Override
    public void onMemberClick(View v, CircleMemberBean item) {
        Timber.v("onMemberItemClickDelegate " + item);
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("extra_uid", item.user.id);
        intent.putExtra("extra_circle", circleViewModel.getSelectedCircle());
        startActivity(intent);
    }

    @Override
    public void onRemoveClick(View v) {
        NavDirections direction = CircleNavigationActions.actionToDelete();
        Navigation.findNavController(binding.getRoot()).navigate(direction);
    }

    /**
     * Runs on the main thread. The name, nickname and settings screens and the add activity post
     * this event after their changes, and each one triggers a fresh detail load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleChangedEvent(CircleChangedEvent event) {
        Timber.d("onCircleChangedEvent " + event);
        refreshCircle();
    }

    private void refreshCircle() {
        memberViewModel.loadDetail(circleViewModel.getSelectedCircle().id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity scope shares the selected circle with the sibling fragments. The detail
        // model is scoped to this fragment only.
        circleViewModel = ViewModelProviders.of(getActivity()).get(CircleSelectionViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(CircleDetailViewModel.class);
        CommentViewModel commentViewModel = ViewModelProviders.of(this).get(CommentViewModel.class);

        // The load starts before the view exists. The LiveData holds the result until
        // onActivityCreated observes it. The shared selection must already hold a circle here,
        // since its id is read.
        refreshCircle();
        // CircleMemberDeleteFragment calls incrementCount after removing members, and that change
        // arrives here as a reload of the detail.
        circleViewModel.getCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                memberViewModel.loadDetail(circleViewModel.getSelectedCircle().id);
            }
        });

        // This call is paired with EventBus.getDefault().unregister(this) in onDestroy. Both follow the fragment's
        // lifetime, not its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView " + getArguments());
        binding = FragmentCircleDetailBinding.inflate(inflater, container, false);

        // The title comes from the shared selection when the view is built. The reloaded name
        // reaches this view only after the next view creation.
        binding.toolbar.setTitle(circleViewModel.getSelectedCircle().name);
        binding.networkErrorLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error layout is hidden before reloading. The resulting loading state then
                // shows the spinner through showCircleState.
                binding.networkErrorLayout.setVisibility(View.GONE);
                memberViewModel.loadDetail(circleViewModel.getSelectedCircle().id);
            }
        });

        binding.nickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname currently on screen is passed as a navigation argument.
                // CircleNicknameEditFragment uses it to prefill its edit box.
                CircleNavigationActions.CircleNicknameAction direction = CircleNavigationActions.actionToNickname(binding.nickText.getText().toString());
                Navigation.findNavController(binding.getRoot()).navigate(direction);
            }
        });
        binding.timelineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TimelineActivity.class);
                intent.putExtra("extra_circle", circleViewModel.getSelectedCircle());
                startActivity(intent);
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        binding.recyclerView.setLayoutManager(layoutManager);
        // This fragment is the adapter's listener, so the grid's add, member and remove taps come
        // back to onAddClick, onMemberClick and onRemoveClick.
        adapter = new CircleMemberAdapter(getContext(), this);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
