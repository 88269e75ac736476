/*
 * Application subclass of HJApplication whose onCreate only calls super.onCreate.
 */
package com.zenrazo.regalis.hjsdk;

import com.soltaza.wrapper.imp.HJApplication;

public class GameApplication extends HJApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
