/*
 * Lists circles so the user can pick one, and hides the circle whose id came in the launching
 * intent. From here the user either confirms a selection or opens the create screen. Intent extras
 * are read in onCreate and the view models and toolbar are set up in onCreateView. The list load
 * starts in onActivityCreated, once the nav controller can be found from the inflated view. The
 * confirm button stays disabled until the adapter reports a selection; confirming hands the first
 * selected circle to the activity-shared view model, which makes the activity return it as its
 * result.
 */
package com.sk.app.ui.circle.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.CircleSelectorFragmentBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.circle.selector.CircleSelectorAdapter;
import com.sk.app.circle.viewmodel.CircleSharedViewModel;
import com.sk.app.circle.viewmodel.CircleViewModel;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.CircleBean;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class CircleSelectorFragment extends BaseFragment {

  private CircleSelectorFragmentBinding binding;
  private CircleSharedViewModel selectedCircleViewModel;
  private CircleViewModel circleViewModel;
  private CircleSelectorAdapter adapter;
  private long uid;
  private String excludeId;

  private NavController navController;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Relies on binding, which onCreateView sets before onActivityCreated runs.
    navController = Navigation.findNavController(binding.getRoot());
    circleViewModel.circlesLiveData.observe(this, this::handleCircleList);

    // A uid of -1 means the intent carried no "extra_uid". When one is present, loadInvitableCircles is
    // called instead of loadCircles.
    if(uid > -1) {
      circleViewModel.loadInvitableCircles(uid);
    }else{
      circleViewModel.loadCircles();
    }
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Timber.v("onCreate " + getArguments());
    CircleSelectorFragmentArgs.fromBundle(getArguments());
    uid = getActivity().getIntent().getLongExtra("extra_uid", -1);
    // May be null; in that case handleCircleList removes nothing.
    excludeId = getActivity().getIntent().getStringExtra("extra_exclude_id");
    Timber.v("onCreate " + excludeId);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Timber.v("onCreateView " + getArguments());
    selectedCircleViewModel =
        ViewModelProviders.of(getActivity()).get(CircleSharedViewModel.class);
    circleViewModel = ViewModelProviders.of(this).get(CircleViewModel.class);

    binding = CircleSelectorFragmentBinding.inflate(inflater, container, false);
    binding.toolbar.setTitle("选择圈子");

    binding.toolbar.setRightTextItem("完成",
        new SKToolbar.ToolbarClickListener() {
          @Override
          public void onClick(View view) {
            ArrayList<CircleBean> beans = adapter.getSelectedCircles();
            // Only the first selected circle is passed on; the button is enabled only after the
            // adapter reports a positive count.
            selectedCircleViewModel.setEditingCircle(beans.get(0));
          }
        });
    // Stays disabled until handleCircleList attaches the selection listener.
    binding.toolbar.setRightTextItemEnable(false);
    binding.addCircleView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        NavDirections directions = CircleAddFragmentDirections.actionToCircleAdd();
        navController.navigate(directions);
      }
    });

    return binding.getRoot();
  }

  private void handleCircleList(Resource<List<CircleBean>> response) {
    Timber.d(tag, "handleListResponse " + response);
    // Only state 1 builds the list; state 0 and any other state leave the current adapter
    // unchanged.
    switch (response.state) {
      case 0:
        break;
      case 1:
        List<CircleBean> items = response.data;
        // hide the circle that must not be offered for selection
        if (!TextUtils.isEmpty(excludeId)) {
          // Stops at the first match, so at most one circle is removed, and the response's own
          // list is changed in place.
          for (int i = 0; i < items.size(); i++) {
            CircleBean item = items.get(i);
            if (item.id.equals(excludeId)) {
              items.remove(i);
              break;
            }
          }
        }
        // Each state-1 response replaces the adapter, and with it any earlier selection.
        adapter = new CircleSelectorAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnSelectionChangedListener(
            new CircleSelectorAdapter.OnSelectionChangedListener() {
              @Override
              public void onSelectionChanged(int count) {
                // Keeps the confirm button in step with the selection count: for example, 0
                // disables it and 2 enables it.
                binding.toolbar.setRightTextItemEnable(count > 0);
              }
            });
        break;
      default:
        break;
    }
  }

}
