package com.cyrarix.sdk.internal;

import com.cyrarix.sdk.internal.session.model.SessionData;

public interface SessionProvider {
    /**
     * Null while no session is open.
     */
    SessionData getSession();
}
