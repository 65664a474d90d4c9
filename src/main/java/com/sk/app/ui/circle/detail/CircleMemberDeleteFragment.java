/*
 * Lists the selected circle's members, except the current user, for multiple selection, and
 * removes the chosen ones in one request. onCreate gets the activity-scoped selection model and a
 * fragment-scoped edit model. onActivityCreated loads the members, and every successful load
 * builds a fresh CircleMemberSelectAdapter. The adapter reports selection counts through
 * onSelectionCountChanged, which turns the toolbar's done item on and off. Pressing it sends the
 * selected uids, and on success the shared count is bumped so the detail screen reloads, before
 * navigating up.
 */
package com.sk.app.ui.circle.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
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

import java.util.ArrayList;

import org.json.JSONArray;
import timber.log.Timber;

public class CircleMemberDeleteFragment extends BaseFragment implements CircleMemberSelectAdapter.OnSelectionChangedListener {
    private FragmentCircleMemberDeleteBinding binding;
    private CircleMemberSelectAdapter adapter;

    private CircleDetailViewModel memberViewModel;
    private CircleSelectionViewModel circleViewModel;
    private CircleEditViewModel editViewModel;

    private void handleMembersState(Resource<CircleMembersBean> resource) {
        Timber.d("login liveData onChanged:" + resource);
        // Loading and failure leave the screen unchanged; only success rebuilds the list.
        if (resource.isLoading()) {
        } else if (resource.isSuccess()) {
            showMembersExcludingSelf(resource.data);
        }
    }

    private void showMembersExcludingSelf(CircleMembersBean members) {
        ArrayList<CircleMemberBean> data = members.data;

        // Only the first entry matching the current uid is dropped, and the list is changed in
        // place. The break is required: removing from the list inside a for-each would otherwise
        // throw ConcurrentModificationException on the next iteration.
        for (CircleMemberBean item : data) {
            if (item.user.id == getUid()) {
                data.remove(item);
                break;
            }
        }

        // A new adapter is made for every load, so any earlier selection is reset. The adapter
        // field stays null until the first success. The done item cannot be pressed before then,
        // because only this adapter can enable it.
        adapter = new CircleMemberSelectAdapter(this, data);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        memberViewModel = ViewModelProviders.of(this).get(CircleDetailViewModel.class);
        memberViewModel.getMembersLiveData().observe(this, new Observer<Resource<CircleMembersBean>>() {
            @Override
            public void onChanged(Resource<CircleMembersBean> resource) {
                handleMembersState(resource);
            }
        });
        memberViewModel.loadMembers(circleViewModel.getSelectedCircle().id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circleViewModel = ViewModelProviders.of(getActivity()).get(CircleSelectionViewModel.class);
        editViewModel = ViewModelProviders.of(this).get(CircleEditViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView " + getArguments());
        binding = FragmentCircleMemberDeleteBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle("删除成员");
        binding.toolbar.setRightTextItem("完成", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectedMembers(v);
            }
        });

        // The done item starts disabled and is enabled only while at least one member is selected.
        binding.toolbar.setRightTextItemEnable(false);
        return binding.getRoot();
    }

    private void deleteSelectedMembers(final View view) {
        CircleMemberBean[] members = adapter.getSelectedMembers();
        // The selected uids are serialised as a JSON array string. For example, members with ids
        // 12 and 34 give "[12,34]".
        JSONArray array = new JSONArray();
        for (CircleMemberBean member : members) {
            array.put(member.user.id);
        }

        final MutableLiveData liveData = editViewModel.removeMembers(circleViewModel.getSelectedCircle().id, array.toString());
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isLoading()) {
                    showDefaultLoading();
                } else {
                    view.setEnabled(true);
                    dismissLoading();
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("已删除成功");
                        // Bumping the shared count makes CircleDetailHomeFragment reload the
                        // detail, so the grid reflects the removal when this screen is popped.
                        circleViewModel.incrementCount();
                        Navigation.findNavController(view).navigateUp();
                    } else {
                        AppContext.showLongToast(resource.error.message);
                    }

                    // The observer is removed after the first terminal state, so the LiveData from
                    // each request is handled only once.
                    liveData.removeObservers(CircleMemberDeleteFragment.this);
                }
            }
        });
    }

    @Override
    public void onSelectionCountChanged(int count) {
        binding.toolbar.setRightTextItemEnable(count > 0);
    }
}
