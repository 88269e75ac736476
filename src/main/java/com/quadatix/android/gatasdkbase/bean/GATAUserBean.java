/*
 * The current user: set by regist and login, updated by setLevel, setAge and setGender.
 */
package com.quadatix.android.gatasdkbase.bean;

import com.quadatix.android.gatasdkbase.GATAConstant;

public class GATAUserBean {
    private final String accountId;
    private final String serverId;
    private int level;
    private int age;
    private GATAConstant.GATAGender gender;

    public GATAUserBean(String accountId, String serverId, int level) {
        this.accountId = accountId;
        this.serverId = serverId;
        this.level = level;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getServerId() {
        return serverId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public GATAConstant.GATAGender getGender() {
        return gender;
    }

    public void setGender(GATAConstant.GATAGender gender) {
        this.gender = gender;
    }
}
