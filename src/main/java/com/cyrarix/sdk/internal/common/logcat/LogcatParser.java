package com.cyrarix.sdk.internal.common.logcat;

import com.cyrarix.sdk.monitors.log.model.LogEvent;
import com.cyrarix.sdk.monitors.log.model.LogLevel;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses one logcat text line into a LogEvent; any field that cannot be found falls back to a
 * default instead of failing.
 */
public class LogcatParser {
    private static Pattern datePattern = Pattern.compile("(\\d{2}-\\d{2})([\\s\\S]+)");
    private static Pattern timePattern = Pattern.compile("([\\s\\S]+)(\\s+\\d{2}:\\d{2}:\\d{2}.\\d{3})([\\s\\S]+)");
    private static Pattern pidTidPattern = Pattern.compile("([\\s\\S]+)(\\s+\\d+[\\s-]+\\d+)([\\s\\S]+)");
    private static Pattern tagPattern = Pattern.compile("([\\s\\S]+)(\\s+\\d+[\\s-]+\\d+)(/\\S+]?)([\\s\\S]+)");
    private static Pattern levelPattern = Pattern.compile("([\\s\\S]+)(\\s+\\d+[\\s-]+\\d+)(\\s+\\S[/\\s])([\\s\\S]+)");
    private static Pattern tagLevelPattern = Pattern.compile("([\\s\\S]+)(\\s+\\d+[\\s-]+\\d+)(/\\S+]?)(\\s+\\S[/\\s])([\\s\\S]+)");
    private static Pattern shortTagPattern = Pattern.compile("(^[A-Z][/\\s])([\\s\\S]+)");
    private static Pattern tagColonPattern = Pattern.compile("(^[A-Z][/\\s])(.*?):([\\s\\S]+)");
    private static Pattern levelTagColonPattern = Pattern.compile("([\\s\\S]+?)(\\s+\\S[/\\s])(.*?):([\\s\\S]+)");
    private final LogEventFactory factory;

    public interface LogEventFactory {
        /**
         * Creates LogEvent object.
         *
         * @param timestamp - log timestamp
         * @param level     - log level
         * @param message   - log message
         * @param pid       - process/thread identifier
         * @param tag       - log tag
         */
        LogEvent create(long timestamp, LogLevel level, Integer pid, String tag, String message);
    }

    public LogcatParser(LogEventFactory factory) {
        this.factory = factory;
    }

    private LogLevel parseLevel(String level) {
        if (level != null) {
            for (LogLevel iLevel : LogLevel.values()) {
                // Matches by prefix, so "W" selects the first constant whose name starts with W;
                // unknown or empty text falls through to VERBOSE.
                if (iLevel.name().startsWith(level)) {
                    return iLevel;
                }
            }
        }
        return LogLevel.VERBOSE;
    }

    public LogEvent parse(String logLine) {
        String dateString = extractGroup(logLine, datePattern, 1);
        String timeString = extractGroup(logLine, timePattern, 2);
        long timestamp = parseTimestamp(dateString, timeString);
        String pidTid = extractGroup(logLine, pidTidPattern, 2);
        // A non-empty result means the line carries a slash-style tag after the pid/tid pair,
        // which decides the pattern used to read the level below.
        String tag = extractGroup(logLine, tagPattern, 3).replace("/", "");
        if (tag.isEmpty()) {
            tag = extractGroup(logLine, levelPattern, 3);
        } else {
            tag = extractGroup(logLine, tagLevelPattern, 4);
        }
        if (tag.isEmpty()) {
            tag = extractGroup(logLine, shortTagPattern, 1);
        }
        // A single-letter level is padded so the later startsWith check compares against the
        // letter plus a space.
        if (tag.length() == 1) {
            tag += " ";
        }
        String strLevel = tag.trim().replace("/", "");
        // Splits around the "level tag:" segment; when that form is absent the line-initial
        // "X/tag:" form is tried next.
        String[] logLineParts = logLine.split("(\\s+\\S[/\\s])(.*?):", 2);
        if (logLineParts.length == 1) {
            logLineParts = logLine.split("(^[A-Z][/\\s])(.*?):");
        }
        // Anything other than exactly two parts (no "level tag:" segment found) yields an empty
        // message.
        String message = logLineParts.length == 2 ? logLineParts[1].trim() : "";
        if (!message.isEmpty() && message.charAt(0) == ':') {
            message = message.substring(1).trim();
        }
        LogLevel level = parseLevel(strLevel);
        if (logLine.startsWith(tag)) {
            tag = extractGroup(logLine, tagColonPattern, 2).replace(":", "");
        } else {
            tag = extractGroup(logLine, levelTagColonPattern, 3).replace(":", "");
        }
        Integer pid = null;
        // The first space-separated number is used as pid; a non-numeric value leaves pid null.
        if (!pidTid.isEmpty()) {
            try {
                pid = Integer.parseInt(pidTid.split(" ")[0]);
            } catch (Throwable ignore) {
            }
        }

        LogEvent event = factory.create(timestamp, level, pid, tag, message);
        // With no tag found the raw line becomes the message, so unparsed lines are not lost.
        if (hasEmptyTag(event)) {
            event = event.withMessage(logLine);
        }
        return event;
    }

    private boolean hasEmptyTag(LogEvent event) {
        return event.tag == null || event.tag.isEmpty();
    }

    /**
     * Returns a trimmed group only on a full-string match, otherwise an empty string, so callers
     * never see null.
     */
    private String extractGroup(String source, Pattern pattern, int group) {
        Matcher matcher = pattern.matcher(source);
        if (matcher.matches()) {
            return matcher.group(group).trim();
        } else {
            return "";
        }
    }

    /**
     * Year is taken from the current clock, since the line carries only month and day; e.g.
     * "03-14" and "12:30:45.123" give March 14 12:30:45.123 this year.
     */
    private long parseTimestamp(String dateString, String timeString) {
        Calendar calendar = Calendar.getInstance();
        String[] dateParts = dateString.split("-");
        String[] timeParts = timeString.split("[:.]");
        // When the date or time is missing, the current time is used instead.
        if (!hasExpectedParts(dateParts, timeParts)) {
            return calendar.getTimeInMillis();
        }
        calendar.set(Calendar.MONTH, Integer.parseInt(dateParts[0]) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[1]));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
        calendar.set(Calendar.SECOND, Integer.parseInt(timeParts[2]));
        calendar.set(Calendar.MILLISECOND, Integer.parseInt(timeParts[3]));
        return calendar.getTimeInMillis();
    }

    private boolean hasExpectedParts(String[] dateParts, String[] timeParts) {
        return dateParts.length == 2 && timeParts.length == 4;
    }
}
