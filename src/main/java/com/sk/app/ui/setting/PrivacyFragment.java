/*
 * Shows three privacy switches loaded for the current uid and saves each toggle on its own.
 * strangerCheckbox maps to inviteCheck, storyCheckbox to strangerLimit and verifyCheckbox to
 * invitePermission. Privacy arrives through the view model's privacyLiveData, observed from
 * onActivityCreated after onCreate has started the load. Each toggle sends one field through
 * updatePrivacy, which toasts the outcome and, on failure, sets the box back to its earlier state.
 */
package com.sk.app.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.PrivacyBinding;
import com.sk.app.usertabs.UserProfileViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.bean.UserBean;
import com.sk.bean.UserPrivacyBean;

public class PrivacyFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    private PrivacyBinding binding;
    private UserProfileViewModel userViewModel;

    /**
     * Any value above 0 checks a box. Listeners are attached only after the boxes are set, so the
     * first fill does not send updates.
     */
    private void showPrivacy(UserPrivacyBean privacy) {
        if (privacy.inviteCheck > 0) {
            binding.strangerCheckbox.setChecked(true);
        } else {
            binding.strangerCheckbox.setChecked(false);
        }
        if (privacy.invitePermission > 0) {
            binding.verifyCheckbox.setChecked(true);
        } else {
            binding.verifyCheckbox.setChecked(false);
        }
        if (privacy.strangerLimit > 0) {
            binding.storyCheckbox.setChecked(true);
        } else {
            binding.storyCheckbox.setChecked(false);
        }
        binding.storyCheckbox.setOnCheckedChangeListener(this);
        binding.strangerCheckbox.setOnCheckedChangeListener(this);
        binding.verifyCheckbox.setOnCheckedChangeListener(this);
    }

    /**
     * Each call from onCheckedChanged passes exactly one non-null argument, and the failure branch
     * relies on this to find the box that changed.
     */
    private void updatePrivacy(Integer inviteCheck, Integer strangerLimit, Integer invitePermission) {
        final LiveData<Resource<UserBean>> liveData = userViewModel.updateUserPrivacy(getUid(), inviteCheck, strangerLimit, invitePermission);
        Observer<Resource<UserBean>> observer = new Observer<Resource<UserBean>>() {
            @Override
            public void onChanged(Resource<UserBean> resource) {
                if (resource.isLoading())
                    return;

                // Observation ends after the first non-loading result, so each toggle gives
                // exactly one toast.
                liveData.removeObservers(PrivacyFragment.this);
                String msg;
                if (resource.isSuccess())
                    msg = "已修改";
                else {
                    msg = "修改失败 " + resource.error.message;
                    // The box of the field not saved goes back to the state before this change.
                    CompoundButton box = inviteCheck != null ? binding.strangerCheckbox
                            : strangerLimit != null ? binding.storyCheckbox : binding.verifyCheckbox;
                    // The listener is detached while reverting so that the revert does not trigger
                    // another update request.
                    box.setOnCheckedChangeListener(null);
                    // Setting the box to (sent value == 0) undoes the change: a failed inviteCheck
                    // of 1 unchecks the box, a failed strangerLimit of 10 unchecks it, and a
                    // failed 0 checks it again.
                    box.setChecked((inviteCheck != null ? inviteCheck : strangerLimit != null ? strangerLimit : invitePermission) == 0);
                    box.setOnCheckedChangeListener(PrivacyFragment.this);
                }

                AppContext.showLongToast(msg);
            }
        };
        liveData.observe(this, observer);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Observer<Resource<UserPrivacyBean>> observer = new Observer<Resource<UserPrivacyBean>>() {
            @Override
            public void onChanged(Resource<UserPrivacyBean> resource) {
                if (resource.isLoading()) {
                    return;
                }
                // Failed loads leave the boxes in their layout defaults without any listeners.
                if (resource.isSuccess()) {
                    showPrivacy(resource.data);
                }
            }
        };
        userViewModel.privacyLiveData.observe(this, observer);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == binding.storyCheckbox) {
            // A checked story box sends 10 and the other two boxes send 1; every unchecked box
            // sends 0.
            updatePrivacy(null, buttonView.isChecked() ? 10 : 0, null);
            return;
        }
        if (buttonView == binding.strangerCheckbox) {
            updatePrivacy(buttonView.isChecked() ? 1 : 0, null, null);
            return;
        }
        if (buttonView == binding.verifyCheckbox) {
            updatePrivacy(null, null, buttonView.isChecked() ? 1 : 0);
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
        userViewModel.loadPrivacy(getUid(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PrivacyBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("隐私");
        return binding.getRoot();
    }
}
