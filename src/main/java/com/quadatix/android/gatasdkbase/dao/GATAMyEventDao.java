/*
 * Stores custom events set by the game.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.Context;

public class GATAMyEventDao {

    public void event(Context context, String identifier) {
        GATADBHelper.saveEvent(context, GATAEventType.CUSTOM_EVENT,
                               GATADBHelper.data("identifier", identifier));
    }
}
