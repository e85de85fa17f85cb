package com.cyrarix.sdk.monitors.file.handler;

import com.cyrarix.sdk.common.RequestException;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.core.util.CollectionUtils;
import com.cyrarix.sdk.monitors.file.PathResolver;
import com.cyrarix.sdk.monitors.file.StorageRoot;
import com.cyrarix.sdk.monitors.file.inspector.FileInspector;
import com.cyrarix.sdk.monitors.file.inspector.FileItem;
import com.cyrarix.sdk.monitors.file.model.FileInfo;
import com.cyrarix.sdk.monitors.file.request.ListDirRequest;
import com.cyrarix.sdk.monitors.file.response.FolderResponse;

import java.io.File;
import java.util.List;

import lombok.SneakyThrows;

public class ListFolderHandler implements AnsRequestHandler<ListDirRequest, FolderResponse> {

    private final PathResolver resolver;
    private final FileInspector infoFactory;

    public ListFolderHandler(PathResolver resolver, FileInspector infoFactory) {
        this.resolver = resolver;
        this.infoFactory = infoFactory;
    }

    @SneakyThrows
    @Override
    public void handle(int requestId, ListDirRequest request, AnsRequestResponder<FolderResponse> responder) {
        // first of all, simplest case, this is the root path, just collect storage roots
        if ("/".equals(request.path)) {
            responder.respond(listRoots(resolver.getRoots()));
            return;
        }

        // Any other path must resolve inside a readable root before it is listed.
        File folder = resolver.getReadFile(request.path);
        if (!folder.exists()) {
            throw new RequestException("Folder does not exist");
        }

        responder.respond(buildResponse(infoFactory.list(folder)));
    }

    private FolderResponse listRoots(List<StorageRoot> roots) {
        List<FileItem> items = CollectionUtils.map(roots, new CollectionUtils.Mapper<StorageRoot, FileItem>() {
            @Override
            public FileItem map(StorageRoot item) {
                // Each root appears under its display name instead of its directory name.
                FileItem info = infoFactory.inspect(item.root).withName(item.name);
                // When a root cannot be read, its size is cleared to null so nothing is reported
                // for a location the app has no access to.
                return !item.canRead() ? info.withSize(null) : info;
            }
        });

        return buildResponse(items);
    }

    private FolderResponse buildResponse(List<FileItem> items) {
        List<FileInfo> result = CollectionUtils.map(items, new CollectionUtils.Mapper<FileItem, FileInfo>() {
            @Override
            public FileInfo map(FileItem item) {
                return item.toFileInfo();
            }
        });

        return new FolderResponse(result);
    }
}
