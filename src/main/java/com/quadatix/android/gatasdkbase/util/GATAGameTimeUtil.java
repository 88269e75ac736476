/*
 * Begin time of the game and time of the current login, -1 when none.
 */
package com.quadatix.android.gatasdkbase.util;

public class GATAGameTimeUtil {
    private static final GATAGameTimeUtil INSTALL = new GATAGameTimeUtil();

    /**
     * -1 means not set; the getters return -1 until a setter runs, and the lifecycle event stores
     * that value as it is.
     */
    private long beginTime = -1;
    private long loginTime = -1;

    private GATAGameTimeUtil() {
    }

    public static GATAGameTimeUtil getGameTimeInstall() {
        return INSTALL;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getLoginTime() {
        return loginTime;
    }

    /**
     * GATAUserDao.userIntoBackground sets -1 here to mark that no login is active.
     */
    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
