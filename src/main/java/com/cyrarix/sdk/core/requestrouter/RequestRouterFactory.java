package com.cyrarix.sdk.core.requestrouter;

import com.cyrarix.sdk.transport.channel.MessageChannel;

public interface RequestRouterFactory {
    RequestRouter createRequestRouter(MessageChannel channel);
}
