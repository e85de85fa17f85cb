/*
 * Immutable record of one log line, serialized under the JSON names given on each field and tagged
 * with the event type "log". Logcat lines and Logger messages are both built into this type and
 * told apart by sourceType.
 */
package com.cyrarix.sdk.monitors.log.model;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("log")
public final class LogEvent {

  @JsonProperty("date")
  public final Long date;

  @JsonProperty("level")
  public final LogLevel level;

  @JsonProperty("sourceType")
  public final SourceType sourceType;

  @JsonProperty("timeZone")
  public final String timeZone;

  @JsonProperty("processId")
  public final Integer processId;

  @JsonProperty("tag")
  public final String tag;

  @JsonProperty("message")
  public final String message;

  public LogEvent(Long date, LogLevel level, SourceType sourceType, String timeZone, Integer processId, String tag, String message) {
    this.date = date;
    this.processId = processId;
    this.timeZone = timeZone;
    this.level = level;
    this.sourceType = sourceType;
    this.tag = tag;
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    LogEvent logEvent = (LogEvent) o;

    // date, processId and tag are compared null-safely; timeZone and message must be non-null on
    // this object.
    if (date != null ? !date.equals(logEvent.date) : logEvent.date != null) return false;
    if (level != logEvent.level) return false;
    if (sourceType != logEvent.sourceType) return false;
    if (!timeZone.equals(logEvent.timeZone)) return false;
    if (processId != null ? !processId.equals(logEvent.processId) : logEvent.processId != null)
      return false;
    if (tag != null ? !tag.equals(logEvent.tag) : logEvent.tag != null) return false;
    return message.equals(logEvent.message);

  }

  @Override
  public int hashCode() {
    // Folds the 64-bit date into an int by XOR of its high and low halves, so date 1 gives 1.
    // Unboxing date means hashCode needs a non-null date, and it likewise needs non-null level,
    // sourceType, timeZone and message.
    int result = (int) (date ^ (date >>> 32));
    result = 31 * result + level.hashCode();
    result = 31 * result + sourceType.hashCode();
    result = 31 * result + timeZone.hashCode();
    result = 31 * result + (processId != null ? processId.hashCode() : 0);
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    result = 31 * result + message.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "LogEvent{" +
        "date=" + date +
        ", level=" + level +
        ", sourceType=" + sourceType +
        ", timeZone='" + timeZone + '\'' +
        ", processId=" + processId +
        ", tag='" + tag + '\'' +
        ", message='" + message + '\'' +
        '}';
  }

  /**
   * Returns new event with replaced message
   *
   * @param message new message
   * @return new event
   */
  public LogEvent withMessage(String message) {
    // All other fields are reused as they are; only message differs.
    return new LogEvent(date, level, sourceType, timeZone, processId, tag, message);
  }

}
