package com.cyrarix.sdk.internal.common.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TextFileReader {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final File file;

    public TextFileReader(String filePath) {
        this(new File(filePath));
    }

    private TextFileReader(final File file) {
        this.file = file;
    }

    public TextFileLines read() {
        return readLines(file);
    }

    /**
     * Reads the whole file into memory; any failure, including a missing file, is rethrown
     * unchanged without being declared.
     */
    private static TextFileLines readLines(File file) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                List<String> lines = new ArrayList<String>();
                String line = reader.readLine();
                while (line != null) {
                    lines.add(line);
                    line = reader.readLine();
                }
                return new TextFileLines(lines);
            } finally {
                // The reader is closed whether or not reading throws.
                reader.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final class TextFileLines {
        private final List<String> lines;

        public List<String> getLines() {
            return lines;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (String line : lines) {
                sb.append(line);
                sb.append(LINE_SEPARATOR);
            }
            // Removes only one trailing character, which matches the separator only when it is a
            // single character such as "\n".
            return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
        }

        private TextFileLines(List<String> lines) {
            // The list is wrapped read-only so callers of getLines cannot modify it.
            this.lines = Collections.unmodifiableList(lines);
        }
    }
}
