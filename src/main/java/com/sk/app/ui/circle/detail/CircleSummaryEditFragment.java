/*
 * Edits the summary of the circle held in an activity-scoped CircleSelectionViewModel. onCreate
 * gets that shared model and a fragment-scoped edit model. onCreateView fills the text field from
 * the selected circle and wires the toolbar's "完成" item to submitSummary. submitSummary rejects
 * empty input, writes the summary onto the shared circle and sends the update. On success it posts
 * CircleChangedEvent, hands the circle back to the shared model and navigates up; on failure it
 * restores the old summary.
 */
package com.sk.app.ui.circle.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.CircleSummaryEditBinding;
import com.sk.app.circle.viewmodel.CircleEditViewModel;
import com.sk.app.circle.viewmodel.CircleSelectionViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.event.CircleChangedEvent;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.CircleBean;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class CircleSummaryEditFragment extends BaseFragment {
    private CircleSummaryEditBinding binding;
    private CircleSelectionViewModel circleViewModel;
    private CircleEditViewModel editViewModel;

    private void submitSummary(final View view) {
        // Trimming means text made only of whitespace counts as empty; then a toast is shown and
        // nothing is sent.
        String summary = binding.summaryEdit.getText().toString().trim();
        if (TextUtils.isEmpty(summary)) {
            AppContext.showLongToast("请输入圈子简介");
            return;
        }
        // The button stays disabled until a result that is no longer loading comes back, so
        // repeated taps send no duplicate requests.
        view.setEnabled(false);
        final CircleBean circle = circleViewModel.getSelectedCircle();
        // Set on the shared circle before the request runs; a failure puts the old summary back.
        final String oldSummary = circle.summary;
        circle.summary = summary;
        // Only the circle id and the summary are given; the other two arguments are null.
        final LiveData<Resource<String>> liveData = editViewModel.updateCircleInfo(circle.id, null, summary, null);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                // Loading results only show the spinner; the first result that is no longer
                // loading ends the exchange.
                if (result.isLoading()) {
                    showDefaultLoading();
                } else {
                    view.setEnabled(true);
                    dismissLoading();
                    if (result.isSuccess()) {
                        AppContext.showLongToast("修改成功");
                        EventBus.getDefault().post(new CircleChangedEvent());
                        circleViewModel.selectCircle(circle);
                        Navigation.findNavController(view).navigateUp();
                    } else {
                        circle.summary = oldSummary;
                        AppContext.showLongToast(result.error.message);
                    }
                    // Removing the observer after the final result keeps later emissions from
                    // repeating the toast or the navigation.
                    liveData.removeObservers(CircleSummaryEditFragment.this);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity see the same selected
        // circle and this edit.
        circleViewModel = ViewModelProviders.of(getActivity()).get(CircleSelectionViewModel.class);
        editViewModel = ViewModelProviders.of(this).get(CircleEditViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView " + getArguments());
        binding = CircleSummaryEditBinding
                .inflate(inflater, container, false);
        binding.toolbar.setTitle("设置圈子简介");
        binding.toolbar.setRightTextItem("完成", new SKToolbar.ToolbarClickListener() {
            @Override
            public void onClick(View view) {
                submitSummary(view);
            }
        });
        // Expects a circle to be selected in the shared model; the field starts with that circle's
        // current summary.
        binding.summaryEdit.setText(circleViewModel.getSelectedCircle().summary);
        return binding.getRoot();
    }
}
