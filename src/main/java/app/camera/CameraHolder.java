/*
 * Keeps one shared Camera in a static field; openCamera clears it, then stores Camera.open(id), so
 * the field stays null if opening throws.
 */
package app.camera;

import android.hardware.Camera;

public class CameraHolder {
    public static Camera camera = null;

    public static Camera getCamera() {
        return camera;
    }

    public static Camera openCamera(int id) {
        camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
        }
        return camera;
    }
}
