/*
 * A SurfaceView that opens a camera when its surface is created, sets the orientation and a
 * preview size close to the view's aspect ratio, starts the preview and requests autofocus. It
 * releases the camera when the surface is destroyed. start() registers the surface callback again
 * and starts a shake detector that triggers autofocus; stop() halts the detector. surfaceDestroyed
 * removes the callback, so the view needs another start() to open the camera on a later surface.
 */
package com.welravel.pixdaddy.game.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.blankj.utilcode.util.LogUtils;

import app.camera.AutoFocusListener;
import app.camera.CameraHolder;
import app.camera.ShakeDetector;

import java.util.List;

/**
 * A basic Camera preview class
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static String TAG = CameraPreview.class.getName();


    public SurfaceHolder surfaceHolder;
    public Camera camera;

    /**
     * Passed to CameraHolder.openCamera in surfaceCreated, so it must be set before the surface is
     * created.
     */
    public int cameraId = 0;

    public ShakeDetector shakeDetector;

    /**
     * Gets onFocusFailed each time releaseCamera closes an open camera.
     */
    public AutoFocusListener focusListener;

    public CameraPreview(Context context) {
        super(context);
        init(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void registerCallback() {
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * 聚焦
     */
    public void focusCamera() {
        if (camera != null) {
            try {
                // Passes no callback, so the result of the focus is not observed; any exception,
                // such as one from a camera in a bad state, is only logged.
                camera.autoFocus(null);
            } catch (Exception e) {
                LogUtils.d(TAG, "takePhoto " + e);
            }
        }
    }

    public final Point getOptimalPreviewSize(Camera.Parameters parameters, Point screenSize) {

        // The view's width-to-height ratio is compared against each size's height-to-width ratio,
        // because camera sizes are listed with the long side first. A 1080x1920 portrait view
        // gives 0.5625, which matches a 1920x1080 size exactly.
        float targetRatio = (float) screenSize.x / (float) screenSize.y;


        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

        // Starts far above any real difference, so the first size always becomes the candidate;
        // the strict comparison below keeps the earliest of several equally close sizes.
        float diff = 100f;
        Camera.Size optimalSize = null;
        for (Camera.Size size : previewSizes) {

            final float currentRatio = (float) size.height / size.width;

            final float currentDiff = Math.abs(currentRatio - targetRatio);
            if (currentDiff < diff) {
                optimalSize = size;
                diff = currentDiff;
            }
        }

        return new Point(optimalSize.width, optimalSize.height);
    }

    public final void init(Context context) {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Uses the application context, so the shared detector does not hold on to this view's
        // context.
        shakeDetector = ShakeDetector.getInstance(context.getApplicationContext());


    }

    public void start() {

        registerCallback();

        if (shakeDetector != null) {
            shakeDetector.start();
            // Each call to start() sets a new listener that focuses this view's current camera.
            shakeDetector.setListener(new ShakeDetector.ShakeListener() {
                @Override
                public void onShake() {
                    focusCamera();
                }
            });
        }
    }

    public void stop() {

        if (shakeDetector != null) {
            shakeDetector.stop();
        }

    }

    public final void releaseCamera() {
        if (camera != null) {
            // The preview callback is cleared before stopping and releasing. Setting the field to
            // null makes focusCamera and any later releaseCamera do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;

            if (focusListener != null) {
                focusListener.onFocusFailed();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // If no camera opens, the method does nothing and the field stays null.
        camera = CameraHolder.openCamera(cameraId);

        if (camera != null) {
            try {
                // 告诉Camera从哪里取得预览图像
                camera.setPreviewDisplay(holder);

                Camera.Parameters parameters = camera.getParameters();
                // In portrait, both the on-screen preview and the saved picture rotation are set
                // to 90 degrees; otherwise both are 0.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                    parameters.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    parameters.setRotation(0);
                }
                // Uses the measured size, so the view must have been measured before its surface
                // is created.
                Point optimalSize = getOptimalPreviewSize(parameters, new Point(getMeasuredWidth(), getMeasuredHeight()));
                parameters.setPreviewSize(optimalSize.x, optimalSize.y);
                camera.setParameters(parameters);
                camera.startPreview();

                focusCamera();
            } catch (Exception e) {
                // Tries again with the same orientation settings but keeps the camera's default
                // preview size.
                LogUtils.d(TAG, "Error setting camera preview: " + e.getMessage());
                // Retry without setting a preview size. If this also fails, the camera is released and
                // the field cleared.
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        camera.setDisplayOrientation(90);
                        parameters.setRotation(90);
                    } else {
                        camera.setDisplayOrientation(0);
                        parameters.setRotation(0);
                    }
                    camera.setParameters(parameters);
                    camera.startPreview();

                    focusCamera();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    camera.release();
                    camera = null;
                }
            }
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Removing the callback stops further surface events from reaching this view until
        // registerCallback runs again.
        holder.removeCallback(this);
        releaseCamera();
    }
}
