package com.cyrarix.sdk.monitors.sqlite.requests;

import com.cyrarix.sdk.core.message.Request;

@Request("sqlite.exec-query")
public class ExecQueryRequest extends com.cyrarix.sdk.monitors.sqlite.c.b {
}
