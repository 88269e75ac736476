/*
 * Stores a lifecycle event when the game starts (initContext) or comes back as a new login.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.Context;

import com.quadatix.android.gatasdkbase.util.GATAGameTimeUtil;

public class GATALifecycleDao {

    public void onCreate(Context context) {
        GATADBHelper.saveEvent(context, GATAEventType.LIFECYCLE,
                               GATADBHelper.data("beginTime", GATAGameTimeUtil.getGameTimeInstall().getBeginTime(),
                                                 "loginTime", GATAGameTimeUtil.getGameTimeInstall().getLoginTime()));
    }
}
