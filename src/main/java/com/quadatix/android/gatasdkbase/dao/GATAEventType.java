/*
 * The type numbers stored in the events table. GATAAgent asks for uploads of USER (1, with the
 * GATAAction ordinal as action), GAEA_LOGIN (21) and RECHARGE (3) by number.
 */
package com.quadatix.android.gatasdkbase.dao;

public final class GATAEventType {
    public static final int USER = 1;
    public static final int LIFECYCLE = 2;
    public static final int RECHARGE = 3;
    public static final int FOREGROUND = 4;
    public static final int BACKGROUND = 5;
    public static final int LOGOUT = 6;
    public static final int LEVEL = 7;
    public static final int AGE = 8;
    public static final int GENDER = 9;
    public static final int TASK_BEGIN = 10;
    public static final int TASK_COMPLETE = 11;
    public static final int CUSTOM_EVENT = 12;
    public static final int COIN_LOST = 13;
    public static final int COIN_GAIN = 14;
    public static final int ITEM_PURCHASE = 15;
    public static final int ITEM_CONSUME = 16;
    public static final int ITEM_GET = 17;
    public static final int SESSION = 18;
    public static final int CRASH = 19;
    public static final int GAEA_LOGIN = 21;

    private GATAEventType() {
    }
}
