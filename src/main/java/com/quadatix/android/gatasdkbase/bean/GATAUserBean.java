/*
 * The current user: set by regist and login.
 */
package com.quadatix.android.gatasdkbase.bean;

public class GATAUserBean {
    private final String accountId;

    public GATAUserBean(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
