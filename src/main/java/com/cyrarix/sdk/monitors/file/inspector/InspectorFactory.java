package com.cyrarix.sdk.monitors.file.inspector;

import android.os.Build;

public class InspectorFactory {

    public static FileInspector create(SizeCalculator sizeCalculator) {
        // NIO POSIX attributes are used from API level O on; older devices fall back to parsing ls
        // output.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new LsFileInspector(new PlainFileInspector(sizeCalculator));
        } else {
            return new PosixFileInspector(new PlainFileInspector(sizeCalculator));
        }
    }

}
