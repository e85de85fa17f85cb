package com.cyrarix.sdk.monitors.log.commands;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Writes the message to the SDK log.
 */
public class LogMessageCommand {

  @JsonProperty("message")
  public String message;
}
