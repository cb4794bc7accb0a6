/*
 * Detects a shake from the default accelerometer and calls one static listener. register stores
 * the threshold and listener and registers one of two listener objects at UI rate, chosen by API
 * level. unregister removes that same object, so it must follow register. Each reading goes to
 * yaoYiYaoOperation, which fires when any axis reaches the threshold and then ignores readings for
 * two seconds.
 */
package com.miretix.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;

/**
 * 摇一摇工具
 */
public class YaoyiyaoUtil {

    /**
     * Threshold in the accelerometer's units, m/s², compared with each axis in both directions.
     */
    private static int value;
    /**
     * True during the two-second pause after a shake has fired.
     */
    private static boolean isShake;
    private static SensorManager manager;
    private static OnYaoyiyaoListener listener;

    public static void register(Context context, int value, OnYaoyiyaoListener listener) {
        YaoyiyaoUtil.value = value;
        YaoyiyaoUtil.listener = listener;
        //获取传感器管理者
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            // API 24 and up use the plain listener; older versions use the SensorEventListener2
            // object.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //注册监听器
                manager.registerListener(sensorEventListener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_UI);
            } else {
                manager.registerListener(sensorEventListener2, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * manager is set only in register, so this must be called after it.
     */
    public static void unregister() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            manager.unregisterListener(sensorEventListener);
        } else {
            manager.unregisterListener(sensorEventListener2);
        }
    }

    private static final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            yaoYiYaoOperation(sensorEvent);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    private static final SensorEventListener2 sensorEventListener2 = new SensorEventListener2() {
        @Override
        public void onFlushCompleted(Sensor sensor) {

        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            yaoYiYaoOperation(sensorEvent);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    private static void yaoYiYaoOperation(SensorEvent sensorEvent) {
        //每一个传感器都有不同的类型，只有加速度传感器类型才会进入
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            //values用来存三个方向上的加速度值，依次代表X、Y、Z轴
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            if (!isShake) {
                // The readings include gravity, about 9.8 on whichever axis points down. With
                // value 15, a reading of (2, 16, 9.8) fires on y, while a threshold below 9.8
                // would fire with the phone at rest.
                if ((x >= value || x <= -value || y >= value || y <= -value || z >= value || z <= -value)) {
                    // Set before the callback and cleared by a runnable posted 2000 ms later on
                    // the thread delivering sensor events, so one shake gives one callback.
                    isShake = true;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    //重置摇晃状态
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShake = false;
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * Called once for each detected shake.
     */
    public interface OnYaoyiyaoListener {
        void onFinish();
    }
}
