package com.cyrarix.sdk.monitors.performance;

import android.app.ActivityManager;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.Choreographer;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.internal.scheduler.Sampler;
import com.cyrarix.sdk.monitors.performance.battery.BatteryMonitor;
import com.cyrarix.sdk.monitors.performance.battery.BatteryParser;
import com.cyrarix.sdk.monitors.performance.event.PerformanceEvent;
import com.cyrarix.sdk.monitors.performance.model.BatteryData;
import com.cyrarix.sdk.monitors.performance.model.CPUData;
import com.cyrarix.sdk.monitors.performance.model.DiskIOData;
import com.cyrarix.sdk.monitors.performance.model.MemoryInfo;
import com.cyrarix.sdk.monitors.performance.model.NetworkData;
import com.cyrarix.sdk.monitors.performance.receiver.ValueListener;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends a "performance" event every second while started: battery, CPU, disk I/O, memory,
 * network and frame rate.
 */
public class PerformanceMonitor extends Monitor {
    private static final long INTERVAL_MS = 1000;

    private final Context context;
    private final BatteryMonitor batteryMonitor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FrameCounter frameCounter = new FrameCounter();
    private volatile BatteryData battery;
    private long lastCpuTime;
    private long lastSampleTime;

    public PerformanceMonitor(Context context) {
        this.context = context.getApplicationContext();
        batteryMonitor = new BatteryMonitor(context, new ValueListener<BatteryData>() {
            @Override
            public void onValue(BatteryData value) {
                battery = value;
            }
        }, new BatteryParser());
    }

    @Override
    public String getId() {
        return "performance";
    }

    @Override
    protected void setup() {
    }

    @Override
    protected void start() {
        batteryMonitor.start();
        lastCpuTime = Process.getElapsedCpuTime();
        lastSampleTime = SystemClock.elapsedRealtime();
        mainHandler.post(frameCounter);
        schedule(PerformanceEvent.class, new Sampler<PerformanceEvent>() {
            @Override
            public PerformanceEvent sample() {
                return new PerformanceEvent(battery, sampleCpu(), sampleDiskIO(), sampleMemory(), sampleNetwork(), frameCounter.sample());
            }
        }, INTERVAL_MS);
    }

    @Override
    protected void stop() {
        stopScheduler(PerformanceEvent.class);
        batteryMonitor.stop();
        frameCounter.running = false;
    }

    private synchronized CPUData sampleCpu() {
        long cpuTime = Process.getElapsedCpuTime();
        long now = SystemClock.elapsedRealtime();
        int cores = Runtime.getRuntime().availableProcessors();
        long wall = now - lastSampleTime;
        float usage = wall > 0 ? (cpuTime - lastCpuTime) * 100f / wall / cores : 0;
        lastCpuTime = cpuTime;
        lastSampleTime = now;
        return new CPUData(usage, cores);
    }

    /**
     * Per block device, from /proc/diskstats (sectors of 512 bytes); empty where it can't be read.
     */
    private Map<String, DiskIOData> sampleDiskIO() {
        Map<String, DiskIOData> result = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/diskstats"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length > 9) {
                    result.put(parts[2], new DiskIOData(Long.parseLong(parts[5]) * 512, Long.parseLong(parts[9]) * 512));
                }
            }
        } catch (Exception e) {
            CyrarixLogger.d(e);
        }
        return result;
    }

    private MemoryInfo sampleMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        Runtime runtime = Runtime.getRuntime();
        return new MemoryInfo(info.totalMem, info.availMem, info.lowMemory, runtime.totalMemory() - runtime.freeMemory());
    }

    private NetworkData sampleNetwork() {
        int uid = Process.myUid();
        return new NetworkData(TrafficStats.getUidRxBytes(uid), TrafficStats.getUidTxBytes(uid));
    }

    /**
     * Counts the frames drawn on the main thread between two samples.
     */
    private static final class FrameCounter implements Runnable, Choreographer.FrameCallback {
        private final AtomicInteger frames = new AtomicInteger();
        private volatile boolean running;
        private long since = SystemClock.elapsedRealtime();

        @Override
        public void run() {
            synchronized (this) {
                frames.set(0);
                since = SystemClock.elapsedRealtime();
            }
            running = true;
            Choreographer.getInstance().postFrameCallback(this);
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            frames.incrementAndGet();
            if (running) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }

        synchronized float sample() {
            long now = SystemClock.elapsedRealtime();
            float fps = now > since ? frames.getAndSet(0) * 1000f / (now - since) : 0;
            since = now;
            return fps;
        }
    }
}
