/*
 * Displays an android.hardware.Camera preview on a SurfaceView that drives the preview from its
 * own surface callbacks. The owner opens and releases the camera. This view only points the camera
 * at its surface when the surface is created. On each size or format change it stops the preview,
 * applies the orientation from getDisplayOrientation, and starts the preview again.
 */
package com.sk.app.ui.gallery.camera.preview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private int displayRotation;
    private Camera camera;
    private Camera.CameraInfo cameraInfo;
    private SurfaceHolder holder;

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr, Camera camera, Camera.CameraInfo cameraInfo, int displayRotation) {
        super(context, attrs, defStyleAttr);
        // With a null camera or info the view stays blank: no holder callback is registered, so
        // the surface methods below are never called.
        if (camera == null || cameraInfo == null) {
            return;
        }
        this.camera = camera;
        this.cameraInfo = cameraInfo;
        this.displayRotation = displayRotation;
        holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Maps the display rotation to the clockwise angle for setDisplayOrientation. A back camera
     * with orientation 90 at ROTATION_90 gives (90 - 90 + 360) % 360 = 0. A front camera with
     * orientation 270 at ROTATION_0 gives 270, then (360 - 270) % 360 = 90.
     */
    public static int getDisplayOrientation(Camera.CameraInfo cameraInfo, int displayRotation) {
        int degrees = 0;
        switch (displayRotation){
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int orientation;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            orientation = (cameraInfo.orientation + degrees) % 360;
            orientation = (360 - orientation) % 360; // compensate the mirror
        } else { // back-facing
            orientation = (cameraInfo.orientation - degrees + 360) % 360;
        }
        return orientation;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            // Starts drawing as soon as the surface exists; the orientation is applied in
            // surfaceChanged, which always follows surfaceCreated.
            camera.startPreview();
            Log.d("CameraPreview", "Camera preview started.");
        } catch (IOException e) {
            Log.d("CameraPreview", "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.holder.getSurface() == null){
            // preview surface does not exist
            Log.d("CameraPreview", "Preview surface does not exist");
            return;
        }

        // stop preview before making changes
        try {
            camera.stopPreview();
            Log.d("CameraPreview", "Preview stopped.");
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
            Log.d("CameraPreview", "Error starting camera preview: " + e.getMessage());
        }

        // start preview with new settings

        int rotation = getDisplayOrientation(cameraInfo, displayRotation);

        // The preview is stopped and restarted around this change so it resumes with the new
        // orientation. A failed restart is only logged, and the preview stays stopped.
        camera.setDisplayOrientation(rotation);
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
            Log.d("CameraPreview", "Camera preview started.");
        } catch (Exception e){
            Log.d("CameraPreview", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // empty.
    }
}
