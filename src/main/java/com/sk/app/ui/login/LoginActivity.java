/*
 * Hosts the login navigation graph and reacts once a login result is published to the
 * activity-scoped LoginViewModel. LoginFragment posts that result after a successful sign-in. The
 * observer here saves the token and user id, tags the crash reporter with the user, and then takes
 * one of two paths. A new or nickname-less account goes to the profile form in the graph;
 * otherwise it stores the profile fields and replaces itself with MainActivity. An extra_type of 1
 * restarts the graph at the profile form instead of its default start.
 */
package com.sk.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import app.oss.OssManager;
import app.prefs.PrefUtils;

import com.sk.app.base.BaseActivity;
import com.sk.app.binding.PlaceholderBinding;
import com.sk.app.ui.main.MainActivity;
import com.sk.bean.LoginResultBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.zquanta.android.R;

import timber.log.Timber;

public class LoginActivity extends BaseActivity {

    private int loginType;
    private NavController navController;
    private LoginViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_color_default);

        // Defaults to 0 when the extra is absent, which keeps the graph's own start destination.
        loginType = getIntent().getIntExtra("extra_type", 0);

        PlaceholderBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Activity scope lets the fragments reach this same instance and push the result observed
        // below.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Must follow setContentView, because the controller is looked up from the inflated
        // nav_host_fragment view.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        viewModel.getLoginResult().observe(this, new Observer<LoginResultBean>() {
            @Override
            public void onChanged(LoginResultBean loginResultBean) {
                Timber.v("onChanged " + loginResultBean);
                // Saved before branching, so both the profile-form path and the direct path leave
                // token and uid in preferences; userInfo must be non-null here.
                PrefUtils.putString("token", loginResultBean.token);
                PrefUtils.putLong("uid", loginResultBean.userInfo.id);
                CrashReport.setUserId(loginResultBean.userInfo.id + "");
                CrashReport.putUserData(LoginActivity.this, "uid", loginResultBean.userInfo.id + "");
                CrashReport.putUserData(LoginActivity.this, "nickname", loginResultBean.userInfo.nickname);

                OssManager.getInstance();
                // A new registration, or an account whose nickname is empty, still needs the
                // profile form; e.g. register=false with an empty nickname goes to the form.
                if (TextUtils.isEmpty(loginResultBean.userInfo.nickname) || loginResultBean.register) {
                    NavDirections navDirections = LoginDirections.actionToInfoFragment();
                    navController.navigate(navDirections);
                } else {
                    PrefUtils.putString("nickname", loginResultBean.userInfo.nickname);
                    PrefUtils.putString("avatar", loginResultBean.userInfo.avatar);
                    PrefUtils.putInt("gender", loginResultBean.userInfo.gender);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }
            }
        });

        // Rebuilds the graph with navigation_info as its start, skipping the phone-and-code
        // screen.
        if (loginType == 1) {
            NavInflater inflater = navController.getNavInflater();
            NavGraph graph = inflater.inflate(R.navigation.login_navigation);
            graph.setStartDestination(R.id.navigation_info);
            navController.setGraph(graph);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        CrashReport.setUserSceneTag(this, 200);
    }
}
