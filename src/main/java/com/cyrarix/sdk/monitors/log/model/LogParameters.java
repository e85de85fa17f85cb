/*
 * Holds the options used to build a logcat command: an optional pid, a minimum priority, an
 * optional tag and an optional message expression passed with -e. The constructors chain down to
 * the four-argument one, so new LogParameters() means VERBOSE with pid, tag and message all null.
 */
package com.cyrarix.sdk.monitors.log.model;

public class LogParameters {

  private Integer pid;
  private Priority level;
  private String tag;
  private String message;

  /**
   * Log all priorities taken from system, without a pid restriction
   */
  public LogParameters() {
    this(Priority.VERBOSE);
  }

  /**
   * Log with given priority, without a pid restriction
   *
   * @param level priority to log
   */
  public LogParameters(Priority level) {
    this(null, level);
  }

  /**
   * Log with given priority specified pid
   *
   * @param pid pid to log
   * @param level priority to log
   */
  public LogParameters(Integer pid, Priority level) {
    this(pid, level, null, null);
  }

  public LogParameters(Integer pid, Priority level, String tag, String message) {
    this.pid = pid;
    this.level = level;
    this.tag = tag;
    this.message = message;
  }

  public Priority getLevel() {
    return level;
  }

  public String getMessage() {
    return message;
  }

  public Integer getPid() {
    return pid;
  }

  public String getTag() {
    return tag;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares the exact class, so a subclass instance never equals a plain LogParameters.
    if (o == null || LogParameters.class != o.getClass()) return false;

    LogParameters that = (LogParameters) o;

    if (level != that.level) return false;
    if (pid != null ? !pid.equals(that.pid) : that.pid != null) return false;
    if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
    return message != null ? message.equals(that.message) : that.message == null;

  }

  @Override
  public int hashCode() {
    int result = pid != null ? pid.hashCode() : 0;
    result = 31 * result + (level != null ? level.hashCode() : 0);
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LogParameters{" +
        "pid=" + pid +
        ", level=" + level +
        ", tag='" + tag + '\'' +
        ", message='" + message + '\'' +
        '}';
  }

  /**
   * Logcat priority to display
   */
  public enum Priority {
    VERBOSE('V'),
    DEBUG('D'),
    INFO('I'),
    WARNING('W'),
    ERROR('E'),
    FATAL('F'),
    SILENT('S');

    private final char code;

    Priority(char code) {
      this.code = code;
    }

    /**
     * Returns the one-letter code that LogcatReader appends after the tag. A null tag with VERBOSE
     * gives the spec *:V, and tag Net with WARNING gives *:S followed by Net:W.
     */
    @Override
    public String toString() {
      return Character.toString(code);
    }

  }

}
