/*
 * Maps request names, read from each class's Request annotation, to the classes, so request ids
 * can be turned back into types through RequestClassFactory. A name can be registered only once.
 */
package com.cyrarix.sdk.core.message;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RequestRegistry implements RequestClassFactory {

    Map<String, Class> requestClasses = new HashMap<>();

    /**
     * Returns the annotation value as the request id; a class without the annotation, or a name
     * already present, throws IllegalArgumentException and leaves the map unchanged, so two
     * classes sharing a name clash too.
     */
    public <T> String register(Class<T> requestMessageClass) {
        Request annotation = requestMessageClass.getAnnotation(Request.class);
        if (annotation == null) {
            throw new IllegalArgumentException(String.format(
                    Locale.US, "Message type %s doesn't have Request annotation",
                    requestMessageClass
            ));
        }
        String requestName = annotation.value();
        if (requestClasses.containsKey(requestName)) {
            throw new IllegalArgumentException(
                    "Request is already registered"
            );
        }
        requestClasses.put(requestName, requestMessageClass);
        return requestName;
    }

    @Override
    public Class getRequestClass(String id) {
        return requestClasses.get(id);
    }
}
