package com.cyrarix.sdk.monitors.commands;

import android.app.Application;

import com.cyrarix.sdk.monitors.StandIn;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.cyrarix.sdk.monitors.StandIn.data;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandsMonitorTest {
    public static class Greet {
        @JsonProperty("name")
        public String name;
    }

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.run(StandIn.builder().addCustomCommandsMonitor());
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    @Test
    public void listsAndRunsTheCommandsRegisteredThroughCommands() throws Exception {
        standIn.sdk.commands().register(Greet.class, new CommandCallback<String, Greet>() {
            @Override
            public void exec(Greet command, Responder<String> responder) {
                if (command.name == null) {
                    responder.error("no name");
                } else {
                    responder.ok("hello " + command.name);
                }
            }
        });
        List<String> names = data(standIn.call("commands.list"), "commands");
        assertEquals(Arrays.asList("Greet"), names);

        Map<String, Object> greeted = standIn.call("commands.exec", "name", "Greet", "args", Collections.singletonMap("name", "Sam"));
        assertEquals("hello Sam", greeted.get("data"));
        assertEquals("no name", standIn.call("commands.exec", "name", "Greet").get("error"));
        assertEquals("Command Nope is not registered", standIn.call("commands.exec", "name", "Nope").get("error"));
    }
}
