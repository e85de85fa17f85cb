package com.cyrarix.sdk.monitors.file.shell;

import com.cyrarix.sdk.core.util.CyrarixLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ListingParser {

    public Map<String, ListingEntry> list(File path) {
        try {
            // Passed as separate arguments so paths containing spaces stay intact
            String[] command = {"ls", "-la", path.getAbsolutePath()};
            Process process = Runtime.getRuntime().exec(command);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                Map<String, ListingEntry> result = parse(reader);
                // Output is read fully before waiting so the child cannot block on a full pipe.
                process.waitFor();
                return result;
            }
        } catch (Exception e) {
            CyrarixLogger.e(e);
            return Collections.emptyMap();
        }
    }

    private Map<String, ListingEntry> parse(BufferedReader reader) throws IOException {
        Map<String, ListingEntry> entries = new HashMap<>();
        String line;
        while ((line = reader.readLine()) != null) {
            // Splitting on whitespace means a name containing spaces keeps only its last word, so
            // such entries will not match by name later.
            String[] parts = line.split("\\s+");
            // Skips blank lines and short header lines such as the total count.
            if (parts.length > 2) {
                String permissions = parts[0];
                String name;
                // Symbolic links end with "name -> target"
                if (parts[parts.length - 2].equals("->")) {
                    name = parts[parts.length - 3];
                } else {
                    name = parts[parts.length - 1];
                }
                entries.put(name, new ListingEntry(name, permissions));
            }
        }
        return entries;
    }

    public static class ListingEntry {
        public final String permissions;

        private ListingEntry(String name, String permissions) {
            this.permissions = permissions;
        }
    }

}
