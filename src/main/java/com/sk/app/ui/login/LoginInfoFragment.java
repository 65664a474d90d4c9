/*
 * Profile form reached after login, collecting a nickname, a gender choice and an avatar, then
 * saving them through UserProfileViewModel. The avatar flows through several steps. A path
 * delivered by the activity-scoped PickedPathViewModel is sent to a 1:1 crop, and the crop result
 * goes into ImageUploadViewModel for upload. Submitting waits on that upload state before calling
 * updateProfileDetails with the uploaded URL. A successful save stores the profile in preferences
 * and replaces the host activity with MainActivity.
 */
package com.sk.app.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.prefs.PrefUtils;

import com.bumptech.glide.Glide;
import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.LoginInfoBinding;
import com.sk.app.viewmodel.ImageUploadViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.viewmodel.Status;
import com.sk.app.dialog.ImagePickerSheet;
import com.sk.app.dialog.PickedPathViewModel;
import com.sk.app.usertabs.UserProfileViewModel;
import com.sk.app.ui.main.MainActivity;
import com.sk.bean.UserBean;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zquanta.android.R;

import timber.log.Timber;

import java.io.File;

public class LoginInfoFragment extends BaseFragment implements View.OnClickListener {


    private UserProfileViewModel viewModel;
    private LoginInfoBinding binding;
    private PickedPathViewModel imageViewModel;
    private ImageUploadViewModel uploadViewModel;
    private String avatarPath;
    private Checkable maleRadio;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each path delivered here is turned into a square crop request; the cropped file comes
        // back through onActivityResult.
        imageViewModel = ViewModelProviders.of(getActivity()).get(PickedPathViewModel.class);
        imageViewModel.value.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                Timber.v("imageLiveData onChanged " + path);
                CropImage.ActivityBuilder cropRequest = CropImage.activity(Uri.fromFile(new File(path)));
                cropRequest.setAspectRatio(1, 1);
                cropRequest.start(getContext(), LoginInfoFragment.this);

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so pending uploads and their status last only as long as this
        // form.
        uploadViewModel = ViewModelProviders.of(this).get(ImageUploadViewModel.class);
        LoginViewModel loginViewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(requireActivity()).get(UserProfileViewModel.class);
        binding = LoginInfoBinding.inflate(inflater, container, false);
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerSheet.newInstance()
                        .show(getFragmentManager(), ImagePickerSheet.class.getSimpleName());
            }
        });
        // optionTwoRadio starts checked, so gender code 0 is sent unless the other option is
        // picked.
        binding.optionTwoRadio.setChecked(true);
        binding.optionTwoRadio.setOnClickListener(this);
        binding.optionOneRadio.setOnClickListener(this);
        maleRadio = binding.optionTwoRadio;
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick(v);
            }
        });

        return binding.getRoot();
    }


    //====================================================================
    // events
    //====================================================================


    private void onSubmitClick(View v) {
        // The nickname is the only field checked here. The button is disabled before any async
        // work and re-enabled only on failure.
        final String nickName = binding.inputEdit.getText().toString().trim();

        if (TextUtils.isEmpty(nickName)) {
            AppContext.showLongToast("请输入昵称");
            return;
        }
        v.setEnabled(false);

        // If every added image is already uploaded, submit right away. Otherwise retry failed
        // uploads unless some are still running, then wait for a status other than DOING.
        if (uploadViewModel.allUploaded()) {
            submitProfile(nickName, getGenderCode(), uploadViewModel.getSingleUrl());
        } else {
            if (!uploadViewModel.isUploading()) uploadViewModel.retryFailed();
            // LiveData hands a newly added observer its current value at once, so a status already
            // set is acted on immediately. removeObservers below drops every observer this
            // fragment holds on uploadStatus, including the one uploadAvatar registered.
            uploadViewModel.uploadStatus.observe(this, new Observer<Status>() {
                @Override
                public void onChanged(Status status) {
                    // DOING only shows the loading dialog; any other status ends the wait, and
                    // only SUCCESS submits.
                    if (status == Status.DOING) {
                        showDefaultLoading();
                    } else {
                        uploadViewModel.uploadStatus.removeObservers(LoginInfoFragment.this);
                        dismissLoading();
                        if (status == Status.SUCCESS) {
                            submitProfile(nickName, getGenderCode(), uploadViewModel.getSingleUrl());
                        } else {
                            binding.submitButton.setEnabled(true);
                            AppContext.showLongToast("上传文件失败");
                        }
                    }
                }
            });
        }

    }

    /**
     * Returns 1 when optionOneRadio is checked, else 0; onClick keeps exactly one of the pair
     * checked.
     */
    private int getGenderCode() {
        if (binding.optionOneRadio.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }

    private void submitProfile(String nickName, int gender, String avatarUrl) {
        // The update may first report loading, which only shows the dialog; the first non-loading
        // value detaches the observer and decides the outcome.
        LiveData<Resource<UserBean>> result = viewModel.updateProfileDetails(getUid(), nickName,
                gender, avatarUrl);
        result.observe(this, new Observer<Resource<UserBean>>() {
            @Override
            public void onChanged(Resource<UserBean> userBeanResource) {
                Timber.v("onChanged " + userBeanResource);

                if (userBeanResource.isLoading()) {
                    showDefaultLoading();
                } else {
                    dismissLoading();
                    result.removeObservers(LoginInfoFragment.this);
                    if (userBeanResource.isSuccess()) {
                        UserBean user = userBeanResource.data;
                        // Stores the values returned by the server, the same three keys
                        // LoginActivity saves for accounts that skip this form.
                        PrefUtils.putString("nickname", user.nickname);
                        PrefUtils.putString("avatar", user.avatar);
                        PrefUtils.putInt("gender", user.gender);
                        startActivity(new Intent(getContext(), MainActivity.class));
                        // Finishing the host activity takes the login flow off the back stack.
                        getActivity().finish();
                    } else {
                        binding.submitButton.setEnabled(true);
                        AppContext.showLongToast("修改用户资料失败 " + userBeanResource.error.message);
                    }
                }
            }
        });
    }


    private void uploadAvatar(String path) {
        // The local file is shown at once, before its upload completes.
        Glide.with(this)
                .load(path)
                .into(binding.firstImage);

        // An earlier crop is removed from the upload set before the new one is added, so repeated
        // picks do not pile up.
        if (avatarPath != null) {
            uploadViewModel.removeImage(avatarPath);
        }
        avatarPath = path;
        uploadViewModel.addImage(avatarPath);
        // Detaches itself on SUCCESS or FAILED and reports only a failure; retrying happens on the
        // submit path.
        uploadViewModel.uploadStatus.observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                Timber.v("onChanged " + status);
                if (status == Status.SUCCESS) {
                    uploadViewModel.uploadStatus.removeObserver(this);
                } else if (status == Status.FAILED) {
                    uploadViewModel.uploadStatus.removeObserver(this);
                    AppContext.showLongToast("文件上传失败");
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 203: crop request, 204: crop error result
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // A cancelled crop matches neither branch and is ignored.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Timber.v("onActivityResult OK " + resultUri);
                uploadAvatar(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                AppContext.showLongToast("图片裁剪失败 " + result.getError().getMessage());
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Handles clicks from both radios. A click on the view with id female_radiobutton checks
        // optionOneRadio, and any other click checks optionTwoRadio, keeping exactly one checked.
        if (v.getId() == R.id.female_radiobutton) {
            binding.optionOneRadio.setChecked(true);
            binding.optionTwoRadio.setChecked(false);
        } else {
            binding.optionOneRadio.setChecked(false);
            binding.optionTwoRadio.setChecked(true);
        }
    }
}
