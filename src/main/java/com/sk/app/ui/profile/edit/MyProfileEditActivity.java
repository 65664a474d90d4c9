/*
 * Shows the profile editing screen by coloring the status bar and then setting the
 * activity_profile_edit layout as content through data binding.
 */
package com.sk.app.ui.profile.edit;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sk.app.base.BaseActivity;
import com.sk.app.binding.ActivityProfileEditBinding;
import com.zquanta.android.R;

public class MyProfileEditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_color_default);
        ActivityProfileEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit);
    }
}
