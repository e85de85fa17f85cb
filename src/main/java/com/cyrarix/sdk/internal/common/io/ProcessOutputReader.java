package com.cyrarix.sdk.internal.common.io;

import com.cyrarix.sdk.core.util.CyrarixLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads a process's standard output on a background thread, one line at a time.
 */
public class ProcessOutputReader {
    private Thread thread;

    public void interrupt() {
        if (thread != null) {
            // Interrupting does not unblock a thread waiting in readLine; it stops only once the
            // stream ends or closes.
            thread.interrupt();
        }
    }

    public void start(Process process, ProcessOutputListener listener) {
        // Any previous reader is interrupted before being replaced, so only the latest thread is
        // tracked.
        interrupt();
        thread = new Thread(createReaderRunnable(process, listener));
        thread.start();
    }

    private Runnable createReaderRunnable(final Process process, final ProcessOutputListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                BufferedReader br = null;

                try {
                    InputStream processOutput = process.getInputStream();
                    if (processOutput == null) {
                        // A null stream is reported through onError like any other read failure.
                        throw new IOException();
                    }
                    br = new BufferedReader(new InputStreamReader(
                            processOutput, Charset.defaultCharset()));
                    for (String line = br.readLine(); line != null; line = br.readLine()) {
                        listener.onLine(line);
                    }
                } catch (Exception exception) {
                    // Exceptions thrown by onLine also end reading and are reported here.
                    listener.onError(exception);
                } finally {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            CyrarixLogger.e(e);
                        }
                    }
                }
            }
        };
    }

    public interface ProcessOutputListener {
        void onLine(String line);

        void onError(Throwable throwable);
    }
}
