/*
 * Stores recharge results; GATAAgent uploads them right away as type 3.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.Context;

import com.quadatix.android.gatasdkbase.GATAConstant;

public class GATAVirtualCurrencyDao {

    /**
     * Stores one RECHARGE row for the current user with action 0, every argument going into data
     * under its own name. currencyAmount stays the string given, and the result is stored by name,
     * GATA_Succ or GATA_Fail; a null result throws before anything is stored.
     */
    public void onRecharge(Context context, String transactionId, String goodsId, String currencyAmount,
                           String currencyType, String payChannel, GATAConstant.GATAOrderResult result) {
        GATADBHelper.saveEvent(context, GATAEventType.RECHARGE,
                               GATADBHelper.data("transactionId", transactionId,
                                                 "goodsId", goodsId,
                                                 "currencyAmount", currencyAmount,
                                                 "currencyType", currencyType,
                                                 "payChannel", payChannel,
                                                 "orderResult", result.name()));
    }
}
