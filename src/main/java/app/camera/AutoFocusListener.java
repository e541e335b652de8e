/*
 * Autofocus callback base type that adds an abstract onFocusFailed hook for subclasses to
 * implement.
 */
package app.camera;

import android.hardware.Camera;

abstract public class AutoFocusListener implements Camera.AutoFocusCallback{
    abstract public void onFocusFailed();
}
