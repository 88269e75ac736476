/*
 * Game sessions. onResume starts a session, or keeps the last one when the game was in the
 * background for less than 30 s. doingback stores the session's start and length so far as a
 * session event; a continued session is stored again with the same start and a longer length.
 */
package com.quadatix.android.gatasdkbase.util;

import android.content.Context;

import com.quadatix.android.gatasdkbase.dao.GATADBHelper;
import com.quadatix.android.gatasdkbase.dao.GATAEventType;

public class GATASessionUtil {
    private static final long CONTINUE_INTERVAL = 30 * 1000;
    private static final GATASessionUtil INSTALL = new GATASessionUtil();

    private long sessionStart = -1;
    private long backgroundTime = -1;

    private GATASessionUtil() {
    }

    public static GATASessionUtil getSessionInstall() {
        return INSTALL;
    }

    public void onResume() {
        long now = System.currentTimeMillis();
        if (sessionStart == -1 || (backgroundTime != -1 && now - backgroundTime >= CONTINUE_INTERVAL)) {
            sessionStart = now;
        }
        backgroundTime = -1;
    }

    public void doingback(Context context) {
        if (sessionStart == -1) {
            return;
        }
        backgroundTime = System.currentTimeMillis();
        GATADBHelper.saveEvent(context, GATAEventType.SESSION,
                               GATADBHelper.data("sessionStart", sessionStart,
                                                 "length", backgroundTime - sessionStart));
    }
}
