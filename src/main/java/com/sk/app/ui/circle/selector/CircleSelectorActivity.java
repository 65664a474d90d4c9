/*
 * Hosts the circle selection navigation graph and turns updates of the shared
 * CircleSharedViewModel into navigation. A selected circle leaves the current screen, and an
 * editing circle ends the activity with that circle as the result. The fragments reach the same
 * view model through the activity's store, so these observers react to their setSelectedCircle and
 * setEditingCircle calls.
 */
package com.sk.app.ui.circle.selector;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.sk.app.base.BaseActivity;
import com.sk.app.circle.viewmodel.CircleSharedViewModel;
import com.sk.bean.CircleBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.zquanta.android.R;

import timber.log.Timber;

/**
 * 选择圈子界面
 *    1.返回，点击选择一个圈子。
 *    2.已选择点击完成，再返回
 */
public class CircleSelectorActivity extends BaseActivity {

  private CircleSharedViewModel selectedCircleViewModel;
  private NavController navController;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColor(R.color.status_color_default);
    DataBindingUtil.setContentView(this, R.layout.activity_circle_selector);

    navController = Navigation.findNavController(this,
        R.id.nav_host_fragment);

    // Activity-scoped, so this is the same instance the fragments get from
    // ViewModelProviders.of(getActivity()).
    selectedCircleViewModel = new ViewModelProvider(this).get(CircleSharedViewModel.class);
    selectedCircleViewModel.selectedCircle.observe(this, new Observer<CircleBean>() {
      @Override public void onChanged(@Nullable CircleBean circle) {
        Timber.d("onChanged " + circle);
            // Navigates up rather than finishing, so after a circle is created the user returns to
            // the list instead of leaving the activity.
            navController.navigateUp();
      }
    });

    selectedCircleViewModel.editingCircle.observe(this, new Observer<CircleBean>() {
      @Override public void onChanged(@Nullable CircleBean circle) {
        Intent intent = new Intent();
        // The launching caller reads the chosen circle back under this extra key.
        intent.putExtra("ouput_extra_items", circle);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Tags crash reports raised while this screen is in front with scene number 300.
    CrashReport.setUserSceneTag(this, 300);
  }
}
