/*
 * Hosts the circle detail layout and hands the circle it was started with to
 * CircleSelectionViewModel, a model that lives as long as the activity.
 */
package com.sk.app.ui.circle.detail;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.base.BaseActivity;
import com.sk.app.binding.RootLayoutBinding;
import com.sk.app.circle.viewmodel.CircleSelectionViewModel;
import com.sk.bean.CircleBean;
import com.zquanta.android.R;
import timber.log.Timber;

public class CircleDetailActivity extends BaseActivity {
    private CircleSelectionViewModel viewModel;
    private CircleBean circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_color_default);

        RootLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_detail);

        // of(this) keeps the model across configuration changes; after a rotation, selectCircle
        // runs again with the same extra.
        viewModel = ViewModelProviders.of(this).get(CircleSelectionViewModel.class);

        // The circle comes from the "extra_circle" extra and goes into the activity-scoped
        // selection model, which the detail fragments read through getActivity(). If the extra is
        // missing, null is selected.
        circle = (CircleBean) getIntent().getSerializableExtra("extra_circle");
        // Logged at verbose level; the string is built even when no Timber tree is planted.
        Timber.v("onCreate " + circle);
        viewModel.selectCircle(circle);
    }
}
