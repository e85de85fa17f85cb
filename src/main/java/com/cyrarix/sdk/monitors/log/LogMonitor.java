/*
 * Collects log lines from two sources and sends them on as events: logcat readers for system
 * output, and the static Logger for messages passed to its methods. setup registers one reader
 * with default parameters. start attaches the bridge to Logger and starts or restarts every
 * reader; stop detaches the bridge and stops every reader. Logcat events pass through the Filter
 * before sendEvent, while Logger calls go straight to sendEvent. A debug command checks that
 * logcat can be read by waiting for the first event or error from a separate reader.
 */
package com.cyrarix.sdk.monitors.log;

import android.os.Process;
import android.util.Log;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.internal.common.logcat.LogcatParser;
import com.cyrarix.sdk.monitors.commands.CommandCallback;
import com.cyrarix.sdk.monitors.commands.CommandsRegistry;
import com.cyrarix.sdk.monitors.commands.Responder;
import com.cyrarix.sdk.monitors.log.commands.LogMessageCommand;
import com.cyrarix.sdk.monitors.log.commands.LogcatCheckCommand;
import com.cyrarix.sdk.monitors.log.model.LogEvent;
import com.cyrarix.sdk.monitors.log.model.LogLevel;
import com.cyrarix.sdk.monitors.log.model.LogParameters;
import com.cyrarix.sdk.monitors.log.model.SourceType;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class LogMonitor extends Monitor {

  /**
   * Default filter that returns each event unchanged, so nothing is dropped when no filter is
   * given.
   */
  private static final Filter PASS_THROUGH = new Filter() {
    @Override
    public LogEvent filter(LogEvent logEvent) {
      return logEvent;
    }
  };

  /**
   * Captured once when the monitor is built, and every event reports this zone's ID, so a later
   * change to the default zone is not picked up.
   */
  private final TimeZone timeZone = TimeZone.getDefault();
  private final Filter filter;
  /**
   * Filled by setup; start and stop walk the whole list.
   */
  private final List<ReaderHolder> readers;
  private final LoggerBridge loggerBridge = new LoggerBridge();
  private final SystemEventFactory systemEventFactory = new SystemEventFactory();

  public LogMonitor() {
    this(PASS_THROUGH);
  }

  public LogMonitor(Filter filter) {
    this.filter = filter;
    this.readers = new LinkedList<>();
  }

  @Override
  public String getId() {
    return "logs";
  }

  @Override
  protected void installDebugCommands(CommandsRegistry registry) {
    registry.register(LogMessageCommand.class, new CommandCallback<Void, LogMessageCommand>() {
      @Override
      public void exec(LogMessageCommand command, Responder<Void> responder) {
        CyrarixLogger.i(command.message);
        responder.ok();
      }
    });
    registry.register(LogcatCheckCommand.class, new CommandCallback<String, LogcatCheckCommand>() {

      @Override
      public void exec(LogcatCheckCommand command, final Responder<String> responder) {
        // A separate reader with default parameters (all priorities, no pid), so the check leaves
        // the monitor's own readers alone.
        final LogcatReader reader = new LogcatReader(new LogParameters(), systemEventFactory);
        // A single-element array lets the anonymous listener flip the flag, so only the first
        // event or error answers the responder and stops the reader, and later callbacks are
        // ignored.
        final boolean[] done = new boolean[]{false};
        try {
          reader.start(new LogcatReader.LogcatListener() {
            @Override
            public void onError(String message) {
              if (!done[0]) {
                responder.error(message);
                reader.stop();
                done[0] = true;
              }
            }

            @Override
            public void onEvent(LogEvent logEvent) {
              if (!done[0]) {
                responder.ok("Log event received");
                reader.stop();
                done[0] = true;
              }
            }
          });
          CyrarixLogger.i("DEBUG");
        } catch (Throwable ex) {
          responder.error(ex);
        }
      }
    });
  }

  @Override
  protected void setup() {
    readers.add(new ReaderHolder(new LogcatReader(new LogParameters(), systemEventFactory)));
  }

  @Override
  public void start() {
    // Attached before the readers, so Logger forwarding does not depend on whether any reader
    // starts.
    Logger.setListener(loggerBridge);
    for (ReaderHolder reader : readers) {
      try {
        LogcatReader logcatReader = reader.reader;
        // isStarted turns true once a listener has been given, so a repeated start reuses the
        // existing FilteredForwarder through restart instead of making another.
        if (logcatReader.isStarted()) {
          logcatReader.restart();
        } else {
          logcatReader.start(new FilteredForwarder());
        }
      } catch (IOException e) {
        sendError(e);
        CyrarixLogger.e(e);
      }
    }
  }

  @Override
  public void stop() {
    // From here on, Logger calls are dropped until start sets the bridge again.
    Logger.clearListener();
    for (ReaderHolder reader : readers) {
      reader.reader.stop();
    }
  }

  public interface Filter {

    /**
     * Method which check event and either return this event or null in case if it should be filtered
     *
     * @param logEvent event
     * @return log event or null
     */
    LogEvent filter(LogEvent logEvent);

  }

  private static final class ReaderHolder {

    private final LogcatReader reader;

    private ReaderHolder(LogcatReader reader) {
      this.reader = reader;
    }
  }

  /**
   * Receives the parsed lines and read errors of the monitor's readers; errors go to sendError.
   */
  private final class FilteredForwarder implements LogcatReader.LogcatListener {

    @Override
    public void onError(String message) {
      sendError(message);
    }

    @Override
    public void onEvent(LogEvent logEvent) {
      // A null result from the filter drops the event; any other result lets it be sent.
      if (filter.filter(logEvent) != null) {
        sendEvent(logEvent);
      }
    }
  }

  /**
   * Used by the logcat parser to build events marked SYSTEM with the monitor's time zone ID.
   */
  private final class SystemEventFactory implements LogcatParser.LogEventFactory {

    @Override
    public LogEvent create(long date, LogLevel level, Integer processId, String tag, String message) {
      return new LogEvent(date, level, SourceType.SYSTEM, timeZone.getID(), processId, tag, message);
    }

  }

  private final class LoggerBridge implements Logger.LogListener {
    @Override
    public void onLog(int priority, String tag, String message, Throwable exception) {
      // With an exception, its full stack trace is appended after a newline, so one event message
      // carries both the text and the trace.
      if (exception != null) {
        StringWriter writer = new StringWriter();
        exception.printStackTrace(new PrintWriter(writer));
        message += '\n' + writer.toString();
      }
      // Events from Logger are stamped with the current time and this process's pid, and marked
      // USER.
      sendEvent(new LogEvent(System.currentTimeMillis(), toLogLevel(priority), SourceType.USER, timeZone.getID(), Process.myPid(), tag, message));
    }

    /**
     * Priority 5 (Log.WARN) gives WARN, while Log.VERBOSE (2) and any value not listed fall
     * through to VERBOSE.
     */
    private LogLevel toLogLevel(int priority) {
      switch (priority) {
        case Log.DEBUG:
          return LogLevel.DEBUG;
        case Log.ERROR:
          return LogLevel.ERROR;
        case Log.INFO:
          return LogLevel.INFO;
        case Log.WARN:
          return LogLevel.WARN;
        case Log.ASSERT:
          return LogLevel.ASSERT;
      }
      return LogLevel.VERBOSE;
    }

  }

}
