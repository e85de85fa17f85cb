package com.cyrarix.sdk.monitors.log;

import com.cyrarix.sdk.internal.common.logcat.LogcatParser;
import com.cyrarix.sdk.internal.common.io.ProcessOutputReader;
import com.cyrarix.sdk.monitors.log.model.LogEvent;
import com.cyrarix.sdk.monitors.log.model.LogParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.Preconditions;

/**
 * Runs a logcat child process and feeds each output line, parsed, to one listener.
 */
final class LogcatReader {

  private final ProcessOutputReader streamReader;
  private final LogcatParser parser;

  private Process process;
  private LogParameters parameters;
  private LogcatListener listener;

  LogcatReader(LogParameters parameters, LogcatParser.LogEventFactory factory) {
    Preconditions.checkNotNull(parameters, "parameters can't be null");

    this.parameters = parameters;
    this.streamReader = new ProcessOutputReader();
    this.parser = new LogcatParser(factory);
  }

  /**
   * Stops reading logs from logcat
   */
  void stop() {
    // Safe to call repeatedly or before start; the process reference is cleared so later calls
    // skip destroy.
    streamReader.interrupt();
    if (process != null) {
      process.destroy();
      process = null;
    }
  }

  /**
   * When starting, previous logcat process gets killed
   * and next data polled from a new logcat process
   */
  void start(final LogcatListener listener) throws IOException {
    // Stored before anything else, so isStarted is true even if creating the process then throws.
    this.listener = listener;
    // Kills any previous process first so two logcat processes never feed the same listener.
    stop();
    process = createProcess(parameters);
    streamReader.start(process, new ProcessOutputReader.ProcessOutputListener() {

      @Override
      public void onLine(String line) {
        // Each line is parsed by the shared parser and delivered on the stream reader's thread.
        listener.onEvent(parser.parse(line));
      }

      @Override
      public void onError(Throwable throwable) {
        listener.onError("Could not take logs data  " + throwable.getMessage());
      }

    });
  }

  /**
   * Means start has been called at least once; it stays true after stop because the listener is
   * kept.
   */
  boolean isStarted() {
    return listener != null;
  }

  /**
   * When restarting, previous logcat process gets killed
   * and logcat consumption restarts with the same listener
   */
  void restart() throws IOException {
    // Throws IllegalStateException if start was never called.
    Preconditions.checkState(isStarted(), "Process has not started yet");
    stop();
    start(listener);
  }

  private static Process createProcess(LogParameters parameters) {
    try {
      List<String> command = new ArrayList<>();
      command.add("logcat");
      if (parameters != null) {
        if (parameters.getPid() != null) {
          command.add("--pid=" + parameters.getPid());
        }
        if (parameters.getMessage() != null) {
          command.add("-e");
          command.add(parameters.getMessage());
        }
        // Always silences the CyraRix tag so the SDK's own log lines are not read back into the
        // stream.
        command.add("CyraRix:S");

        // Set general level off
        String general = "*";
        if (parameters.getTag() != null) {
          // With a tag set, all other tags are silenced and only that tag shows at the chosen
          // level, e.g. "*:S MyTag:D".
          command.add("*:S");
          general = parameters.getTag();
        }
        // Priority prints as its one-letter code, so the default parameters give "*:V".
        command.add(general + ":" + parameters.getLevel());
      }
      return new ProcessBuilder().command(command).start();
    } catch (Throwable throwable) {
      // Rethrows IOException and others unwrapped so callers of start see the real exception type.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the throwable as is, without wrapping checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  interface LogcatListener {

    void onError(String message);

    void onEvent(LogEvent logEvent);

  }

}
