package com.cyrarix.sdk.monitors.file.handler;

import com.cyrarix.sdk.common.RequestException;

import java.io.File;

import lombok.SneakyThrows;

/**
 * Each check throws a RequestException whose message is the one returned to the caller.
 */
class FileValidator {

    @SneakyThrows
    static void ensureNotExists(File file) {
        if (file.exists()) {
            throw new RequestException("The file is already exist: " + file.getAbsolutePath());
        }
    }

    @SneakyThrows
    static void ensureExists(File file) {
        if (!file.exists()) {
            throw new RequestException("File does not exist: " + file.getAbsolutePath());
        }
    }

    @SneakyThrows
    static void ensureDownloadable(File file) {
        if (file.isDirectory()) {
            throw new RequestException("You're trying to download the folder");
        }

        // larger than 40 MB
        if (file.length() > 41943040) {
            throw new RequestException("You're trying to download a too large file");
        }
    }
}
