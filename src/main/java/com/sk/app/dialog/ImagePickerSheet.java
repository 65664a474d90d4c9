/*
 * Offers a bottom sheet with camera, gallery and cancel actions, and publishes the chosen image's
 * file path to an activity-scoped PickedPathViewModel. Each pick action first requests its runtime
 * permission through PermissionRequester. A grant starts the matching external activity, and a
 * denial closes the sheet. onActivityResult tells the results apart by request code 1 or 2, turns
 * each into a path, posts it and then dismisses the sheet. The camera's target file is kept in
 * photoFile across the round trip and in saved state.
 */
package com.sk.app.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sk.app.binding.FragmentImageCameraBinding;
import com.zquanta.android.R;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import lib.permission.rx.PermissionRequester;

import java.io.File;
import java.util.UUID;

public class ImagePickerSheet extends BottomSheetDialogFragment {

    private FragmentImageCameraBinding binding;
    private PickedPathViewModel viewModel;
    /**
     * Set just before the camera starts and read back when its result arrives; it goes into saved
     * state because the fragment can be recreated while the camera app is in front.
     */
    private File photoFile;

    private void onCameraClicked(View view) {
        // A denied permission closes the sheet without any path reaching the view model.
        new PermissionRequester(this)
                .request(new String[]{Manifest.permission.CAMERA})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) {
                        Timber.v("camera accept granted:"+granted);
                        if (granted) {
                            launchCamera();
                        } else {
                            dismiss();
                        }
                    }
                });
    }

    private void launchCamera() {
        //调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        // A random UUID name gives each capture its own file in the app's external cache
        // directory, so earlier captures are not overwritten.
        photoFile = new File(getContext().getExternalCacheDir(), UUID.randomUUID().toString()
                + ".jpg");
        // The camera app receives a content URI instead of a file path. The authority is the
        // package name plus ".fileprovider", and getUriForFile fails if no declared provider
        // matches it.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", photoFile);
        intent.putExtra("orientation", 0);
        //设置图片的保存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            // 请求码在 onActivityResult() 中用来区分返回结果
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            // When no camera app exists, only a toast appears and the sheet stays open.
            Toast.makeText(getContext(), "没有支持这一操作的应用!", Toast.LENGTH_SHORT).show();
        }

    }

    private void onGalleryClicked(View view) {
        new PermissionRequester(this)
                .request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) {
                        Timber.v("gallery accept granted:"+granted);
                        if (granted) {
                            launchGallery();
                        } else {
                            dismiss();
                        }
                    }
                });
    }

    private void launchGallery() {
        //ACTION_GET_CONTENT
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 只选择可以打开为数据流的内容
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");/*打开所有图片*/
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        //不返回图像
        intent.putExtra("return-data", false);

        try {
            // Request code 2 marks a gallery result; if no picker app exists, the sheet likewise
            // stays open with a toast.
            startActivityForResult(intent, 2);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "未找到图片选择程序", Toast.LENGTH_SHORT).show();
        }
    }

    public static ImagePickerSheet newInstance() {
        return new ImagePickerSheet();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity rather than to this fragment, so the posted path outlives the
        // sheet's dismissal and reaches anything that gets the same view model from that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(PickedPathViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.v("onActivityResult "+requestCode+" "+resultCode+" "+data);
        // Cancelled results return early without dismissing, which leaves the sheet open so the
        // user can choose again.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The camera wrote the image to photoFile, which was set by launchCamera or
                // restored from saved state, so nothing is read from the returned Intent.
                viewModel.setPath(photoFile.getAbsolutePath());
                break;
            case 2:
                Uri uri = data.getData();
                // A gallery result without a URI returns without dismissing and without posting a
                // path.
                if (uri == null) {
                    return;
                }
                String path = app.core.util.UriUtils.getPath(uri);
                Timber.v("onActivityResult filePath:"+path);
                viewModel.setPath(path);
                break;
            default:
                // Unknown request codes also return early, so only the two picker results close
                // the sheet here.
                return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImageCameraBinding.inflate(inflater, container, false);
        binding.camera.setOnClickListener(this::onCameraClicked);
        binding.images.setOnClickListener(this::onGalleryClicked);
        binding.cancel.setOnClickListener(this::onCancelClicked);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so the pending capture target fits in the Bundle; it is null if
        // the camera has not been launched yet.
        outState.putSerializable("photo_file", photoFile);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation, this puts back the capture target that onSaveInstanceState stored.
            photoFile = (File) savedInstanceState.getSerializable("photo_file");
        }
    }
}
