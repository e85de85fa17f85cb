package com.cyrarix.sdk.monitors.screenshot;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrarix.sdk.monitors.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import static com.cyrarix.sdk.monitors.StandIn.data;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotMonitorTest {
    public static class Screen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("Drawing 12");
            setContentView(text);
        }
    }

    @Test
    public void capturesTheForegroundActivityAndFailsWithoutOne() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addScreenshotMonitor());
        try {
            assertEquals("There is no Activity", standIn.call("screenshot").get("error"));

            ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
            Map<String, Object> shot = standIn.call("screenshot");
            byte[] jpeg = data(shot, "bytes");
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            assertEquals(640, bitmap.getWidth());

            screen.pause().stop();
            assertEquals("There is no Activity", standIn.call("screenshot").get("error"));
        } finally {
            standIn.stop();
        }
    }
}
