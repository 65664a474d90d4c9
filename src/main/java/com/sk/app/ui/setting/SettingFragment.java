/*
 * Main settings list, where each row's click is wired in onCreateView. Edit profile and the policy
 * page start activities, while account safety and privacy go through the nav controller using the
 * actions from SettingActions. Upgrade calls Beta.checkUpgrade, and logout clears stored prefs,
 * resets OssManager and restarts the task at login.
 */
package com.sk.app.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.oss.OssManager;
import app.prefs.PrefUtils;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentSettingBinding;
import com.sk.app.ui.login.LoginActivity;
import com.sk.app.ui.profile.edit.MyProfileEditActivity;
import com.sk.app.ui.web.WebViewActivity;
import com.tencent.bugly.beta.Beta;

public class SettingFragment extends BaseFragment {
    private FragmentSettingBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The version label is a fixed string and is not read from the package info.
        binding.versionText.setText("1.1.3.21");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("设置");
        binding.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyProfileEditActivity.class));
            }
        });
        binding.accountSafeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavDirections action = SettingActions.accountSafeAction();
                // findNavController walks up from the root view and throws IllegalStateException
                // unless the fragment sits inside a NavHost.
                Navigation.findNavController(binding.getRoot())
                        .navigate(action);
            }
        });
        binding.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavDirections action = SettingActions.privacyAction();
                Navigation.findNavController(binding.getRoot())
                        .navigate(action);
            }
        });
        binding.upgradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Beta.checkUpgrade();
            }
        });
        binding.policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // WebViewActivity receives the page address and the toolbar title through these
                // two extras.
                intent.putExtra("extra_url", "https://api.sample.example/privacy");
                intent.putExtra("extra_title", "隐私条款");
                startActivity(intent);
            }
        });
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout clears prefs and also resets OssManager, which the account withdraw path
                // does not do, before starting login in a cleared task.
                PrefUtils.clear();
                OssManager.reset();

                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Finishing the host activity as well keeps it from staying alive behind the new
                // login task.
                getActivity().finish();
            }
        });
        return binding.getRoot();
    }
}
