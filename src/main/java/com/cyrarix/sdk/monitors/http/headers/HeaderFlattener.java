package com.cyrarix.sdk.monitors.http.headers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flattens multi-value header format (where a header is represented by many values
 * correspondent to one name) into single-value, where each header has only one value.
 */
public class HeaderFlattener {
    /**
     * @param headers input map of headers, map "name[string] -> multi_values[list of string]"
     * @return single-value headers, map "name[string] -> joined_value[string]", joined by "; "
     */
    public static Map<String, String> flatten(Map<String, List<String>> headers) {
        // Always returns a fresh map, empty when the input is empty; a null input map or a null
        // value list throws.
        Map<String, String> singleHeaders = new HashMap<>();
        if (!headers.isEmpty()) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                StringBuilder sb = new StringBuilder();
                // Example: ["a", "b"] becomes "a; b", and ["x"] becomes "x".
                for (String s : entry.getValue()) {
                    sb.append(s);
                    sb.append("; ");
                }
                String concat = sb.toString();
                // strip last '; '
                if (entry.getValue().size() > 0) {
                    concat = concat.substring(0, concat.length() - 2);
                }
                // HashMap keeps the key case as given, so names differing only in case stay
                // separate entries.
                singleHeaders.put(entry.getKey(), concat);
            }
        }
        return singleHeaders;
    }
}
