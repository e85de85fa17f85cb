package com.cyrarix.sdk.monitors.sharedprefs.source;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.io.File;

final class SharedPreferencesFiles {

	/**
	 * Builds the path from the app data directory by hand; nothing checks that it exists.
	 */
	static File getPreferencesDirectory(Context context) {
		return new File(context.getApplicationInfo().dataDir, "shared_prefs");
	}

	/**
	 * Deletes SharedPreferences given their file name in the given preferences directory.
	 *
	 * @return true if the file was successfully deleted; false otherwise.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	static boolean deletePreferences(Context context, File preferencesDirectory, String name) {
		// From API 24 the platform call also clears the in-memory instance. Older versions only
		// remove the .xml file, so a loaded instance may keep its old values.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return context.deleteSharedPreferences(name);
		} else {
			return new File(preferencesDirectory, name + ".xml").delete();
		}
	}
}
