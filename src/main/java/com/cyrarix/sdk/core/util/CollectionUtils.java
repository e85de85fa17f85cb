package com.cyrarix.sdk.core.util;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    public interface Mapper<A, B> {
        B map(A item);
    }

    private CollectionUtils() {
    }

    public static <A, B> List<B> map(List<A> items, Mapper<A, B> mapper) {
        List<B> result = new ArrayList<>(items.size());
        for (A item : items) {
            result.add(mapper.map(item));
        }
        return result;
    }
}
