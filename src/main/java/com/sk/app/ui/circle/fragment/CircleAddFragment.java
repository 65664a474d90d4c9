/*
 * Runs the create-circle screen. It checks the entered name and description, waits for any picked
 * cover image to finish uploading, and then asks the activity-scoped circle view model to create
 * the circle. A path picked in ImagePickerSheet arrives through the activity-shared
 * PickedPathViewModel; it is shown and handed to the fragment-scoped upload view model. Saving
 * either creates the circle at once when all uploads are done, or observes uploadStatus until the
 * upload ends. A successful result is published into the shared selection view model, and the
 * hosting activity reacts to that by navigating up.
 */
package com.sk.app.ui.circle.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.AppContext;
import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentCircleAddBinding;
import com.sk.app.viewmodel.ImageUploadViewModel;
import com.sk.app.viewmodel.Resource;
import com.sk.app.viewmodel.Status;
import com.sk.app.dialog.ImagePickerSheet;
import com.sk.app.dialog.PickedPathViewModel;
import com.sk.app.circle.viewmodel.CircleSharedViewModel;
import com.sk.app.circle.viewmodel.CircleViewModel;
import com.sk.app.widget.SKToolbar;
import com.sk.bean.CircleBean;

import app.core.util.check.NetworkUtils;
import timber.log.Timber;

public class CircleAddFragment extends BaseFragment {

  private CircleSharedViewModel selectedCircleViewModel;
  private CircleViewModel circleViewModel;
  /**
   * Shared with the activity so that a path chosen in the picker sheet reaches this fragment.
   */
  private PickedPathViewModel imageViewModel;
  private ImageUploadViewModel uploadViewModel;
  private FragmentCircleAddBinding binding;
  private String imagePath;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    selectedCircleViewModel =
        ViewModelProviders.of(getActivity()).get(CircleSharedViewModel.class);
    // Activity-scoped, unlike the CircleViewModel in the selector fragment, which is scoped to
    // that fragment.
    circleViewModel = ViewModelProviders.of(getActivity()).get(CircleViewModel.class);
    imageViewModel = ViewModelProviders.of(getActivity()).get(PickedPathViewModel.class);
    // A path picked for an earlier create screen of this activity is dropped, so it is not shown
    // and uploaded again.
    if (savedInstanceState == null) {
      imageViewModel.setPath(null);
    }

    // Scoped to this fragment, unlike the three view models above, so a new create screen gets a
    // new upload view model.
    uploadViewModel = ViewModelProviders.of(this).get(ImageUploadViewModel.class);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = FragmentCircleAddBinding.inflate(inflater, container, false);
    binding.toolbar.setTitle("新建圈子");
    binding.toolbar.setRightTextItem("保存",
        new SKToolbar.ToolbarClickListener() {
          @Override public void onClick(View view) {
            saveCircle(view);
          }
        });
    binding.imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ImagePickerSheet.newInstance().show(getFragmentManager(), ImagePickerSheet.class.getSimpleName());
      }
    });
    circleViewModel.getCircleLiveData().observe(this, new Observer<Resource<CircleBean>>() {
      @Override public void onChanged(@Nullable Resource<CircleBean> resource) {
        handleCreateResult(resource);
      }
    });
    imageViewModel.value.observe(this, new Observer<String>() {
      @Override public void onChanged(@Nullable String path) {
        Timber.v("imageLiveData onChanged " + path);
        // Null means no image, for example after the reset in onCreate, so nothing is loaded or
        // queued.
        if (path == null) {
          return;
        }
        com.bumptech.glide.Glide.with(CircleAddFragment.this).load(path).into(binding.imageView);
        imagePath = path;
        // Queues the path with the upload view model; saveCircle later checks allUploaded and
        // reads getSingleUrl from it.
        uploadViewModel.addImage(path);
      }
    });
    return binding.getRoot();
  }


  /**
   * Shows the spinner while loading; any finished result shows a toast and dismisses the spinner.
   */
  private void handleCreateResult(Resource<CircleBean> resource) {
    Timber.d("sencode liveData onChanged:" + resource);
    if (resource.isLoading()) {
      showDefaultLoading();
    } else {
      if (resource.isSuccess()) {
        AppContext.showLongToast("已成功创建圈子");
        // Setting the selected circle makes CircleSelectorActivity navigate up out of this screen.
        selectedCircleViewModel.setSelectedCircle(resource.data);
      } else {
        AppContext.showLongToast(resource.error.message);
      }
      dismissLoading();
    }
  }



  /**
   * Checks run in the order name, then description, then network, and the first failure picks the
   * toast text; only the network-available branch returns before the shared toast at the end.
   */
  private void saveCircle(View view) {
    Timber.d("onItemClick --");
    final String name = binding.nameEdit.getText().toString().trim();
    final String desc = binding.descEdit.getText().toString().trim();
    String message;
    if (TextUtils.isEmpty(name)) {
      message = "请输入圈子名称";
    } else if (TextUtils.isEmpty(desc)) {
      message = "请输入圈子简介";
    } else {
      if (NetworkUtils.isNetworkAvailable(getContext())) {
        if (uploadViewModel.allUploaded()) {
          circleViewModel.createCircle(name, desc, uploadViewModel.getSingleUrl());
        } else {
          // Failed uploads are retried only when nothing is in flight, so a running upload is not
          // started a second time.
          if (!uploadViewModel.isUploading()) {
            uploadViewModel.retryFailed();
          }
          // wait for the image upload to finish before creating the circle
          uploadViewModel.uploadStatus.observe(this, new Observer<Status>() {
            @Override public void onChanged(@Nullable Status status) {
              // DOING shows the spinner; any other status, including null, ends the wait.
              if (status == Status.DOING) {
                showDefaultLoading();
              } else {
                // The observers are removed on the first non-DOING status, so a later status
                // change cannot create the circle twice.
                uploadViewModel.uploadStatus.removeObservers(CircleAddFragment.this);
                dismissLoading();
                if (status == Status.SUCCESS) {
                  //上传成功
                  circleViewModel.createCircle(name, desc, uploadViewModel.getSingleUrl());
                } else {
                  AppContext.showLongToast("上传文件失败");
                }
              }
            }
          });
        }
        // Returning here skips the final toast, which carries only the validation and network
        // messages.
        return;
      }else{
        message = "未启用移动网络或WIFI";
      }
    }
    AppContext.showLongToast(message);
  }


}
