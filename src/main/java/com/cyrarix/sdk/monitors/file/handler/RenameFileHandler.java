package com.cyrarix.sdk.monitors.file.handler;

import com.cyrarix.sdk.common.RequestException;
import com.cyrarix.sdk.core.requestrouter.RequestHandler;
import com.cyrarix.sdk.core.requestrouter.RequestResponder;
import com.cyrarix.sdk.monitors.file.PathResolver;
import com.cyrarix.sdk.monitors.file.request.RenameFileRequest;

import java.io.File;

import lombok.SneakyThrows;

public class RenameFileHandler implements RequestHandler<RenameFileRequest> {

    private final PathResolver resolver;

    public RenameFileHandler(PathResolver resolver) {
        this.resolver = resolver;
    }

    @SneakyThrows
    @Override
    public void handle(int requestId, RenameFileRequest request, RequestResponder responder) {
        File file = resolver.getWriteFile(request.path);
        FileValidator.ensureExists(file);
        // The target is resolved and permission-checked on its own, so a name containing ".." or
        // separators cannot move the file outside a writable root.
        File newFile = resolver.getWriteFile(new File(file.getParent(), request.name).getPath());
        // renameTo does not report why it failed; every failure, including an existing target,
        // produces the same error.
        if (!file.renameTo(newFile)) {
            throw new RequestException("File renaming was failed");
        }
        responder.ok();
    }
}
