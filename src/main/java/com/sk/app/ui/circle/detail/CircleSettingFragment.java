/*
 * The circle settings screen shows the name, summary, cover and an invite-confirmation checkbox,
 * and routes to the transfer, name-edit and summary-edit screens. A cover change runs through
 * three view models. A path set on the activity-scoped PickedPathViewModel is previewed and queued
 * in ImageUploadViewModel. When uploadStatus reports SUCCESS, the uploaded URL is saved with
 * updateCircleInfo. The checkbox is saved straight away through updateInviteConfirm. On success,
 * both save paths post CircleChangedEvent, so the detail screen reloads.
 */
package com.sk.app.ui.circle.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.CircleSettingFragmentBinding;
import com.sk.app.dialog.ImagePickerSheet;
import com.sk.app.dialog.PickedPathViewModel;
import com.sk.app.event.CircleChangedEvent;
import com.sk.app.circle.viewmodel.CircleEditViewModel;
import com.sk.app.circle.viewmodel.CircleSelectionViewModel;
import com.sk.app.image.ImageUtils;
import com.sk.app.viewmodel.ImageUploadViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.viewmodel.Status;
import com.sk.bean.CircleBean;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class CircleSettingFragment extends BaseFragment {
    private PickedPathViewModel coverViewModel;
    private CircleEditViewModel editViewModel;
    private CircleSelectionViewModel circleViewModel;
    private ImageUploadViewModel uploadViewModel;

    private CircleSettingFragmentBinding binding;
    /**
     * Holds the path of the latest picked cover queued for upload. A newer pick removes it from
     * the upload model first.
     */
    private String lastCoverPath;

    /**
     * The checkbox is disabled while the request runs. The checked listener ignores changes while
     * the box is disabled, and the undo on failure relies on that.
     */
    private void updateInviteConfirm(final View view, final boolean isChecked) {
        view.setEnabled(false);
        final CircleBean circle = circleViewModel.getSelectedCircle();
        // The checked state is sent as 1 when checked and 0 otherwise.
        final LiveData liveData = editViewModel.updateInviteConfirm(circle.id, isChecked ? 1 : 0);
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isLoading()) {
                } else {
                    // The observer removes itself at the first terminal state, so each toggle's
                    // request is handled once.
                    liveData.removeObservers(CircleSettingFragment.this);
                    view.setEnabled(true);
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("已修改配置");
                        EventBus.getDefault().post(new CircleChangedEvent());
                    } else {
                        AppContext.showLongToast("修改配置失败 " + resource.error.message);
                        // The refused value is undone while the box is disabled, so nothing is sent.
                        view.setEnabled(false);
                        ((CompoundButton) view).setChecked(!isChecked);
                        view.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circleViewModel = ViewModelProviders.of(getActivity()).get(CircleSelectionViewModel.class);
        // The path model is shared at activity scope, so a path set by another fragment of this
        // activity, such as the picker sheet opened from the cover, reaches this fragment.
        coverViewModel = ViewModelProviders.of(getActivity()).get(PickedPathViewModel.class);
        // A path picked for an earlier settings screen of this activity is dropped, so opening
        // the screen again does not upload it again.
        if (savedInstanceState == null) {
            coverViewModel.setPath(null);
        }
        editViewModel = ViewModelProviders.of(this).get(CircleEditViewModel.class);
        uploadViewModel = ViewModelProviders.of(this).get(ImageUploadViewModel.class);

        coverViewModel.value.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imagePath) {
                Timber.v("imageLiveData onChanged " + imagePath);
                // A null path is skipped, so the reset in onCreate does not start an upload.
                if (imagePath != null) {
                    showAndUploadCover(imagePath);
                }
            }
        });
    }

    private void showAndUploadCover(String imagePath) {
        // The preview is shown at once, before the upload finishes.
        Glide.with(this).load(imagePath).into(binding.arrowImage);

        // The previous pick is dropped from the upload model, so only the latest path stays
        // queued. For example, picking A and then B removes A and queues only B.
        if (lastCoverPath != null) {
            uploadViewModel.removeImage(lastCoverPath);
        }

        lastCoverPath = imagePath;
        uploadViewModel.addImage(imagePath);
        // A new status observer is added for each pick. It removes itself on SUCCESS or FAILED and
        // ignores every other status.
        uploadViewModel.uploadStatus.observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                if (status == Status.SUCCESS) {
                    uploadViewModel.uploadStatus.removeObservers(CircleSettingFragment.this);
                    updateCoverImage();
                } else if (status == Status.FAILED) {
                    uploadViewModel.uploadStatus.removeObservers(CircleSettingFragment.this);
                    AppContext.showLongToast("文件上传失败");
                }
            }
        });
    }

    private void updateCoverImage() {
        final CircleBean circle = circleViewModel.getSelectedCircle();
        // Only the uploaded cover URL is passed, in the fourth argument. On failure only a toast
        // is shown, and the preview keeps the picked image.
        final LiveData liveData = editViewModel.updateCircleInfo(circle.id, null, null,
                uploadViewModel.getSingleUrl());
        liveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isLoading()) {
                } else {
                    // The observer is removed at the first terminal state, so each save request is
                    // handled once.
                    liveData.removeObservers(CircleSettingFragment.this);
                    if (resource.isSuccess()) {
                        AppContext.showLongToast("已修改圈子头像");
                        EventBus.getDefault().post(new CircleChangedEvent());
                    } else {
                        AppContext.showLongToast("修改圈子头像失败 " + resource.error.message);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView " + getArguments());
        binding = CircleSettingFragmentBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle("圈子设置");
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavDirections direction = CircleNavDirections.actionToTransfer();
                Navigation.findNavController(binding.getRoot()).navigate(direction);
            }
        });
        binding.arrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerSheet sheet = ImagePickerSheet.newInstance();
                sheet.show(getFragmentManager(), ImagePickerSheet.class.getSimpleName());
            }
        });

        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavDirections direction = CircleNavDirections.actionToNameEdit();
                Navigation.findNavController(binding.getRoot()).navigate(direction);
            }
        });

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavDirections direction = CircleNavDirections.actionToSummaryEdit();
                Navigation.findNavController(binding.getRoot()).navigate(direction);
            }
        });

        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.actionText.setText(circleViewModel.getSelectedCircle().name);
        binding.summaryText.setText(circleViewModel.getSelectedCircle().summary);

        // The initial state is set before the listener is attached, so showing the current value
        // sends no request.
        binding.selectCheckBox.setChecked(circleViewModel.getSelectedCircle().isInviteConfirm());
        binding.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes are acted on only while the box is enabled. This skips the programmatic
                // undo in updateInviteConfirm and any toggle made while a request is running.
                if (buttonView.isEnabled()) {
                    updateInviteConfirm(buttonView, isChecked);
                }
            }
        });

        // The current cover is loaded when the screen opens. A new pick replaces it through Glide
        // in showAndUploadCover.
        ImageUtils.loadCircleImage(binding.arrowImage, circleViewModel.getSelectedCircle().coverImageUrl);

        return binding.getRoot();
    }
}
