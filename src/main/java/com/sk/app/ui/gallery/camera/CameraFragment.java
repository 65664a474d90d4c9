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
import androidx.camera.core.b2;
import androidx.camera.core.c2;
import androidx.camera.core.g1;
import androidx.camera.core.h0;
import androidx.camera.core.h1;
import androidx.lifecycle.b0;

import com.sk.app.base.BaseFragment;
import com.sk.app.binding.FragmentCameraBinding;
import com.sk.app.ui.gallery.model.SelectedImagesViewModel;

import j.a.a;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraFragment extends BaseFragment {
    private FragmentCameraBinding binding;
    private TextureView textureView;

    private SelectedImagesViewModel viewModel;

    private g1 imageCapture;
    /**
     * Called once a capture ends, either with an error or with the file that was written.
     */
    private g1.a0 captureCallback = new g1.a0() {
        @Override
        public void a(@NonNull g1.w error, @NonNull String message, @Nullable Throwable exc) {
            a.a("onError " + message);
            Toast.makeText(getContext(), "拍照失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void a(@NonNull File photoFile) {
            a.a("onImageSaved " + photoFile + " " + Thread.currentThread().getName());
            // A photo taken here becomes the whole selection as a single-entry list. Earlier
            // gallery picks are not merged in.
            List<String> selected = new ArrayList<>();
            selected.add(photoFile.getAbsolutePath());
            viewModel.setImages(selected);
        }
    };


    private void initCamera(int width, int height) {
        a.a("initCameraWith " + width + " " + height);

        c2.a builder = new c2.a();
        builder.a(h0.d_2.BACK);
        c2 config = builder.a();

        b2 preview = new b2(config);
        // Runs when the preview output changes. The view is removed and added again before the new
        // texture is set, and the transform is applied last because it depends on the view's size
        // and display.
        preview.a(new b2.d_2() {
            @Override
            public void a(b2.e_2 output) {
                a.a("PreviewOutput onUpdated " + output);

                binding.previewLayout.removeView(textureView);
                binding.previewLayout.addView(textureView);
                textureView.setSurfaceTexture(output.b());
                correctPreviewTransform();
            }
        });

        h1.a imageCaptureBuilder = new h1.a();
        imageCaptureBuilder.a(h0.d_2.BACK);
        imageCaptureBuilder.a(g1.u.MIN_LATENCY);
        imageCaptureBuilder.a(new Size(width, height));
        // The display rotation is read once, when the camera is set up. Turning the device later
        // does not update it.
        imageCaptureBuilder.b(textureView.getDisplay().getRotation());

        h1 captureConfig = imageCaptureBuilder.a();
        imageCapture = new g1(captureConfig);

        // The preview and the capture use are bound together, both with the back lens from the
        // builders above.
        h0.a(this, preview, imageCapture);

    }

    /**
     * Counter-rotates the preview by the display rotation, pivoting on the view's centre. For
     * example, ROTATION_90 on a 1080x1920 view rotates by -90 degrees around (540, 960). An
     * unrecognised rotation value leaves the degree at 0. The view must be attached, because
     * getDisplay() returns null otherwise.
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
     * A new TextureView is created and added on every call. The camera is only set up after the
     * first layout pass, so the width and height passed on are real rather than 0.
     */
    public void startCamera() {
        a.d("startCamera ");

        TextureView view = new TextureView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        binding.previewLayout.addView(view, layoutParams);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself so that later layout passes do not set the camera up
                // again.
                textureView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initCamera(textureView.getWidth(), textureView.getHeight());
            }
        });
        // The listener reads the field, not the local variable. This assignment therefore has to
        // happen before the first layout pass, which runs only after this method returns.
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
        return binding.d();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // imageCapture is only assigned once initCamera has run after layout. Until then this
        // field and the capture field below are null.
        binding.switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCapture.b(1);
            }
        });

        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.a("onClick capture");
                // Each capture gets a new file in the external cache directory, named by the
                // current time in milliseconds.
                File file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                imageCapture.a(file, com.bumptech.glide.s.e_2.b(), captureCallback);
            }
        });
        // The view model is looked up with the activity, the same way GalleryFragment and
        // CameraOldFragment do.
        viewModel = b0.a(getActivity()).a(SelectedImagesViewModel.class);
        startCamera();
    }

}
