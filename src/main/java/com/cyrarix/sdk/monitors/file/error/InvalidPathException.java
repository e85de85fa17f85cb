package com.cyrarix.sdk.monitors.file.error;

import com.cyrarix.sdk.common.RequestException;

/**
 * Raised for a null path or a path outside every storage root; the message repeats the path as the
 * caller gave it.
 */
public class InvalidPathException extends RequestException {

    public InvalidPathException(String path) {
        super("Provided path is not valid: " + path);
    }
}
