package com.cyrarix.sdk.monitors.file.handler;

import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.monitors.file.PathResolver;
import com.cyrarix.sdk.monitors.file.request.DownloadFileRequest;
import com.cyrarix.sdk.monitors.file.response.DownloadFileResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public class DownloadFileHandler implements AnsRequestHandler<DownloadFileRequest, DownloadFileResponse> {

    private final PathResolver resolver;

    public DownloadFileHandler(PathResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void handle(int requestId, DownloadFileRequest request, AnsRequestResponder<DownloadFileResponse> responder) {
        File file = resolver.getReadFile(request.path);
        FileValidator.ensureExists(file);
        // Folders and files over the size limit are rejected before any bytes are read into
        // memory.
        FileValidator.ensureDownloadable(file);
        try {
            responder.respond(new DownloadFileResponse(readBytes(file)));
        } catch (IOException e) {
            // Read failures go back to the caller as an error response instead of being thrown.
            responder.error(e);
        }
    }

    private byte[] readBytes(File file) throws IOException {
        // The buffer is sized from the length at this moment; the limit in FileValidator keeps the
        // cast to int within range.
        byte[] content = new byte[(int) file.length()];

        FileInputStream fis = new FileInputStream(file);
        try {
            //read file into bytes[]
            int total = 0;
            int n;
            while (total < content.length && (n = fis.read(content, total, content.length - total)) != -1) {
                total += n;
            }
            if (total < content.length) {
                content = Arrays.copyOf(content, total);
            }
        } finally {
            fis.close();
        }

        return content;
    }
}
