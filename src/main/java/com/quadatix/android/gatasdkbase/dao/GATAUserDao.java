/*
 * User events. regist and login make the account the current user. Every call stores an event.
 */
package com.quadatix.android.gatasdkbase.dao;

import android.content.Context;

import com.quadatix.android.gatasdkbase.GATAConstant;
import com.quadatix.android.gatasdkbase.bean.GATAUserBean;
import com.quadatix.android.gatasdkbase.util.GATAGameTimeUtil;
import com.quadatix.android.gatasdkbase.util.GATAUserUtil;

public class GATAUserDao {

    /**
     * Uses the current user's account id from GATAUserUtil, unlike the background event, which
     * takes the caller's id.
     */
    public void userIntoForeground(Context context) {
        GATADBHelper.saveEvent(context, GATAEventType.FOREGROUND,
                               GATADBHelper.data());
    }

    /**
     * The event is stored before the login time is reset, and the row keeps the caller's account
     * id whoever the current user is.
     */
    public void userIntoBackground(Context context, String accountId) {
        GATADBHelper.saveEvent(context, GATAEventType.BACKGROUND, 0, accountId, GATADBHelper.data());
        // Going to the background ends the login; the next onStart stamps a new one.
        GATAGameTimeUtil.getGameTimeInstall().setLoginTime(-1);
    }

    /**
     * The bean is set before saving, so later events without an explicit id carry this account.
     * The row gets type USER and action 0, the GATA_REGIST ordinal, which is what an upload by
     * type and action matches.
     */
    public void regist(Context context, String accountId, String serverId) {
        GATAUserUtil.getUserInstall().setUserBean(new GATAUserBean(accountId));
        GATADBHelper.saveEvent(context, GATAEventType.USER, GATAConstant.GATAAction.GATA_REGIST.ordinal(),
                               accountId, GATADBHelper.data("serverId", serverId));
    }

    /**
     * Stored as GAEA_LOGIN (21) with the current user's id; it does not change the current user.
     */
    public void gaeaLogin(Context context, String gaeaId, String loginType) {
        GATADBHelper.saveEvent(context, GATAEventType.GAEA_LOGIN,
                               GATADBHelper.data("gaeaId", gaeaId, "loginType", loginType));
    }

    /**
     * Works like regist, but action is 1, the GATA_LOGIN ordinal, and data also holds the level.
     */
    public void login(Context context, String accountId, String serverId, int level) {
        GATAUserUtil.getUserInstall().setUserBean(new GATAUserBean(accountId));
        GATADBHelper.saveEvent(context, GATAEventType.USER, GATAConstant.GATAAction.GATA_LOGIN.ordinal(),
                               accountId, GATADBHelper.data("serverId", serverId, "level", level));
    }

    public void logout(Context context, String accountId) {
        // GATAAgent clears the user bean after the upload that follows.
        GATADBHelper.saveEvent(context, GATAEventType.LOGOUT, 0, accountId, GATADBHelper.data());
    }

    /**
     * setLevel, setAge and setGender store the account id they are given, not the current user's,
     * with the value in data; gender is stored by enum name.
     */
    public void setLevel(Context context, String accountId, int level) {
        GATADBHelper.saveEvent(context, GATAEventType.LEVEL, 0, accountId, GATADBHelper.data("level", level));
    }

    public void setAge(Context context, String accountId, int age) {
        GATADBHelper.saveEvent(context, GATAEventType.AGE, 0, accountId, GATADBHelper.data("age", age));
    }

    public void setGender(Context context, String accountId, GATAConstant.GATAGender gender) {
        GATADBHelper.saveEvent(context, GATAEventType.GENDER, 0, accountId,
                               GATADBHelper.data("gender", gender.name()));
    }
}
