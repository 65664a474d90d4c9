/*
 * Shows the user's cached nickname, gender and avatar, and lets each be changed. A path picked in
 * ImagePickerSheet arrives through the activity-scoped PickedPathViewModel and goes to a 1:1
 * cropper. The cropped file is queued in ImageUploadViewModel, and its uploaded URL is passed to
 * UserProfileViewModel.updateAvatar. Gender is picked in GenderSelectDialog, which calls back into
 * this fragment. The nickname row opens the nickname editor. Both updates made here cache the
 * server's value in preferences and post ProfileChangedEvent.
 */
package com.sk.app.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.MyUserInfoBinding;
import com.sk.app.viewmodel.ImageUploadViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.viewmodel.Status;
import com.sk.app.dialog.ImagePickerSheet;
import com.sk.app.dialog.PickedPathViewModel;
import com.sk.app.event.ProfileChangedEvent;
import com.sk.app.image.ImageUtils;
import com.sk.app.usertabs.UserProfileViewModel;
import com.sk.bean.OssBean;
import com.sk.bean.UserBean;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.core.util.check.NetworkUtils;
import app.prefs.PrefUtils;
import app.log.Logger;
import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class MyProfileEditFragment extends BaseFragment implements GenderSelectDialog.GenderSelectListener {

    private PickedPathViewModel sharedViewModel;
    private UserProfileViewModel userViewModel;
    private MyUserInfoBinding binding;
    /**
     * Holds the data of the latest successful ossResult emission; failed or loading emissions
     * leave it unchanged.
     */
    private OssBean ossBean;
    private ImageUploadViewModel uploadViewModel;
    /**
     * Path of the cropped image currently queued for upload, or null before the first crop; it is
     * replaced on each new crop.
     */
    private String avatarPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploadViewModel = ViewModelProviders.of(this).get(ImageUploadViewModel.class);
        // Scoped to the activity rather than this fragment, so it is the same instance that other
        // components of this activity obtain; picked paths come through its value.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(PickedPathViewModel.class);
        userViewModel = ViewModelProviders.of(this).get(UserProfileViewModel.class);

        uploadViewModel.ossResult.observe(this, new Observer<Resource<OssBean>>() {
            @Override
            public void onChanged(Resource<OssBean> oss) {
                if (oss.isSuccess()){
                    ossBean = oss.data;
                    Logger.d("oss livedata" + String.valueOf(ossBean));
                }
            }
        });
        // A picked image is cropped to a square before it is used as the avatar
        sharedViewModel.value.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                Logger.d("imageLiveData onChanged " + path);
                // The picked path is a local file, so it is turned into a file Uri for the
                // cropper.
                CropImage.ActivityBuilder cropBuilder = CropImage.activity(Uri.fromFile(new File(path)));
                cropBuilder.setAspectRatio(1, 1);
                // Started against this fragment so that the crop result is delivered to this
                // fragment's onActivityResult.
                cropBuilder.start(getContext(), MyProfileEditFragment.this);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MyUserInfoBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle("个人资料");
        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown with the fragment manager rather than the child one; the picked path comes
                // back through the shared view model, not a parent-fragment callback.
                ImagePickerSheet.newInstance().show(getFragmentManager(), ImagePickerSheet.class.getSimpleName());
            }
        });
        binding.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(binding.getRoot()).navigate(NicknameNavDirections.toNicknameAction());
            }
        });
        binding.headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child fragment manager makes this fragment the dialog's parent fragment,
                // which the dialog casts to its listener to deliver onGenderSelected and onCancel.
                GenderSelectDialog.newInstance().show(getChildFragmentManager(), GenderSelectDialog.class.getSimpleName());
            }
        });
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d("onActivityCreated uid:" + getUid());
        Logger.d("onActivityCreated token present:" + !TextUtils.isEmpty(PrefUtils.getString("token", "")));
        // Fields are filled from preferences each time the view is created, so values cached by
        // the nickname editor show up on return.
        binding.headText.setText(PrefUtils.getString("nickname", ""));
        refreshGenderText();
        ImageUtils.loadAvatarLarge(binding.headImage,
                PrefUtils.getString("avatar", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled. Any other request code is left to the superclass call
        // above.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Logger.d("onActivityResult OK " + resultUri);
                handleImagePath(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                AppContext.showLongToast("图片裁剪失败 " + result.getError().getMessage());
            }
        }
    }

    private void updateAvatar(String url) {
        // Without a network no request is made; the cropped image stays in the preview, and the
        // cached avatar is unchanged.
        if (!NetworkUtils.isNetworkAvailable(getContext())){
            AppContext.showLongToast("未启用移动网络或WIFI");
            return;
        }
        final LiveData<Resource<UserBean>> liveData = userViewModel.updateAvatar(getUid(), url);
        liveData.observe(this, new Observer<Resource<UserBean>>() {
            @Override
            public void onChanged(Resource<UserBean> resource) {
                if (!resource.isLoading()){
                    // Detached on the first final state, so a success or failure is reported only
                    // once per request.
                    liveData.removeObservers(MyProfileEditFragment.this);
                    if (resource.isSuccess()){
                        AppContext.showLongToast("已修改用户头像");
                        // Caches the avatar value returned by the server, and the posted event
                        // lets other screens reload it.
                        PrefUtils.putString("avatar", resource.data.avatar);
                        EventBus.getDefault().post(new ProfileChangedEvent());
                    } else {
                        AppContext.showLongToast("修改用户头像失败 " + resource.error.message);
                    }
                }
            }
        });
    }

    @Override
    public void onGenderSelected(GenderSelectDialog dialog, int gender) {
        // Sends a request only when the pick differs from the cached value, which defaults to 0.
        // For example, cached 1 and a pick of 0 calls updateGender(0), while picking 0 with
        // nothing cached sends nothing.
        if (PrefUtils.getInt("gender", 0) != gender){
            updateGender(gender);
        }
    }

    @Override
    public void onCancel(GenderSelectDialog dialog) {

    }

    private void updateGender(final int gender){
        if (!NetworkUtils.isNetworkAvailable(getContext())){
            AppContext.showLongToast("未启用移动网络或WIFI");
            return;
        }
        final LiveData<Resource<UserBean>> liveData = userViewModel.updateGender(getUid(), gender);
        liveData.observe(this, new Observer<Resource<UserBean>>() {
            @Override
            public void onChanged(Resource<UserBean> resource) {
                if (!resource.isLoading()){
                    liveData.removeObservers(MyProfileEditFragment.this);
                    if (resource.isSuccess()){
                        AppContext.showLongToast("已修改用户性别");
                        // Caches the gender returned by the server and only then refreshes the
                        // label, which reads the cached value.
                        PrefUtils.putInt("gender", resource.data.gender);
                        EventBus.getDefault().post(new ProfileChangedEvent());
                        refreshGenderText();
                    } else {
                        AppContext.showLongToast("修改用户性别失败 " + resource.error.message);
                    }
                }
            }
        });
    }

    // Gender 1 is shown as female, any other value as male
    private void refreshGenderText(){
        if (PrefUtils.getInt("gender", 0) == 1){
            binding.nameText.setText("女");
        } else {
            binding.nameText.setText("男");
        }
    }

    private void handleImagePath(final String filePath) {
        Logger.d("onImageChanged filePath:" + filePath);
        // Shows the cropped image immediately, before the upload and the server update finish.
        Glide.with(this).load(filePath).into(binding.headImage);
        if (avatarPath != null) {
            // Drops the previously queued crop before the new one is added, so repeated crops do
            // not pile up in the upload queue.
            uploadViewModel.removeImage(avatarPath);
        }
        avatarPath = filePath;
        uploadViewModel.addImage(filePath);

        // A new observer is attached for each crop. It stays attached through other statuses and
        // detaches only on SUCCESS or FAILED.
        uploadViewModel.uploadStatus.observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                Logger.d("onChanged " + status);
                if (status == Status.SUCCESS) {
                    uploadViewModel.uploadStatus.removeObservers(MyProfileEditFragment.this);
                    // The uploaded image's URL becomes the avatar value sent to the server.
                    updateAvatar(uploadViewModel.getSingleUrl());
                } else if (status == Status.FAILED) {
                    uploadViewModel.uploadStatus.removeObservers(MyProfileEditFragment.this);
                    AppContext.showLongToast("文件上传失败");
                }
            }
        });
    }
}
