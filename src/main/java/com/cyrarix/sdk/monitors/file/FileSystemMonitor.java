package com.cyrarix.sdk.monitors.file;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.message.EventSender;
import com.cyrarix.sdk.core.requestrouter.RequestRouter;
import com.cyrarix.sdk.internal.cache.Cache;
import com.cyrarix.sdk.internal.scheduler.Scheduler;
import com.cyrarix.sdk.monitors.file.handler.CreateFileHandler;
import com.cyrarix.sdk.monitors.file.handler.CreateFolderHandler;
import com.cyrarix.sdk.monitors.file.handler.DeleteHandler;
import com.cyrarix.sdk.monitors.file.handler.DownloadFileHandler;
import com.cyrarix.sdk.monitors.file.handler.FileInfoHandler;
import com.cyrarix.sdk.monitors.file.handler.ListFolderHandler;
import com.cyrarix.sdk.monitors.file.handler.RenameFileHandler;
import com.cyrarix.sdk.monitors.file.inspector.FileInspector;
import com.cyrarix.sdk.monitors.file.inspector.FileSizeCalculator;
import com.cyrarix.sdk.monitors.file.inspector.InspectorFactory;
import com.cyrarix.sdk.monitors.file.inspector.SizeCalculator;
import com.cyrarix.sdk.monitors.file.request.CreateFolderRequest;
import com.cyrarix.sdk.monitors.file.request.DeleteFileRequest;
import com.cyrarix.sdk.monitors.file.request.DownloadFileRequest;
import com.cyrarix.sdk.monitors.file.request.GetSizeRequest;
import com.cyrarix.sdk.monitors.file.request.ListDirRequest;
import com.cyrarix.sdk.monitors.file.request.RenameFileRequest;
import com.cyrarix.sdk.monitors.file.request.UploadFileRequest;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FileSystemMonitor extends Monitor {

    private final SizeCalculator provider = new FileSizeCalculator();
    private final FileInspector infoFactory = InspectorFactory.create(provider);
    private PathResolver resolver;

    @Override
    public String getId() {
        return "file-system";
    }


    /**
     * The data directory is always first, so PathResolver checks it before any external root when
     * matching a path.
     */
    private List<StorageRoot> collectRoots(Context context) {
        List<StorageRoot> roots = new LinkedList<>();
        // add root for our data directory
        roots.add(DataDirectoryRoot.create(context));
        // add root for cache & media & root directories
        roots.addAll(collectStorageRoots(context));
        return roots;
    }

    private List<StorageRoot> collectStorageRoots(Context context) {
        List<StorageRoot> roots = new LinkedList<>();
        // Before Android Q, or when the app still runs under legacy external storage, the shared
        // external directories are listed as roots; otherwise only the data directory is
        // browsable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()) {
            roots.addAll(createRoots(context, context.getExternalMediaDirs(), "ExternalMediaDirectory"));
            roots.addAll(createRoots(context, context.getExternalCacheDirs(), "ExternalCacheDirectory"));
            // The last argument false means reads and writes of this root always depend on the
            // granted storage permissions.
            roots.add(new ExternalStorageRoot(context, "ExternalStorageDirectory", Environment.getExternalStorageDirectory(), false));
        }
        return roots;
    }

    private List<StorageRoot> createRoots(Context context, File[] dirs, String baseName) {
        // Returns an empty list when the platform reports no directories, so callers can always
        // use addAll.
        if (dirs == null || dirs.length == 0) {
            return Collections.emptyList();
        }

        List<StorageRoot> roots = new LinkedList<>();
        // a single directory keeps the plain base name
        boolean single = dirs.length == 1;
        for (File dir : dirs) {
            // entries of the array may be null
            if (dir == null) continue;
            String name = formatName(baseName, dir.getName(), single);
            roots.add(new ExternalStorageRoot(context, name, dir));
        }
        return roots;
    }

    private String formatName(String baseName, String lastName, boolean single) {
        if (single) {
            return baseName;
        }

        // Locale.US keeps the formatting independent of the device locale.
        return String.format(Locale.US, "%s (%s)", baseName, lastName);
    }

    @Override
    protected void initialize(Context context, RequestRouter router, EventSender sender, Scheduler scheduler, Cache cache) {
        super.initialize(context, router, sender, scheduler, cache);
        // Roots are collected once at initialization; storage mounted later is not picked up until
        // the monitor initializes again.
        this.resolver = new PathResolver(collectRoots(context));
    }

    @Override
    protected void setup() {
        on(ListDirRequest.class, new ListFolderHandler(resolver, infoFactory));
        on(GetSizeRequest.class, new FileInfoHandler(resolver, provider));
        on(RenameFileRequest.class, new RenameFileHandler(resolver));
        on(DeleteFileRequest.class, new DeleteHandler(resolver));
        on(DownloadFileRequest.class, new DownloadFileHandler(resolver));
        on(UploadFileRequest.class, new CreateFileHandler(resolver, infoFactory));
        on(CreateFolderRequest.class, new CreateFolderHandler(resolver, infoFactory));
    }
}
