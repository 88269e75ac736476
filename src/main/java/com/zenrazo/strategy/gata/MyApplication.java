/*
 * Calls GATAAgent.initApplication with the Application after super.onCreate, when the process
 * starts.
 */
package com.zenrazo.strategy.gata;

import android.app.Application;

import com.quadatix.android.gatasdkbase.GATAAgent;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        GATAAgent.initApplication(this);
    }

}
