// Stand-in for Chuck's ChuckInterceptor (com.readystatesoftware.chuck:library 1.1.0): the served AAR
// is built on the old support library (android.support.v4), which this AndroidX build cannot load.
// It passes every request through unchanged; the app builds one but never adds it to a client.
package com.readystatesoftware.chuck;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckInterceptor implements Interceptor {

    public ChuckInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
