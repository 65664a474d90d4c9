/*
 * Shows a live back-camera preview with CameraX and saves a photo when the capture control is
 * clicked, then hands the saved file's path to the activity-wide SelectedImagesViewModel.
 * onActivityCreated wires the click handlers, fetches the view model and calls startCamera.
 * startCamera adds a full-size TextureView and waits for its first layout. Only then does
 * initCamera run with the measured size, build the Preview and ImageCapture use cases and bind
 * them to this fragment's lifecycle. imageCapture stays null until that first layout, so the
 * capture and rotation clicks depend on it having happened.
 */
package com.sk.app.ui.gallery.camera;

import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCaptureConfig;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentCameraBinding;
import com.sk.app.ui.gallery.model.SelectedImagesViewModel;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraFragment extends BaseFragment {
    private FragmentCameraBinding binding;
    private TextureView textureView;

    private SelectedImagesViewModel viewModel;

    private ImageCapture imageCapture;
    /**
     * Runs on the main thread, because takePicture passes a main-thread executor. This matters for
     * onImageSaved, since LiveData.setValue may only be called on the main thread.
     */
    private ImageCapture.OnImageSavedListener captureCallback = new ImageCapture.OnImageSavedListener() {
        @Override
        public void onError(@NonNull ImageCapture.ImageCaptureError error, @NonNull String message, @Nullable Throwable exc) {
            Timber.d("onError " + message);
            Toast.makeText(getContext(), "拍照失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onImageSaved(@NonNull File photoFile) {
            Timber.d("onImageSaved " + photoFile + " " + Thread.currentThread().getName());
            List<String> selected = new ArrayList<>();
            selected.add(photoFile.getAbsolutePath());
            // Replaces the shared selection with a one-item list holding just the new photo.
            viewModel.setImages(selected);
        }
    };


    /**
     * Called once from the layout listener with the TextureView's measured size, which becomes the
     * capture's target resolution. The rotation is read from the view's display, so the view must
     * already be attached.
     */
    private void initCamera(int width, int height) {
        Timber.d("initCameraWith " + width + " " + height);

        PreviewConfig.Builder builder = new PreviewConfig.Builder();
        builder.setLensFacing(CameraX.LensFacing.BACK);
        PreviewConfig config = builder.build();

        Preview preview = new Preview(config);
        preview.setOnPreviewOutputUpdateListener(new Preview.OnPreviewOutputUpdateListener() {
            @Override
            public void onUpdated(Preview.PreviewOutput output) {
                Timber.d("PreviewOutput onUpdated " + output);

                // Detaching and reattaching the view before setting the texture lets it take the
                // new SurfaceTexture from each updated output. The transform is then redone for
                // the current rotation.
                binding.previewLayout.removeView(textureView);
                binding.previewLayout.addView(textureView);
                textureView.setSurfaceTexture(output.getSurfaceTexture());
                correctPreviewTransform();
            }
        });

        ImageCaptureConfig.Builder imageCaptureBuilder = new ImageCaptureConfig.Builder();
        imageCaptureBuilder.setLensFacing(CameraX.LensFacing.BACK);
        imageCaptureBuilder.setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY);
        imageCaptureBuilder.setTargetResolution(new Size(width, height));
        imageCaptureBuilder.setTargetRotation(textureView.getDisplay().getRotation());

        ImageCaptureConfig captureConfig = imageCaptureBuilder.build();
        imageCapture = new ImageCapture(captureConfig);

        CameraX.bindToLifecycle(this, preview, imageCapture);

    }

    /**
     * Undoes the display rotation by turning the view's content about its centre. For example,
     * with a 1080 by 1920 view and the display at ROTATION_90, the matrix rotates by -90 degrees
     * about (540, 960).
     */
    private void correctPreviewTransform() {
        Matrix matrix = new Matrix();

        float centerX = textureView.getWidth() / 2f;
        float centerY = textureView.getHeight() / 2f;

        int rotation = textureView.getDisplay().getRotation();
        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        matrix.postRotate(-degree, centerX, centerY);

        textureView.setTransform(matrix);
    }

    /**
     * Defers camera setup until the new view is laid out, because initCamera needs a non-zero size
     * and an attached display.
     */
    public void startCamera() {
        Timber.v("startCamera ");

        TextureView view = new TextureView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.previewLayout.addView(view, layoutParams);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not build and bind
                // the camera again.
                textureView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initCamera(textureView.getWidth(), textureView.getHeight());
            }
        });
        // Assigned before any layout pass can run, so the listener above reads this same view
        // through the field.
        textureView = view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCameraBinding.inflate(inflater, container, false);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only affects captures taken after this click, which are saved for ROTATION_90
                // whatever the display rotation.
                imageCapture.setTargetRotation(Surface.ROTATION_90);
            }
        });

        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("onClick capture");
                // Each photo goes to the external cache directory, named by the current time in
                // milliseconds.
                File file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                imageCapture.takePicture(file, com.bumptech.glide.util.Executors.mainThreadExecutor(), captureCallback);
            }
        });
        // Scoped to the activity, so the same instance is shared with GalleryFragment. It must be
        // set before a capture can finish.
        viewModel = ViewModelProviders.of(getActivity()).get(SelectedImagesViewModel.class);
        startCamera();
    }

}
