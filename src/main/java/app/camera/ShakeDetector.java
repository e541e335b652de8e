/*
 * Turns accelerometer readings into shake notifications, reporting a shake once the device has
 * moved and then stayed still for more than 500 ms. start resets the state and registers this
 * listener. Each reading, cut to whole m/s², is compared with the previous one, and a large jump
 * marks the moving state. The first calm reading after movement stamps lastShakeTime and arms
 * shaking, and a later calm reading more than 500 ms on fires the listener once. While paused,
 * every reading clears the state; stop drops the listener and unregisters.
 */
package app.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public class ShakeDetector implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Calendar calendar;
    public int lastX;
    public int lastY;
    public int lastZ;
    /**
     * Time of the first reading after a reset or of the last settle after movement; the 500 ms
     * wait is measured from it.
     */
    public long lastShakeTime = 0;
    public boolean paused = false;
    public boolean shaking = false;
    public ShakeListener listener;

    public int state = 0;//0 未初始化 1普通状态 2快速移动状态

    public static ShakeDetector instance = null;
    /**
     * Lazily creates one shared detector; only the first caller's context is used, and later
     * contexts are ignored.
     */
    public static ShakeDetector getInstance(Context context){
        if(instance == null){
            instance = new ShakeDetector(context);
        }
        return instance;
    }

    public ShakeDetector(Context context){
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);//实例化传感器，这里实例化的是加速度传感器
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void start(){
        reset();
        sensorManager.registerListener(this, accelerometer,SensorManager.SENSOR_DELAY_NORMAL); //注册
    }

    public void stop(){
        // Because the listener is cleared here, a later start() reports nothing until setListener
        // is called again.
        listener = null;
        sensorManager.unregisterListener(this, accelerometer);//解除
    }

    public final void reset(){
        state = 0;
        shaking = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public interface ShakeListener{
        public void onShake();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;//判断当前是加速度传感器还是其他, 这里是加速度传感器.
        if (sensor == null) {
            return;
        }
        // While paused, every reading restarts the cycle, so movement seen before the pause can
        // never fire later.
        if(paused){
            reset();
            return;
        }
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            float[] values = event.values;
            // The cast truncates toward zero, so readings are compared as whole numbers.
            int x = (int)values[0];//默认单位是m/s^2
            int y = (int)values[1];
            int z = (int)values[2];
            calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            calendar.get(Calendar.SECOND);
            // The first reading after a reset only records a baseline; no movement is measured
            // from it.
            if(state == 0){
                state = 1;
                lastShakeTime = now;
            }else{
                //calc delta
                int deltaX = Math.abs(lastX-x);
                int deltaY = Math.abs(lastY-y);
                int deltaZ = Math.abs(lastZ-z);

                // Distance between integer readings: a change of 1 on two axes gives about 1.414,
                // which is above 1.4 and counts as moving, while a change of 1 on one axis gives 1
                // and stays calm.
                double move = Math.sqrt(deltaX*deltaX + deltaY*deltaY + deltaZ*deltaZ);
                if(move > 1.4){
                    state = 2;
                }else{
                    // The first calm reading after movement restarts the 500 ms window and arms
                    // shaking; the check below cannot pass on this same reading because the gap is
                    // zero.
                    if(state == 2){
                        lastShakeTime = now;
                        shaking = true;
                    }
                    if(shaking && now-lastShakeTime > 500 && !paused){
                        shaking = false;
                        if(listener != null) {
                            listener.onShake();
                        }
                    }
                    state = 1;
                }
            }
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
