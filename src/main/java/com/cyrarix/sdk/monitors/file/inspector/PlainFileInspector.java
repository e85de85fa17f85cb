package com.cyrarix.sdk.monitors.file.inspector;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Base inspector built from java.io.File alone; created date, permissions and name are left null
 * for decorators to fill in.
 */
class PlainFileInspector implements FileInspector {

    private final SizeCalculator sizeCalculator;

    PlainFileInspector(SizeCalculator sizeCalculator) {
        this.sizeCalculator = sizeCalculator;
    }

    @Override
    public FileItem inspect(File file) {
        return toItem(file);
    }

    @Override
    public List<FileItem> list(File root) {
        // listFiles returns null when root is not a readable directory, which becomes an empty
        // list.
        File[] files = root.listFiles();
        if (files != null) {
            return toItems(files);
        }
        return Collections.emptyList();
    }

    private FileItem toItem(File file) {
        return new FileItem(
                file,
                null,
                file.lastModified() != 0 ? new Date(file.lastModified()) : null,
                sizeCalculator.trySize(file),
                null,
                null
        );
    }

    private List<FileItem> toItems(File[] files) {
        List<FileItem> items = new LinkedList<>();
        for (File file : files) {
            // Links are skipped so listings never follow them into other trees.
            if (FileUtils.isSymlink(file)) {
                continue;
            }
            items.add(toItem(file));
        }
        return items;
    }

}
