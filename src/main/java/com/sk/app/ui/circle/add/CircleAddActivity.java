/*
 * Hosts the circle-adding layout and ends as soon as a circle is chosen. Each value on the
 * activity-scoped CircleSharedViewModel's selectedCircle broadcasts a CircleChangedEvent, returns
 * RESULT_OK with that circle to the caller, and finishes the activity.
 */
package com.sk.app.ui.circle.add;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.base.BaseActivity;
import com.sk.app.binding.SimpleBinding;
import com.sk.app.event.CircleChangedEvent;
import com.sk.app.circle.viewmodel.CircleSharedViewModel;
import com.sk.bean.CircleBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.zquanta.android.R;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class CircleAddActivity extends BaseActivity {
    private CircleSharedViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_color_default);

        SimpleBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_add);

        viewModel = ViewModelProviders.of(this).get(CircleSharedViewModel.class);
        // The observer is tied to this activity's lifecycle, so it fires only while the activity
        // is started. Any value posted to selectedCircle ends the activity.
        viewModel.selectedCircle.observe(this, new Observer<CircleBean>() {
            @Override
            public void onChanged(CircleBean circleBean) {
                Timber.v("onChanged " + circleBean);
                EventBus.getDefault().post(new CircleChangedEvent());
                Intent intent = new Intent();
                // The caller reads the chosen circle back under this exact key, so the reading
                // side must use the same spelling.
                intent.putExtra("ouput_extra_item", circleBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The crash reporter's scene tag is set again on every resume, so crash reports are tagged
        // with this screen whenever it comes back to the foreground.
        CrashReport.setUserSceneTag(this, 300);
    }
}
