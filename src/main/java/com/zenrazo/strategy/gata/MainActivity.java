/*
 * Connects the Unity activity to the GATAAgent analytics SDK. onCreate sets its context for the
 * China region after super.onCreate, and onStart, onResume and onPause report the session
 * lifecycle after the superclass handles each. Every other public method passes its arguments
 * straight to one GATAAgent call and keeps no state or checks of its own. The hjsdk MainActivity
 * subclass calls gaeaLogin after SDK login and payResult after each payment outcome.
 */
package com.zenrazo.strategy.gata;

import android.os.Bundle;

import com.zenrazo.strategy.UnityPlayerActivity;
import com.quadatix.android.gatasdkbase.GATAAgent;
import com.quadatix.android.gatasdkbase.GATAConstant;
import com.quadatix.android.gatasdkbase.enums.GATATaskType;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GATAAgent.initContext(this, GATAConstant.GATACountry.GATA_CHINA);//使用中国区服务器
    }

    // 启动APP
    @Override
    protected void onStart() {
        super.onStart();
        GATAAgent.onStart();
    }

    // 返回GameApp
    @Override
    protected void onResume() {
        super.onResume();
        GATAAgent.onResume();
    }

    // 切换out app
    @Override
    protected void onPause() {
        super.onPause();
        GATAAgent.onPause();
    }

    // 接入手游枢纽登录 注册获得id
    public void gaeaLogin(String userID, String accountType) {
        GATAAgent.gaeaLogin(userID, accountType);
    }

    // 登陆
    public void loginGata(String userID, String serverID, int levelID) {
        GATAAgent.login(userID, serverID, levelID);
    }

    // 注册
    public void regisGata(String userID, String serverID) {
        GATAAgent.regist(userID, serverID);
    }

    // 登出
    public void logoutGata(String userID) {
        GATAAgent.logout(userID);
    }

    // 任务开始
    public void missionStartGata(String task, String taskType) {
        // taskType must exactly match a GATATaskType constant name. Enum.valueOf throws
        // IllegalArgumentException for any other string and NullPointerException for null.
        GATAAgent.onTaskBegin(task, GATATaskType.valueOf(taskType));
    }

    // 任务结束
    public void missionFinishGata(String task, String taskDesc, int taskResult) {
        GATAAgent.onTaskComplete(task, taskDesc, taskResult);
    }

    // 购买道具
    public void buyItemGata(String ItemId, String ItemType, int ItemCount,
                            int Money, String Currency, String reason, int levelID) {
        GATAAgent.purchaseItem(ItemId, ItemType, ItemCount, Money, Currency,
                reason, levelID);
    }

    // 使用道具
    public void useItemGata(String ItemId, String ItemType, int ItemCount,
                            String reason, int levelID) {
        GATAAgent.consumeItem(ItemId, ItemType, ItemCount, reason, levelID);
    }

    // 获得道具
    public void getItemGata(String ItemId, String ItemType, int ItemCount,
                            String reason, int levelID) {
        GATAAgent.getItem(ItemId, ItemType, ItemCount, reason, levelID);
    }

    // 花费货币
    public void useMoneyGata(String reason, String Currency, int Money, int left) {
        // left is passed through unchanged, because no balance is computed here, so the caller
        // supplies the remaining amount.
        GATAAgent.lost(reason, Currency, Money, left);
    }

    // 获得货币
    public void getMoneyGata(String reason, String Currency, int Money, int left) {
        GATAAgent.gain(reason, Currency, Money, left);
    }
    /*
     * 付费SDK
     */

    // 付费统计
    public void payResult(String orderID, String itemID, String realCurrencyAmount, String currencyUnit,
                          String payType, int status) {
        // Amounts arrive as strings. The hjsdk subclass sends status 0 for success and 1 for
        // failure or cancel.
        GATAAgent.onRecharge(orderID, itemID, realCurrencyAmount,
                currencyUnit, payType, status);
    }

}
