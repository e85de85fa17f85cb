package com.cyrarix.sdk.internal.logs;

import com.cyrarix.sdk.core.util.CyrarixLogger;

/**
 * What happens when a report can't be sent: it is written to the local log only.
 */
public class LogsErrorHandler {
    public void onError(Throwable e) {
        CyrarixLogger.d("Remote log not sent: %s", e.getMessage());
    }
}
