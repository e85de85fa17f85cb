package com.cyrarix.sdk.monitors.commands;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Commands by name (the simple name of the command class); a command registered again replaces the
 * earlier callback.
 */
public final class CommandsRegistry {

    private final Map<String, Entry<?, ?>> commands = new LinkedHashMap<>();

    public synchronized <R, C> void register(Class<C> commandClass, CommandCallback<R, C> callback) {
        commands.put(commandClass.getSimpleName(), new Entry<>(commandClass, callback));
    }

    synchronized Entry<?, ?> get(String name) {
        return commands.get(name);
    }

    synchronized String[] names() {
        return commands.keySet().toArray(new String[0]);
    }

    static final class Entry<R, C> {
        final Class<C> commandClass;
        final CommandCallback<R, C> callback;

        private Entry(Class<C> commandClass, CommandCallback<R, C> callback) {
            this.commandClass = commandClass;
            this.callback = callback;
        }
    }
}
