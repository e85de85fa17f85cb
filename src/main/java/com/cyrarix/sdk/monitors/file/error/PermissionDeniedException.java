package com.cyrarix.sdk.monitors.file.error;

import com.cyrarix.sdk.common.RequestException;

/**
 * The operation is "Read" or "Write", giving messages like "Write permission is not granted".
 */
public class PermissionDeniedException extends RequestException {

    public PermissionDeniedException(String operation) {
        super(operation + " permission is not granted");
    }
}
