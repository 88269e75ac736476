/*
 * Channels the wrapper runs over; the code names the channel to the game and to the HJ server.
 */
package com.soltaza.wrapper;

public enum HJChannel {
    CHANNEL_UC("uc");

    private final String code;

    HJChannel(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
