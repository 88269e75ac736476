/*
 * The wrapper's settings, read from the app's assets by HJInitUtil.
 */
package com.soltaza.wrapper.bean;

/**
 * A plain holder with no checks: every field keeps its Java default, null strings and false flags,
 * until a setter is called.
 */
public class HJInitInfo {

    private String appId;
    private boolean debug;
    private boolean landScape;
    /**
     * Kept as the given string; this class neither parses nor checks the key.
     */
    private String hjPublicKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public String getHjPublicKey() {
        return hjPublicKey;
    }

    public void setHjPublicKey(String hjPublicKey) {
        this.hjPublicKey = hjPublicKey;
    }
}
