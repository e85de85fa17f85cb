package com.cyrarix.sdk.monitors.file.handler;

import com.cyrarix.sdk.common.RequestException;
import com.cyrarix.sdk.core.requestrouter.RequestHandler;
import com.cyrarix.sdk.core.requestrouter.RequestResponder;
import com.cyrarix.sdk.monitors.file.PathResolver;
import com.cyrarix.sdk.monitors.file.request.DeleteFileRequest;

import java.io.File;

import lombok.SneakyThrows;

public class DeleteHandler implements RequestHandler<DeleteFileRequest> {

    private final PathResolver resolver;

    public DeleteHandler(PathResolver resolver) {
        this.resolver = resolver;
    }

    @SneakyThrows
    @Override
    public void handle(int requestId, DeleteFileRequest request, RequestResponder responder) {
        // Deletion needs write access to the root; a missing file fails before anything is
        // touched.
        File file = resolver.getWriteFile(request.path);
        FileValidator.ensureExists(file);

        // children are deleted before their folder
        if (!deleteRecursively(file)) {
            throw new RequestException("File deleting was failed");
        }

        responder.ok();
    }

    /**
     * Keeps going after a failed child so as much as possible is removed, but then reports false,
     * and the parent, still non-empty, is not deleted.
     */
    private boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            return file.delete();
        }

        File[] children = file.listFiles();
        // listFiles() may return null
        if (children == null || children.length == 0) {
            return file.delete();
        }

        boolean result = true;
        for (File child : children) {
            result &= deleteRecursively(child);
        }
        return result && file.delete();
    }
}
