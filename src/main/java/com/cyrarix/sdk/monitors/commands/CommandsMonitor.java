package com.cyrarix.sdk.monitors.commands;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.Map;

/**
 * Lists and runs the commands of a {@link CommandsRegistry}; a command's arguments are read into
 * its class by their JSON names.
 */
public final class CommandsMonitor extends Monitor {

    private final CommandsRegistry registry;
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public CommandsMonitor(CommandsRegistry registry) {
        this.registry = registry;
    }

    @Override
    public String getId() {
        return "commands";
    }

    @Override
    protected void setup() {
        on(ListCommandsRequest.class, new AnsRequestHandler<ListCommandsRequest, ListCommandsRequest.ListCommandsResponse>() {
            @Override
            public void handle(int channelId, ListCommandsRequest request, AnsRequestResponder<ListCommandsRequest.ListCommandsResponse> responder) {
                responder.respond(new ListCommandsRequest.ListCommandsResponse(registry.names()));
            }
        });
        on(ExecCommandRequest.class, new AnsRequestHandler<ExecCommandRequest, Object>() {
            @Override
            public void handle(int channelId, ExecCommandRequest request, AnsRequestResponder<Object> responder) {
                CommandsRegistry.Entry<?, ?> entry = registry.get(request.name);
                if (entry == null) {
                    responder.error("Command " + request.name + " is not registered");
                    return;
                }
                exec(entry, request.args, responder);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <R, C> void exec(CommandsRegistry.Entry<R, C> entry, Map<String, Object> args, final AnsRequestResponder<Object> responder) {
        C command = mapper.convertValue(args != null ? args : Collections.emptyMap(), entry.commandClass);
        entry.callback.exec(command, new Responder<R>() {
            @Override
            public void ok() {
                responder.ok();
            }

            @Override
            public void ok(R result) {
                responder.respond(result);
            }

            @Override
            public void error(String message) {
                responder.error(message);
            }

            @Override
            public void error(Throwable throwable) {
                responder.error(throwable);
            }
        });
    }

    @Request("commands.list")
    public static class ListCommandsRequest implements AnsRequest<ListCommandsRequest.ListCommandsResponse> {

        @RequestResponse
        public static class ListCommandsResponse {
            @JsonProperty("commands")
            public final String[] commands;

            public ListCommandsResponse(String[] commands) {
                this.commands = commands;
            }
        }
    }

    @Request("commands.exec")
    public static class ExecCommandRequest implements AnsRequest<Object> {
        @JsonProperty("name")
        public String name;

        @JsonProperty("args")
        public Map<String, Object> args;
    }
}
