/*
 * Edits the selected circle's name. onCreate takes the activity-scoped selection model and a
 * fragment-scoped edit model. onCreateView prefills the edit box with the current name and wires
 * the toolbar's done item to saveName. saveName checks the input, sends only the new name through
 * updateCircleInfo, and on success reselects the circle, posts CircleChangedEvent and navigates
 * back.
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
import com.sk.app.binding.CircleNameEditBinding;
import com.sk.app.event.CircleChangedEvent;
import com.sk.app.circle.viewmodel.CircleEditViewModel;
import com.sk.app.circle.viewmodel.CircleSelectionViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.CircleBean;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class CircleNameEditFragment extends BaseFragment {
    private CircleSelectionViewModel circleViewModel;
    private CircleEditViewModel editViewModel;
    private CircleNameEditBinding binding;

    private void saveName(final View view) {
        // The text is trimmed, so input made only of spaces counts as empty. It stops with a toast
        // before the button is disabled.
        final String text = binding.nickEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            AppContext.showLongToast("请输入圈子名称");
            return;
        }

        // The button is disabled so the request cannot be sent twice. It is re-enabled on either
        // terminal state.
        view.setEnabled(false);
        final CircleBean circle = circleViewModel.getSelectedCircle();
        // The new name is set on the shared circle object now, before the request runs. Only on
        // success is the circle reselected and CircleChangedEvent posted; a failure puts the old
        // name back.
        final String oldName = circle.name;
        circle.name = text;

        // Only the new name is passed; the other two fields are left null.
        final MutableLiveData liveData = editViewModel.updateCircleInfo(circle.id, text, null,
                null);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isLoading()) {
                    showDefaultLoading();
                } else {
                    view.setEnabled(true);
                    dismissLoading();
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("修改成功");
                        // Reselecting the changed circle object publishes the new name through the
                        // shared selection model.
                        circleViewModel.selectCircle(circle);
                        EventBus.getDefault().post(new CircleChangedEvent());
                        Navigation.findNavController(view).navigateUp();
                    } else {
                        circle.name = oldName;
                        AppContext.showLongToast(resource.error.message);
                    }

                    // The observer is removed after the first terminal state, so each request's
                    // LiveData is handled once.
                    liveData.removeObservers(CircleNameEditFragment.this);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        circleViewModel = ViewModelProviders.of(getActivity()).get(CircleSelectionViewModel.class);
        editViewModel = ViewModelProviders.of(this).get(CircleEditViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView " + getArguments());
        binding = CircleNameEditBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle("设置圈子名称");
        binding.toolbar.setRightTextItem("完成", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View view) {
                saveName(view);
            }
        });

        binding.nickEdit.setText(circleViewModel.getSelectedCircle().name);

        return binding.getRoot();
    }
}
