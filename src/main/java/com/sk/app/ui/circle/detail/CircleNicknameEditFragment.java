/*
 * Edits the user's own nickname in the selected circle. The starting text comes from the
 * navigation argument nick, which the detail screen fills from its nickname field, not from the
 * circle object. saveNickname checks the input, sends it, and on success posts CircleChangedEvent
 * so the detail screen reloads and shows the new nickname, then navigates up. Unlike the name
 * screen, nothing in the shared selection model is changed here.
 */
package com.sk.app.ui.circle.detail;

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
import com.sk.app.event.CircleChangedEvent;
import com.sk.app.circle.viewmodel.CircleSelectionViewModel;
import com.sk.app.circle.viewmodel.CircleViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.widget.SKToolbar;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class CircleNicknameEditFragment extends BaseFragment {
    private CircleViewModel nicknameViewModel;
    private FragmentCircleNicknameEditBinding binding;
    private CircleSelectionViewModel circleViewModel;
    private CircleNicknameEditFragmentArgs args;

    private void saveNickname(final View view) {
        // The text is trimmed, so input made only of spaces is rejected with a toast before any
        // request is sent.
        final String nick = binding.nickEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            AppContext.showLongToast("请输入昵称");
            return;
        }

        // The done item stays disabled while the request runs. It is re-enabled on success or
        // failure.
        view.setEnabled(false);
        // The nickname is saved by calling setCircleRemark with the selected circle's id and the
        // trimmed text.
        final MutableLiveData liveData = nicknameViewModel.setCircleRemark(circleViewModel.getSelectedCircle().id, nick);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isLoading()) {
                    showDefaultLoading();
                } else {
                    view.setEnabled(true);
                    dismissLoading();
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("昵称修改成功");
                        EventBus.getDefault().post(new CircleChangedEvent());
                        Navigation.findNavController(view).navigateUp();
                    } else {
                        AppContext.showLongToast(resource.error.message);
                    }

                    // The observer is removed at the first terminal state, so each request is
                    // handled once.
                    liveData.removeObservers(CircleNicknameEditFragment.this);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        circleViewModel = ViewModelProviders.of(getActivity()).get(CircleSelectionViewModel.class);
        nicknameViewModel = ViewModelProviders.of(this).get(CircleViewModel.class);

        // The arguments are parsed once in onCreate, so onCreateView can read the nick without
        // touching the bundle again.
        args = CircleNicknameEditFragmentArgs.fromBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView " + getArguments());
        binding = FragmentCircleNicknameEditBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("设置昵称");

        binding.toolbar.setRightTextItem("完成", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View view) {
                saveNickname(view);
            }
        });
        binding.nickEdit.setText(args.getNick());

        return binding.getRoot();
    }
}
