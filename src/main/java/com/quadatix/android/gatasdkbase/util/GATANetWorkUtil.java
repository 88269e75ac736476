/*
 * Heartbeat to the collector every 60 s on the main looper while the game is in the foreground,
 * and the JSON POST used by the heartbeat and the uploads.
 */
package com.quadatix.android.gatasdkbase.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quadatix.android.gatasdkbase.GATAConstant;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GATANetWorkUtil {
    private static final String TAG = "GAEASDK";
    private static final long PING_INTERVAL = 60 * 1000;
    private static final GATANetWorkUtil INSTALL = new GATANetWorkUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pingTask = new Runnable() {
        @Override
        public void run() {
            ping();
            handler.postDelayed(this, PING_INTERVAL);
        }
    };

    private GATANetWorkUtil() {
    }

    public static GATANetWorkUtil getInstall() {
        return INSTALL;
    }

    public void startPingServer(Context context) {
        // Removing first keeps one pending heartbeat however often the game resumes.
        handler.removeCallbacks(pingTask);
        handler.postDelayed(pingTask, PING_INTERVAL);
    }

    public void PausePingServer() {
        handler.removeCallbacks(pingTask);
    }

    private void ping() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("ping", System.currentTimeMillis());
                    int code = post(body);
                    if (code != 200) {
                        GATALogUtil.d(TAG, "ping answered " + code);
                    }
                } catch (Exception ex) {
                    GATALogUtil.d(TAG, "ping failed: " + ex);
                }
            }
        }).start();
    }

    /**
     * POSTs body, with the app's id added, as application/json to the host path and returns the
     * response code.
     */
    static int post(JSONObject body) throws IOException, JSONException {
        String appId = GATAConfigUtil.getAppId();
        body.put("appId", appId != null ? appId : JSONObject.NULL);
        HttpURLConnection connection = (HttpURLConnection) new URL(GATAConstant.getHOST_PATH()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
