/*
 * Stores custom events set by the game.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.Context;

import com.quadatix.android.gatasdkbase.util.GATAUserUtil;

public class GATAMyEventDao {

    public void event(Context context, String identifier) {
        GATADBHelper.saveEvent(context, GATAEventType.CUSTOM_EVENT, 0,
                               GATAUserUtil.getUserInstall().getAccountId(),
                               GATADBHelper.data("identifier", identifier));
    }
}
