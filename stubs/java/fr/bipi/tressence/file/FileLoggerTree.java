// Stand-in for treessence's FileLoggerTree (fr.bipi.tressence), which no registry here serves: a Timber tree that
// writes each line at or above the minimum priority to rotating files (java.util.logging's FileHandler), as the
// builder settings the app gives say: file name pattern with %g, folder, size limit, file count, append.
package fr.bipi.tressence.file;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import timber.log.Timber;

public class FileLoggerTree extends Timber.Tree {

    private final FileHandler handler;
    private final int minPriority;

    private FileLoggerTree(FileHandler handler, int minPriority) {
        this.handler = handler;
        this.minPriority = minPriority;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= minPriority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        handler.publish(new LogRecord(Level.INFO, (tag == null ? "" : tag + ": ") + message));
        handler.flush();
    }

    public static class Builder {
        private String fileName = "log";
        private String dirName = "";
        private int sizeLimit = 1048576;
        private int fileLimit = 3;
        private int minPriority = Log.VERBOSE;
        private boolean append = true;

        public Builder withFileName(String fileName) { this.fileName = fileName; return this; }
        public Builder withDirName(String dirName) { this.dirName = dirName; return this; }
        public Builder withSizeLimit(int sizeLimit) { this.sizeLimit = sizeLimit; return this; }
        public Builder withFileLimit(int fileLimit) { this.fileLimit = fileLimit; return this; }
        public Builder withMinPriority(int minPriority) { this.minPriority = minPriority; return this; }
        public Builder appendToFile(boolean append) { this.append = append; return this; }

        public FileLoggerTree build() throws IOException {
            new File(dirName).mkdirs();
            FileHandler handler = new FileHandler(new File(dirName, fileName).getPath(), sizeLimit, fileLimit, append);
            handler.setFormatter(new Formatter() {
                @Override
                public String format(LogRecord record) {
                    return record.getMessage() + "\n";
                }
            });
            return new FileLoggerTree(handler, minPriority);
        }
    }
}
