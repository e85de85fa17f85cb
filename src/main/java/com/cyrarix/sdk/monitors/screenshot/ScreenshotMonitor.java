/*
 * Answers "screenshot" requests by asking a ScreenshotFactory for a JPEG of the current screen.
 * setup registers a handler for ScreenshotRequest. The handler passes a fixed width and quality to
 * the factory, and the callback turns its three outcomes into a response or an error on the
 * responder. The no-argument constructor uses ScreenshotFactoryImpl.
 */
package com.cyrarix.sdk.monitors.screenshot;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.monitors.screenshot.capture.ScreenshotFactoryImpl;

public class ScreenshotMonitor extends Monitor {
    private final ScreenshotFactory factory;

    public ScreenshotMonitor() {
        this(new ScreenshotFactoryImpl());
    }

    public ScreenshotMonitor(ScreenshotFactory factory) {
        this.factory = factory;
    }

    @Override
    public String getId() {
        return "screenshot";
    }

    @Override
    protected void setup() {
        // The factory gets a JPEG quality of 85 on a 0–100 scale, and 640 as the target width in
        // pixels; the height follows from the aspect ratio.
        final int quality = 85;
        final int scale = 640;

        // The responder is final so that the anonymous callback can reply later, possibly after
        // handle has returned.
        on(ScreenshotRequest.class, new AnsRequestHandler<ScreenshotRequest, ScreenshotRequest.ScreenshotResponse>() {
            @Override
            public void handle(int id, ScreenshotRequest request, final AnsRequestResponder<ScreenshotRequest.ScreenshotResponse> responder) {
                factory.takeScreenshot(scale, quality, new ScreenshotCallback() {
                    @Override
                    public void onError(String error) {
                        // Both onError overloads forward to the matching responder.error overload,
                        // so text and exceptions reach the requester in their original form.
                        responder.error(error);
                    }

                    @Override
                    public void onSuccess(byte[] result) {
                        // A null result means nothing was drawn; it is logged and answered as an
                        // error.
                        if (result != null) {
                            responder.respond(new ScreenshotRequest.ScreenshotResponse(result));
                        } else {
                            CyrarixLogger.e("ScreenshotMonitor :: Screenshot is unavailable");
                            responder.error("Screenshot is unavailable");
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        responder.error(error);
                    }
                });
            }
        });
    }
}
