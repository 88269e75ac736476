/*
 * Forwards debug messages to Android's Log.d under the tag the caller gives.
 */
package com.quadatix.android.gatasdkbase.util;

import android.util.Log;

public class GATALogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
