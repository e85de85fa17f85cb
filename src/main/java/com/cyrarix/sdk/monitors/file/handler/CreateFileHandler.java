package com.cyrarix.sdk.monitors.file.handler;

import com.cyrarix.sdk.common.RequestException;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.monitors.file.PathResolver;
import com.cyrarix.sdk.monitors.file.inspector.FileInspector;
import com.cyrarix.sdk.monitors.file.model.FileInfo;
import com.cyrarix.sdk.monitors.file.request.UploadFileRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lombok.SneakyThrows;

public class CreateFileHandler implements AnsRequestHandler<UploadFileRequest, FileInfo> {

    private final PathResolver resolver;
    private final FileInspector infoFactory;

    public CreateFileHandler(PathResolver resolver, FileInspector infoFactory) {
        this.resolver = resolver;
        this.infoFactory = infoFactory;
    }

    @SneakyThrows
    @Override
    public void handle(int requestId, UploadFileRequest request, AnsRequestResponder<FileInfo> responder) {
        File file = resolver.getWriteFile(request.path);
        // Upload never overwrites: an existing path is rejected before anything is written.
        FileValidator.ensureNotExists(file);

        try {
            // A false result means the file appeared between the existence check and this call.
            if (!file.createNewFile()) {
                throw new RequestException("An error occurred during file creation");
            }

            // If the write fails, the newly created file stays behind, empty or partly written.
            writeBytes(file, request.content);
            responder.respond(infoFactory.inspect(file).toFileInfo());
        } catch (IOException e) {
            // IO failures are sent back as an error response; the RequestException above is not an
            // IOException and propagates out instead.
            responder.error(e);
        }
    }

    private void writeBytes(File file, byte[] data) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(data);
        fos.close();
    }
}
