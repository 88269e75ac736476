package com.zenrazo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.soltaza.wrapper.util.HJInitUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the app tests share: the app's start, the server replacement, and waiting for replies. */
public final class AppTestSupport {

    /** Starts the app's launcher activity the way the launcher does: from its manifest. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The HJ server and collector replacement, signing with the running app's key, emptied. */
    public static StubServer server() throws Exception {
        StubServer server = StubServer.start(HJInitUtil.getGlobalConfig(RuntimeEnvironment.getApplication()).getHjPublicKey());
        server.orders.clear();
        server.collected.clear();
        return server;
    }

    /** Runs the main looper until the condition holds: background replies come through Handlers. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The analytics events of one type that reached the collector. */
    public static List<JSONObject> collected(StubServer server, int type) {
        List<JSONObject> events = new ArrayList<>();
        try {
            for (String body : server.collected) {
                JSONArray sent = new JSONObject(body).optJSONArray("events");
                for (int i = 0; sent != null && i < sent.length(); i++) {
                    if (sent.getJSONObject(i).getInt("type") == type) {
                        events.add(sent.getJSONObject(i));
                    }
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return events;
    }
}
