package com.galvaro.jufun.live;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Samples this process's memory (VSS and PSS, in KB) and CPU usage once a second and reports each
 * sample to the listener from this thread, until the thread is interrupted.
 */
public class QosThread extends Thread {
    private static final long SAMPLE_INTERVAL = 1000;

    private final ActivityManager activityManager;
    private final OnQosObjectChangeListener onQosObjectChangeListener;

    public QosThread(Context context, OnQosObjectChangeListener onQosObjectChangeListener) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.onQosObjectChangeListener = onQosObjectChangeListener;
    }

    @Override
    public void run() {
        long lastCpuTime = Process.getElapsedCpuTime();
        long lastTime = SystemClock.elapsedRealtime();
        while (!isInterrupted()) {
            try {
                Thread.sleep(SAMPLE_INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
            long cpuTime = Process.getElapsedCpuTime();
            long time = SystemClock.elapsedRealtime();
            QosObject qosObject = new QosObject();
            // CPU milliseconds used by this process per wall-clock millisecond since the last
            // sample.
            qosObject.cpuUsage = (time > lastTime ? (cpuTime - lastCpuTime) * 100 / (time - lastTime) : 0) + "%";
            qosObject.pss = getPss();
            qosObject.vss = getVss();
            lastCpuTime = cpuTime;
            lastTime = time;
            if (onQosObjectChangeListener != null) {
                onQosObjectChangeListener.onQosObjectChange(qosObject);
            }
        }
    }

    private int getPss() {
        Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(new int[]{Process.myPid()});
        return memoryInfos != null && memoryInfos.length > 0 && memoryInfos[0] != null ? memoryInfos[0].getTotalPss() : 0;
    }

    /**
     * The VmSize line of /proc/self/status, in KB; 0 when it cannot be read.
     */
    private int getVss() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("VmSize:")) {
                    return Integer.parseInt(line.replaceAll("\\D", ""));
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public interface OnQosObjectChangeListener {
        void onQosObjectChange(QosObject qos);
    }
}
