/*
 * Shows a back-camera preview through the older android.hardware.Camera API, with the opened
 * camera held in one field shared by the lifecycle callbacks. startCamera opens camera 0 and, when
 * that works, adds a CameraPreview to previewLayout. onPause releases the camera and drops the
 * preview, and onResume starts again only when the field is null. On first start,
 * onActivityCreated opens the camera, so the following onResume skips it unless opening failed.
 */
package com.sk.app.ui.gallery.camera;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentCameraBinding;
import com.sk.app.ui.gallery.camera.preview.CameraPreview;
import com.sk.app.ui.gallery.model.SelectedImagesViewModel;

import timber.log.Timber;

public class CameraOldFragment extends BaseFragment {
    private FragmentCameraBinding binding;
    private Camera camera;

    /**
     * Returns null instead of throwing when the camera is busy or absent; the reason is only
     * logged.
     */
    private Camera openCamera(int cameraId)  {
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            Timber.e(tag, "Camera " + cameraId + " is not available: " + e.getMessage());
        }
        return camera;
    }

    private void releaseCamera(){
        if (camera != null){
            camera.release();
            camera = null;
        }
    }

    public void startCamera() {
        camera = openCamera(0);

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Info for camera 0 is read even when opening failed. It supplies the facing and mount
        // orientation that CameraPreview needs.
        Camera.getCameraInfo(0, cameraInfo);

        if (camera != null){
            // The display rotation is passed once, so the preview keeps this value for its
            // lifetime.
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
            CameraPreview preview = new CameraPreview(getContext(), null, 0, camera, cameraInfo, rotation);
            binding.previewLayout.addView(preview);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SelectedImagesViewModel viewModel = ViewModelProviders.of(getActivity()).get(SelectedImagesViewModel.class);

        startCamera();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCameraBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera released at pause is opened again, with a new preview.
        if (camera == null) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Another app may use the camera while this screen is in the background.
        releaseCamera();
        binding.previewLayout.removeAllViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling this again after onPause does nothing, because the field is already null.
        releaseCamera();
    }
}
