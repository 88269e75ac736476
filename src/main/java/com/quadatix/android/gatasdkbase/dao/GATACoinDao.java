/*
 * Stores virtual coin losses and gains with the balance left afterwards.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.Context;

public class GATACoinDao {

    /**
     * Stores a COIN_LOST row for the current user with action 0; the amount lost and the balance
     * left are stored as the caller passes them, e.g. lost 30 with left 70 gives data
     * {"amount":30,"left":70}.
     */
    public void lost(Context context, String reason, String coinType, long lost, long left) {
        GATADBHelper.saveEvent(context, GATAEventType.COIN_LOST,
                               GATADBHelper.data("reason", reason, "coinType", coinType, "amount", lost, "left", left));
    }

    /**
     * Same row layout as lost, but typed COIN_GAIN, with the gain in amount.
     */
    public void gain(Context context, String reason, String coinType, long gain, long left) {
        GATADBHelper.saveEvent(context, GATAEventType.COIN_GAIN,
                               GATADBHelper.data("reason", reason, "coinType", coinType, "amount", gain, "left", left));
    }
}
