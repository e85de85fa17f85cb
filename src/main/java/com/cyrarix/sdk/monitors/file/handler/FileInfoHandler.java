package com.cyrarix.sdk.monitors.file.handler;

import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.monitors.file.PathResolver;
import com.cyrarix.sdk.monitors.file.inspector.SizeCalculator;
import com.cyrarix.sdk.monitors.file.request.GetSizeRequest;
import com.cyrarix.sdk.monitors.file.response.FileInfoResponse;

import java.io.File;

public class FileInfoHandler implements AnsRequestHandler<GetSizeRequest, FileInfoResponse> {

    private final PathResolver resolver;
    private final SizeCalculator infoProvider;

    public FileInfoHandler(PathResolver resolver, SizeCalculator infoProvider) {
        this.resolver = resolver;
        this.infoProvider = infoProvider;
    }

    @Override
    public void handle(int requestId, GetSizeRequest request, AnsRequestResponder<FileInfoResponse> responder) {
        // Only read permission is needed. A missing path fails before the size calculation runs,
        // so the calculator only ever sees existing files or folders.
        File file = resolver.getReadFile(request.path);
        FileValidator.ensureExists(file);
        // The size comes from the shared SizeCalculator, which is the same one the listing
        // inspector was built with.
        responder.respond(new FileInfoResponse(infoProvider.size(file)));
    }
}
