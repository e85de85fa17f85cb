package com.cyrarix.sdk.monitors.file.inspector;

import java.io.File;
import java.util.List;

/**
 * Decorators wrap a base inspector and return enriched copies of its items.
 */
public interface FileInspector {

    FileItem inspect(File file);

    List<FileItem> list(File root);

}
