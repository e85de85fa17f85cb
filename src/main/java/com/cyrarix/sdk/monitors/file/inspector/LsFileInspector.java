package com.cyrarix.sdk.monitors.file.inspector;

import com.cyrarix.sdk.core.util.CollectionUtils;
import com.cyrarix.sdk.monitors.file.shell.ListingParser;

import java.io.File;
import java.util.List;
import java.util.Map;

class LsFileInspector implements FileInspector {

    private final FileInspector delegate;
    private final ListingParser lsParser = new ListingParser();

    public LsFileInspector(FileInspector delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<FileItem> list(final File root) {
        final List<FileItem> items = delegate.list(root);
        // An empty listing skips running ls entirely.
        if (items.isEmpty()) return items;

        // One ls run per directory serves all items, matched by bare file name.
        final Map<String, ListingParser.ListingEntry> entries = lsParser.list(root);
        return CollectionUtils.map(items, new CollectionUtils.Mapper<FileItem, FileItem>() {
            @Override
            public FileItem map(FileItem item) {
                // Entries missing from the ls output keep their items unchanged.
                return withLsPermissions(item, entries.get(item.file.getName()));
            }
        });
    }

    private FileItem withLsPermissions(FileItem item, ListingParser.ListingEntry entry) {
        if (entry != null) {
            return item.withPermissions(entry.permissions);
        } else {
            return item;
        }
    }

    @Override
    public FileItem inspect(File file) {
        FileItem item = delegate.inspect(file);
        // Permissions for a single file come from listing its parent and picking its name; a file
        // without a parent gets none.
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            Map<String, ListingParser.ListingEntry> entries = lsParser.list(parentFile);
            return withLsPermissions(item, entries.get(file.getName()));
        }

        return item;
    }

}
