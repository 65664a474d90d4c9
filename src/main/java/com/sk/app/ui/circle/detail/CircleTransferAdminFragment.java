/*
 * Lets the user choose one other member and transfer the circle's admin role to them. onCreate
 * gets the shared selection model and an edit model. onCreateView sets up the toolbar with "完成"
 * disabled. onActivityCreated observes a fragment-scoped members model and starts loading the
 * selected circle's members. After a successful load, showMembers removes the current user and
 * installs a single-select adapter whose selection count turns "完成" on or off. transferAdmin sends
 * the chosen member's user id; on success it increments the shared model's count and pops back to
 * fragment_home.
 */
package com.sk.app.ui.circle.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentCircleMemberDeleteBinding;
import com.sk.app.circle.viewmodel.CircleDetailViewModel;
import com.sk.app.circle.viewmodel.CircleEditViewModel;
import com.sk.app.circle.viewmodel.CircleSelectionViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.CircleMemberBean;
import com.sk.bean.CircleMembersBean;
import com.zquanta.android.R;

import java.util.List;
import timber.log.Timber;

public class CircleTransferAdminFragment extends BaseFragment
        implements CircleMemberSelectAdapter.OnSelectionChangedListener {
    private CircleMemberSelectAdapter adapter;
    private FragmentCircleMemberDeleteBinding binding;
    private CircleDetailViewModel membersViewModel;
    private CircleSelectionViewModel circleViewModel;
    private CircleEditViewModel editViewModel;

    /**
     * Loading shows the spinner. A failed load only hides it, so no list appears and "完成" stays
     * disabled.
     */
    private void handleMembersResult(Resource<CircleMembersBean> result) {
        Timber.d("login liveData onChanged:" + result);
        if (result.isLoading()) {
            showDefaultLoading();
        } else {
            dismissLoading();
            if (result.isSuccess()) {
                showMembers(result.data.data);
            }
        }
    }

    private void showMembers(List<CircleMemberBean> members) {
        // 移除自己
        for (CircleMemberBean member : members) {
            if (member.user.id == getUid()) {
                members.remove(member);
                break;
            }
        }
        // Each successful load builds a new adapter, so any earlier selection is dropped.
        adapter = new CircleMemberSelectAdapter(this, members);
        // With single-select at most one member is chosen, which is why transferAdmin reads only
        // beans[0].
        adapter.setMultiSelect(false);
        binding.recyclerView.setAdapter(adapter);
    }

    private void transferAdmin(final View view) {
        // "完成" is enabled only while the selection count is above 0, so here the array holds the
        // one chosen member.
        final CircleMemberBean[] beans = adapter.getSelectedMembers();
        final LiveData<Resource<String>> liveData = editViewModel.transferAdmin(circleViewModel.getSelectedCircle().id, beans[0].user.id);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                if (result.isLoading()) {
                    showDefaultLoading();
                } else {
                    view.setEnabled(true);
                    dismissLoading();
                    if (result.isSuccess()) {
                        AppContext.showLongToast("已成功转让圈子管理员");
                        // The shared model is updated before leaving. popBackStack pops every
                        // destination above fragment_home, which stays.
                        circleViewModel.incrementCount();
                        Navigation.findNavController(view).popBackStack(
                                R.id.fragment_home, false);
                    } else {
                        AppContext.showLongToast(result.error.message);
                    }
                    // Removing the observer after the final result stops later emissions from
                    // repeating the toast or the navigation.
                    liveData.removeObservers(CircleTransferAdminFragment.this);
                }
            }
        });

    }

    @Override
    public void onSelectionCountChanged(int count) {
        Timber.v("onItemChecked count:" + count);
        // With single-select the count is 0 or 1, so the button is on exactly while a member is
        // chosen.
        binding.toolbar.setRightTextItemEnable(count > 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The members model is scoped to this fragment. onActivityCreated runs after onCreate, so
        // circleViewModel is already set when loadMembers uses it.
        membersViewModel = ViewModelProviders.of(this).get(CircleDetailViewModel.class);
        membersViewModel.getMembersLiveData().observe(this, new Observer<Resource<CircleMembersBean>>() {
            @Override
            public void onChanged(Resource<CircleMembersBean> result) {
                handleMembersResult(result);
            }
        });
        // The result arrives through the observer registered above and goes on to
        // handleMembersResult.
        membersViewModel.loadMembers(circleViewModel.getSelectedCircle().id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope shares the selected circle with the other circle screens; the edit model
        // belongs to this fragment alone.
        circleViewModel = ViewModelProviders.of(getActivity()).get(CircleSelectionViewModel.class);
        editViewModel = ViewModelProviders.of(this).get(CircleEditViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView " + getArguments());
        binding = FragmentCircleMemberDeleteBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("转让管理员");
        binding.toolbar.setRightTextItem("完成", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View view) {
                transferAdmin(view);
            }
        });
        // Starts disabled and is turned on only by onSelectionCountChanged once a member is
        // chosen.
        binding.toolbar.setRightTextItemEnable(false);
        return binding.getRoot();
    }
}
