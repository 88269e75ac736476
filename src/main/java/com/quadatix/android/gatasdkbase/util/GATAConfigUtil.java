/*
 * Loads the settings the uploads carry from the application's manifest meta-data.
 */
package com.quadatix.android.gatasdkbase.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class GATAConfigUtil {
    private static final String META_APP_ID = "GATA_APP_ID";

    /**
     * Null until initConfig runs, and it stays null when the manifest has no meta-data or no
     * GATA_APP_ID; GATANetWorkUtil.post then sends appId as JSON null.
     */
    private static String appId;

    public static void initConfig(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the value is not a string, e.g. a numeric
            // meta-data value.
            appId = info.metaData != null ? info.metaData.getString(META_APP_ID) : null;
        } catch (PackageManager.NameNotFoundException ex) {
            // On this failure appId keeps whatever value it had before.
            GATALogUtil.d("GAEASDK", "initConfig: " + ex);
        }
    }

    public static String getAppId() {
        return appId;
    }
}
