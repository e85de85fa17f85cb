/*
 * Carries an error string under the event name error and the property error. Events compare equal
 * and hash by that string, with null handled.
 */
package com.cyrarix.sdk.error;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("error")
public class ErrorEvent {
    @JsonProperty("error")
    public final String error;

    public ErrorEvent(String error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ErrorEvent that = (ErrorEvent) o;

        // Two events with a null error are equal, which matches hashCode returning 0 for null.
        return error != null ? error.equals(that.error) : that.error == null;
    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErrorEvent{" +
                "error='" + error + '\'' +
                '}';
    }
}
