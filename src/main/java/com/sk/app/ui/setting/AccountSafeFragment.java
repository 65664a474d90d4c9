/*
 * The view model is created in onCreate, the binding is inflated in onCreateView and the click
 * handler is wired in onActivityCreated. This relies on the fragment lifecycle running those
 * callbacks in that order, so that the binding and the view model both exist before the listener
 * uses them.
 */
package com.sk.app.ui.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.prefs.PrefUtils;

import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentAccountSafeBinding;
import com.sk.app.usertabs.UserProfileViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.ui.login.LoginActivity;

/**
 * Account and security settings. clearLayout runs the withdraw request, and on success local
 * prefs are wiped and the app restarts at login.
 */
public class AccountSafeFragment extends BaseFragment {
    private FragmentAccountSafeBinding binding;
    private UserProfileViewModel userViewModel;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("FragmentLiveDataObserve")
            public void onClick(View v) {
                // Each tap starts a new withdraw request and its own observer.
                final LiveData<Resource<String>> liveData = userViewModel.withdraw();
                Observer<Resource<String>> observer = new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> resource) {
                        // Loading emissions are skipped so that the observer stays attached until
                        // a final success or failure arrives.
                        if (resource.isLoading()) {
                            return;
                        }
                        liveData.removeObservers(AccountSafeFragment.this);
                        if (!resource.isSuccess()) {
                            String msg = "注销失败" + resource.error.message;
                            AppContext.showLongToast(msg);
                            return;
                        }
                        AppContext.showLongToast("注销成功");
                        // Stored prefs are cleared before login is launched, so the new task
                        // starts without the old account's saved data.
                        PrefUtils.clear();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes the existing back stack, so back from
                        // login cannot return to the settings screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                };
                liveData.observe(AccountSafeFragment.this, observer);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
        // Requests the current user's privacy settings with a null second argument.
        userViewModel.loadPrivacy(getUid(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentAccountSafeBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("账号与安全");
        return binding.getRoot();
    }
}
