/*
 * Holds two process-wide mutable strings that any class can read and overwrite, and looks up a
 * manifest meta-data value by name.
 */
package com.fennovo.gx.shenbg.parser;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Push-message log text shared between the push receiver and the home screen, and the push API key.
 */
public class LogHolder {
    public static String logText = "";
    public static String cache = "";

    /** The value of the manifest's application meta-data of that name. */
    public static String getApiKey(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // getString returns null when no entry of that name exists.
            return info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
