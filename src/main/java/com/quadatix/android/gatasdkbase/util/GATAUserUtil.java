/*
 * Holds the current user bean, null when nobody is logged in.
 */
package com.quadatix.android.gatasdkbase.util;

import com.quadatix.android.gatasdkbase.bean.GATAUserBean;

public class GATAUserUtil {
    private static final GATAUserUtil INSTALL = new GATAUserUtil();

    private GATAUserBean userBean;

    private GATAUserUtil() {
    }

    public static GATAUserUtil getUserInstall() {
        return INSTALL;
    }

    public GATAUserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(GATAUserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * The current user's account id, or null when there is no current user.
     */
    public String getAccountId() {
        return userBean != null ? userBean.getAccountId() : null;
    }
}
