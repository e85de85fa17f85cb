package com.cyrarix.sdk.monitors.file.handler;

import com.cyrarix.sdk.common.RequestException;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.monitors.file.PathResolver;
import com.cyrarix.sdk.monitors.file.inspector.FileInspector;
import com.cyrarix.sdk.monitors.file.model.FileInfo;
import com.cyrarix.sdk.monitors.file.request.CreateFolderRequest;

import java.io.File;

import lombok.SneakyThrows;

public class CreateFolderHandler implements AnsRequestHandler<CreateFolderRequest, FileInfo> {

    private final PathResolver resolver;
    private final FileInspector infoFactory;

    public CreateFolderHandler(PathResolver resolver, FileInspector infoFactory) {
        this.resolver = resolver;
        this.infoFactory = infoFactory;
    }

    @SneakyThrows
    @Override
    public void handle(int requestId, CreateFolderRequest request, AnsRequestResponder<FileInfo> responder) {
        // Requires write permission on the root that contains the new folder.
        File folder = resolver.getWriteFile(request.path);
        FileValidator.ensureNotExists(folder);

        // mkdir does not create missing parents, so creation fails unless the parent folder
        // already exists.
        if (!folder.mkdir()) {
            throw new RequestException("Making directory is failed");
        }

        // Responds with the inspected folder so the caller immediately sees the created entry.
        responder.respond(infoFactory.inspect(folder).toFileInfo());
    }
}
