package com.cyrarix.sdk.monitors.file.inspector;

import java.io.File;

/**
 * trySize returns null on failure; size may throw.
 */
public interface SizeCalculator {

    Long trySize(File file);

    long size(File file);

}
