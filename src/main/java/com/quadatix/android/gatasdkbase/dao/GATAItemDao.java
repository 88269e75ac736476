/*
 * Stores item purchases, consumption and gains.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.Context;

public class GATAItemDao {

    /**
     * Stores an ITEM_PURCHASE row for the current user with action 0. All seven arguments go into
     * data under their own names as given; the int values stay JSON numbers and null strings
     * become JSON null.
     */
    public void purchase(Context context, String itemId, String itemType, int count, int virtualCurrency,
                         String currencyType, String consumePoint, int levelId) {
        GATADBHelper.saveEvent(context, GATAEventType.ITEM_PURCHASE,
                               GATADBHelper.data("itemId", itemId,
                                                 "itemType", itemType,
                                                 "count", count,
                                                 "virtualCurrency", virtualCurrency,
                                                 "currencyType", currencyType,
                                                 "consumePoint", consumePoint,
                                                 "levelId", levelId));
    }

    /**
     * consume and get store the same five fields and differ only in the type number, ITEM_CONSUME
     * (16) or ITEM_GET (17), so an uploaded row is told apart by its type, not by its data.
     */
    public void consume(Context context, String itemId, String itemType, int count, String reason, int levelId) {
        GATADBHelper.saveEvent(context, GATAEventType.ITEM_CONSUME,
                               GATADBHelper.data("itemId", itemId, "itemType", itemType, "count", count,
                                                 "reason", reason, "levelId", levelId));
    }

    /**
     * Records items received; count is stored as given, with no check that it is positive.
     */
    public void get(Context context, String itemId, String itemType, int count, String reason, int levelId) {
        GATADBHelper.saveEvent(context, GATAEventType.ITEM_GET,
                               GATADBHelper.data("itemId", itemId, "itemType", itemType, "count", count,
                                                 "reason", reason, "levelId", levelId));
    }
}
