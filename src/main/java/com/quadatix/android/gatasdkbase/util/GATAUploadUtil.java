/*
 * Sends stored events to the collector. Uploads run one at a time on a single worker thread, so
 * each reads only rows that no earlier upload has sent and deleted. The sent rows are deleted
 * only after the collector answers 200, otherwise they stay for a later upload.
 * startUploadServer also uploads everything every 30 s on the main looper until pause; resume
 * schedules it again once it has been started.
 */
package com.quadatix.android.gatasdkbase.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quadatix.android.gatasdkbase.GATAAgent;
import com.quadatix.android.gatasdkbase.dao.GATADBHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GATAUploadUtil {
    private static final String TAG = "GAEASDK";
    private static final long UPLOAD_INTERVAL = 30 * 1000;
    private static final GATAUploadUtil INSTALL = new GATAUploadUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            uploadAll();
            handler.postDelayed(this, UPLOAD_INTERVAL);
        }
    };
    private boolean started;
    private boolean paused;

    private GATAUploadUtil() {
    }

    public static GATAUploadUtil getInstall() {
        return INSTALL;
    }

    public void uploadImmediately(Context context, int type) {
        upload(context, GATADBHelper.COLUMN_TYPE + " = ?", new String[]{String.valueOf(type)});
    }

    public void uploadImmediately(Context context, int type, int action) {
        upload(context, GATADBHelper.COLUMN_TYPE + " = ? AND " + GATADBHelper.COLUMN_ACTION + " = ?",
               new String[]{String.valueOf(type), String.valueOf(action)});
    }

    public void uploadAll() {
        Context context = GATAAgent.getCurrentContext();
        if (context == null) {
            return;
        }
        upload(context, null, null);
    }

    public void startUploadServer(Context context) {
        started = true;
        // Re-posting (rather than trusting the flag) keeps exactly one pending upload even when
        // the main looper's queue has been cleared since the last start.
        if (!paused) {
            schedule();
        }
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(uploadTask);
    }

    public void resume() {
        paused = false;
        if (started) {
            schedule();
        }
    }

    private void schedule() {
        handler.removeCallbacks(uploadTask);
        handler.postDelayed(uploadTask, UPLOAD_INTERVAL);
    }

    private void upload(final Context context, final String selection, final String[] selectionArgs) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray events = GATADBHelper.queryEvents(context, selection, selectionArgs);
                    if (events.length() == 0) {
                        return;
                    }
                    JSONObject body = new JSONObject();
                    body.put("sdkVersion", GATAAgent.getVersionCode());
                    body.put("events", events);
                    int code = GATANetWorkUtil.post(body);
                    if (code != 200) {
                        GATALogUtil.d(TAG, "upload answered " + code);
                        return;
                    }
                    List<Long> ids = new ArrayList<Long>();
                    for (int i = 0; i < events.length(); i++) {
                        ids.add(events.getJSONObject(i).getLong("id"));
                    }
                    GATADBHelper.deleteEvents(context, ids);
                } catch (Exception ex) {
                    GATALogUtil.d(TAG, "upload failed: " + ex);
                }
            }
        });
    }
}
