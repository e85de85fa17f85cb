package com.cyrarix.sdk.monitors.sqlite;

import android.os.SystemClock;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.cyrarix.sdk.monitors.sqlite.model.QueryInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Open helper factory (e.g. for Room's openHelperFactory) that times every query, execSQL and
 * compiled statement run on its databases and reports it to {@link QueryEventBus}.
 */
public final class QueryLogOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final SupportSQLiteOpenHelper.Factory delegate;

    public QueryLogOpenHelperFactory() {
        this(new FrameworkSQLiteOpenHelperFactory());
    }

    public QueryLogOpenHelperFactory(SupportSQLiteOpenHelper.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return wrap(SupportSQLiteOpenHelper.class, delegate.create(configuration), null, null);
    }

    private static <T> T wrap(Class<T> type, final Object target, final String path, final String sql) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                long start = SystemClock.elapsedRealtime();
                Object result;
                try {
                    result = method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                long duration = SystemClock.elapsedRealtime() - start;
                String name = method.getName();
                if (result instanceof SupportSQLiteDatabase) {
                    return wrap(SupportSQLiteDatabase.class, result, ((SupportSQLiteDatabase) result).getPath(), null);
                } else if (result instanceof SupportSQLiteStatement) {
                    return wrap(SupportSQLiteStatement.class, result, path, (String) args[0]);
                } else if (sql != null && (name.startsWith("execute") || name.startsWith("simpleQuery"))) {
                    QueryEventBus.getInstance().dispatch(path, new QueryInfo(sql, null), duration);
                } else if (path != null && (name.equals("query") || name.equals("execSQL"))) {
                    String text = args[0] instanceof SupportSQLiteQuery ? ((SupportSQLiteQuery) args[0]).getSql() : (String) args[0];
                    Object[] bindArgs = args.length > 1 && args[1] instanceof Object[] ? (Object[]) args[1] : null;
                    QueryEventBus.getInstance().dispatch(path, new QueryInfo(text, bindArgs != null ? Arrays.asList(bindArgs) : null), duration);
                }
                return result;
            }
        }));
    }
}
