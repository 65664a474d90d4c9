/*
 * Hosts the settings screens: it sets the default status bar colour and inflates the settings
 * layout, and the binding is kept only as a local.
 */
package com.sk.app.ui.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sk.app.base.BaseActivity;
import com.sk.app.binding.SimpleFrameBinding;
import com.zquanta.android.R;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_color_default);
        SimpleFrameBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
    }
}
