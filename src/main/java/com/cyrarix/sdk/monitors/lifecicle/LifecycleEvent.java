/*
 * Lists the six activity lifecycle stages that the tracker reports.
 */
package com.cyrarix.sdk.monitors.lifecicle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
