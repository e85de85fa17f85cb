/*
 * Lists an Activity's visible root windows by reading, through reflection, the global window
 * manager's private root and layout-parameter lists. These are paired by index into WindowRoot
 * objects. The roots are then shifted so the smallest left and top become zero, and each base
 * application window is moved ahead of the application window that shares its token. Any
 * reflection failure is logged and gives an empty list, which ViewCapturer treats as no
 * screenshot.
 */
package com.cyrarix.sdk.monitors.screenshot.capture;

import android.app.Activity;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.cyrarix.sdk.core.util.CyrarixLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class WindowRootFinder {

    List<WindowRoot> findRoots(Activity activity) {
        List<WindowRoot> roots;
        try {
            // Only ReflectionException is caught here. Other runtime exceptions, such as a
            // ClassCastException from the casts in collectRoots, reach the caller.
            roots = collectRoots(getGlobalManager(activity.getWindowManager()));
        } catch (ReflectionException e) {
            CyrarixLogger.e(e);
            return Collections.emptyList();
        }

        if (roots.isEmpty()) {
            return Collections.emptyList();
        }
        // Must run before ViewCapturer sizes its bitmap, because the bitmap size is taken from the
        // shifted right and bottom edges.
        alignToOrigin(roots);
        reorderWindows(roots);
        return roots;
    }

    private Object getGlobalManager(WindowManager manager) throws ReflectionException {
        return readFieldChecked("mGlobal", manager);
    }

    private List<WindowRoot> collectRoots(Object global) throws ReflectionException {
        Object rootsData = readFieldChecked("mRoots", global);
        // mRoots and mParams are read as parallel lists, so index i in one is assumed to describe
        // the same window as index i in the other.
        List<LayoutParams> paramsList = (List<LayoutParams>) readFieldChecked("mParams", global);
        LayoutParams[] params = paramsList.toArray(new LayoutParams[paramsList.size()]);
        return buildRoots(((List) rootsData).toArray(), params);
    }

    private List<WindowRoot> buildRoots(Object[] rootsData, LayoutParams[] params) throws ReflectionException {
        List<WindowRoot> items = new ArrayList<>();
        for (int i = 0; i < rootsData.length; i++) {
            // Each root entry holds its View in a field named mView. Skipped entries do not shift
            // the index, so params[i] still lines up with rootsData[i].
            View view = (View) readFieldChecked("mView", rootsData[i]);
            if (view == null) {
                CyrarixLogger.e("null View stored as root in Global window manager, skipping");
                continue;
            }
            if (!view.isShown()) {
                continue;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Rect bounds = new Rect(x, y, x + view.getWidth(), y + view.getHeight());
            // Bounds run from the view's on-screen location to that location plus its current
            // width and height.
            items.add(new WindowRoot(view, bounds, params[i]));
        }
        return items;
    }

    /**
     * Moves the base application window right before the application window
     * (for example a dialog) that shares its token, so the base is drawn first.
     */
    private void reorderWindows(List<WindowRoot> roots) {
        // With zero or one window there is nothing to reorder.
        if (roots.size() <= 1) {
            return;
        }
        for (int i = 0; i < roots.size() - 1; i++) {
            WindowRoot childWindow = roots.get(i);
            if (!childWindow.isPanel()) {
                continue;
            }
            IBinder windowToken = childWindow.getToken();
            if (windowToken == null) {
                // A panel without a token ends the whole pass, and windows after it keep their
                // order.
                return;
            }
            // Place the parent of the child to the index before the child's index on the array
            for (int j = i + 1; j < roots.size(); j++) {
                WindowRoot parentWindow = roots.get(j);
                if (!parentWindow.isBaseApplication() || parentWindow.getToken() != windowToken) {
                    continue;
                }
                // Removing the parent from a later index and inserting it at i moves the child to
                // i+1. For example, [dialog(t), other, base(t)] becomes [base(t), dialog(t),
                // other].
                roots.remove(parentWindow);
                roots.add(i, parentWindow);
                break;
            }
        }
    }

    /**
     * Finds the smallest top and left across all roots, then shifts every rectangle by those
     * amounts. For example, roots at (0,63) and (100,500) move to (0,0) and (100,437).
     */
    private void alignToOrigin(List<WindowRoot> roots) {
        int minTop = Integer.MAX_VALUE;
        int minLeft = Integer.MAX_VALUE;
        for (WindowRoot root : roots) {
            Rect bounds = root.bounds;
            if (bounds.top < minTop) {
                minTop = bounds.top;
            }
            if (bounds.left < minLeft) {
                minLeft = bounds.left;
            }
        }
        // The offset changes each shared Rect in place, so the WindowRoot objects see the new
        // coordinates.
        for (WindowRoot root : roots) {
            root.bounds.offset(-minLeft, -minTop);
        }
    }

    private Object readFieldChecked(String fieldName, Object instance) throws ReflectionException {
        try {
            return readField(fieldName, instance);
        } catch (Exception e) {
            throw new ReflectionException(e);
        }
    }

    private Object readField(String fieldName, Object instance) {
        try {
            Field field = findField(fieldName, instance.getClass());
            field.setAccessible(true);
            return field.get(instance);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private Field findField(String fieldName, Class clazz) {
        try {
            Class searchType = clazz;
            // Searches the class and then each superclass up to Object for a declared field of
            // that name. The first match, nearest the given class, wins.
            while (searchType != Object.class) {
                for (Field field : searchType.getDeclaredFields()) {
                    if (fieldName.equals(field.getName())) {
                        return field;
                    }
                }
                searchType = searchType.getSuperclass();
            }
            throw new NoSuchFieldException("Field " + fieldName + " not found for class " + clazz);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws the Throwable unchanged while letting the compiler treat it as unchecked.
     * readFieldChecked then catches it and wraps it in a ReflectionException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private static class ReflectionException extends Exception {
        private ReflectionException(Throwable cause) {
            super(cause);
        }
    }
}
