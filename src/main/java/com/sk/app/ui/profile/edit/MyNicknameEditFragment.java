/*
 * Edits the user's nickname. The field is prefilled from the cached "nickname" preference, and the
 * toolbar's right button sends the trimmed text through UserProfileViewModel.updateNickname. The
 * Resource stream drives the UI: a loading state shows the spinner, and a final success caches the
 * returned nickname, posts ProfileChangedEvent and navigates back. A final failure toasts the
 * error message instead.
 */
package com.sk.app.ui.profile.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentCircleNicknameEditBinding;
import com.sk.app.viewmodel.Resource;
import com.sk.app.event.ProfileChangedEvent;
import com.sk.app.usertabs.UserProfileViewModel;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.UserBean;

import app.prefs.PrefUtils;
import app.log.Logger;
import org.greenrobot.eventbus.EventBus;

public class MyNicknameEditFragment extends BaseFragment {

    private FragmentCircleNicknameEditBinding binding;
    private UserProfileViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so each visit to the editor gets its own view model.
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("onCreateView " + getArguments());
        binding = FragmentCircleNicknameEditBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("设置昵称");
        binding.toolbar.setRightButton("完成", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View v) {
                saveNickname(v);
            }
        });
        // Shows the cached nickname, or an empty field if none was saved yet.
        binding.nickEdit.setText(PrefUtils.getString("nickname", ""));
        return binding.getRoot();
    }


    private void saveNickname(final View view) {
        // Trimmed before the check, so input made only of spaces counts as empty and is rejected
        // with a toast.
        String nickname = binding.nickEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)){
            AppContext.showLongToast("请输入昵称");
            return;
        }
        // Disabled until the request finishes to avoid duplicate submits
        view.setEnabled(false);
        final MutableLiveData<Resource<UserBean>> liveData = viewModel.updateNickname(getUid(), nickname);
        liveData.observe(this, new Observer<Resource<UserBean>>() {
            @Override
            public void onChanged(Resource<UserBean> result) {
                if(result.isLoading()){
                    showDefaultLoading();
                } else {
                    // Re-enabled on any final result, so after an error the user can edit the text
                    // and tap again.
                    view.setEnabled(true);
                    dismissLoading();
                    if (result.isSuccess()){
                        AppContext.showLongToast("已修改昵称");

                        // Caches the nickname returned by the server rather than the typed text,
                        // so the preference matches what was saved.
                        PrefUtils.putString("nickname", result.data.nickname);
                        EventBus.getDefault().post(new ProfileChangedEvent());
                        Navigation.findNavController(view).navigateUp();
                    } else {
                        AppContext.showLongToast(result.error.message);
                    }
                    // Detaches after the first final result, so a later emission on this LiveData
                    // cannot toast or navigate a second time.
                    liveData.removeObservers(MyNicknameEditFragment.this);
                }
            }
        });
    }

}
