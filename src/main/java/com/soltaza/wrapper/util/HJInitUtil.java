/*
 * Reads the wrapper's settings (appId, debug, landScape, hjPublicKey) from the plain config file
 * hj_config.properties in the app's assets.
 */
package com.soltaza.wrapper.util;

import android.content.Context;

import com.soltaza.wrapper.bean.HJInitInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class HJInitUtil {

    /**
     * A missing file makes open throw IOException. Boolean.parseBoolean gives false for an absent
     * key or any text other than "true" in any case. An absent appId or hjPublicKey stays null in
     * the result.
     */
    public static HJInitInfo getGlobalConfig(Context context) throws IOException {
        Properties config = new Properties();
        InputStream in = context.getAssets().open("hj_config.properties");
        try {
            config.load(in);
        } finally {
            // The stream is closed in finally, even when loading fails.
            in.close();
        }
        HJInitInfo initInfo = new HJInitInfo();
        initInfo.setAppId(config.getProperty("appId"));
        initInfo.setDebug(Boolean.parseBoolean(config.getProperty("debug")));
        initInfo.setLandScape(Boolean.parseBoolean(config.getProperty("landScape")));
        initInfo.setHjPublicKey(config.getProperty("hjPublicKey"));
        return initInfo;
    }
}
