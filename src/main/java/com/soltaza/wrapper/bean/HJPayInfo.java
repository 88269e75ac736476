/*
 * Holds the parameters of one payment request (amount, currency, product, app user and server
 * details, notify address) as mutable bean fields, and turns them into JSON with Gson. A shared
 * instance is available through getInstance, but the public constructor also allows separate
 * instances, which share no state with it.
 */
package com.soltaza.wrapper.bean;

import com.google.gson.Gson;
import com.soltaza.wrapper.HJCurrency;

import java.math.BigDecimal;

public class HJPayInfo {

    private BigDecimal moneyAmount;
    /**
     * Defaults to CNY, so a request built without setCurrency still carries a currency;
     * setCurrency(null) removes that default.
     */
    private HJCurrency currency = HJCurrency.CNY;
    private String channelUserId;
    private String productName;
    private String productId;
    private byte[] productIcon;
    private String notifyUri;
    private String appName;
    private String appUserId;
    private String appUserName;
    private String cpInfo;
    private String appUserLevel;
    private String serverId;
    private String payExt;

    /**
     * Created lazily by getInstance and kept for the life of the class; because it is static, Gson
     * leaves it out of getJson output.
     */
    private static volatile HJPayInfo hjPayInstance = null;

    public HJPayInfo() {

    }

    /**
     * Checks for null once without the lock and again inside it, so two threads that arrive
     * together create only one instance; once it is set, later calls return it without locking.
     */
    public static HJPayInfo getInstance() {
        if (hjPayInstance == null) {
            synchronized (HJPayInfo.class) {
                if (hjPayInstance == null) {
                    hjPayInstance = new HJPayInfo();
                }
            }
        }
        return hjPayInstance;
    }


///////////////////////////////////////////////////////////////////////////
// 拓展成员方法
///////////////////////////////////////////////////////////////////////////


    public String getJson(){
        // Builds a new Gson on each call and serializes every non-static field; with default
        // settings null fields are skipped, so an object with only productId set to p1 yields
        // productId plus the currency entry, and a productIcon, if set, appears as an array of
        // numbers.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

///////////////////////////////////////////////////////////////////////////
// get  set
///////////////////////////////////////////////////////////////////////////

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public BigDecimal getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(BigDecimal moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public HJCurrency getCurrency() {
        return currency;
    }

    public void setCurrency(HJCurrency currency) {
        this.currency = currency;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public byte[] getProductIcon() {
        return productIcon;
    }

    /**
     * Stores the caller's array itself, and getProductIcon returns that same array, so changes
     * made to it after setting show up in later getJson output.
     */
    public void setProductIcon(byte[] productIcon) {
        this.productIcon = productIcon;
    }

    public String getNotifyUri() {
        return notifyUri;
    }

    public void setNotifyUri(String notifyUri) {
        this.notifyUri = notifyUri;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    public String getCpInfo() {
        return cpInfo;
    }

    public void setCpInfo(String cpInfo) {
        this.cpInfo = cpInfo;
    }

    public String getAppUserLevel() {
        return appUserLevel;
    }

    public void setAppUserLevel(String appUserLevel) {
        this.appUserLevel = appUserLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getPayExt() {
        return payExt;
    }

    public void setPayExt(String payExt) {
        this.payExt = payExt;
    }
}
