/*
 * Drives MainActivity's SDK entry points the way Unity calls them, against StubServer and the
 * UCGameSDK class on the test path. Results are read from four places: messages to Unity, logged
 * under "Unity"; SDK calls, logged under "UCGameSDK"; orders the stub received; and collected
 * analytics events. Replies come from background work posted to the main looper, so tests wait
 * with await or idle the looper before asserting. Shared SDK state changed by a test is restored
 * in finally.
 */
package com.zenrazo.regalis.hjsdk;

import static com.zenrazo.AppTestSupport.await;
import static com.zenrazo.AppTestSupport.collected;
import static com.zenrazo.AppTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;

import com.soltaza.wrapper.imp.HJWrapper;
import com.zenrazo.AppTestSupport;

import cn.uc.gamesdk.UCGameSDK;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The SDK jobs of the game, called on its MainActivity as Unity calls them. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {

    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.server();
        controller = AppTestSupport.launch();
        activity = controller.get();
    }

    /**
     * Messages sent to Unity show up as log lines under the tag "Unity".
     */
    private static List<String> unity() {
        return logs("Unity");
    }

    /**
     * SetLoginResult is sent only after the server has verified the login, so waiting for it ends
     * the whole login. The stub maps the returned sid to its userId.
     */
    private String login() throws Exception {
        activity.login();
        await(() -> unity().stream().anyMatch(m -> m.startsWith("SystemMessage.SetLoginResult")));
        return UCGameSDK.defaultSDK().getSid();
    }

    @Test
    public void loginIsVerifiedByServerAndRecorded() throws Exception {
        String sid = login();
        String userId = server.users.get(sid);

        assertTrue(unity().contains("SystemMessage.SetAppid(20171)"));
        // The login result is sent as "userId=sid".
        assertTrue(unity().contains("SystemMessage.SetLoginResult(" + userId + "=" + sid + ")"));
        // In the launch orientation the float button sits at x=100; the rotation test expects x=0
        // in landscape.
        assertTrue(logs("UCGameSDK").contains("showFloatButton x=100 y=50 visible=true"));
        // A type 21 event records the login, with gaeaId set to the server's userId and loginType
        // "uc".
        await(() -> collected(server, 21).stream()
                .anyMatch(e -> e.optJSONObject("data").optString("gaeaId").equals(userId)));
        JSONObject data = collected(server, 21).get(0).getJSONObject("data");
        assertEquals("uc", data.getString("loginType"));
    }

    @Test
    public void refusedVerificationGivesLoginError() throws Exception {
        String key = server.hjKey;
        // With a different key the stub's signature check fails, so verification is refused. The
        // key is restored in finally.
        server.hjKey = "not the app's key";
        try {
            activity.loginAuto();
            await(() -> unity().contains("SystemMessage.LoginError()"));
            assertFalse(unity().stream().anyMatch(m -> m.startsWith("SystemMessage.SetLoginResult")));
        } finally {
            server.hjKey = key;
        }
    }

    @Test
    public void roleDataReachesSdk() {
        // loginSuccess submits the role as JSON in the "submitExtendData loginGameRole" log line.
        activity.loginSuccess("r1", "12", "Bob", "z1", "Zone 1");

        String submitted = logs("UCGameSDK").stream().filter(m -> m.startsWith("submitExtendData loginGameRole"))
                .findFirst().orElseThrow();
        assertTrue(submitted.contains("\"roleId\":\"r1\"") && submitted.contains("\"roleLevel\":\"12\"")
                && submitted.contains("\"zoneName\":\"Zone 1\""));
    }

    @Test
    public void unpaidOrderIsRoundedAndFails() throws Exception {
        login();
        // "6.005" must reach the server as "6.01", rounded to two places. The SDK has not been
        // marked paid, so the payment fails.
        activity.onPay("gem100", "100 gems", "6.005", "Bob", "r1", "12", "z1");

        await(() -> unity().contains("SystemMessage.PayError()"));
        // reduce keeps the last role submission, the one onPay made, which must carry the pay
        // call's role name and zone.
        JSONObject role = new JSONObject(logs("UCGameSDK").stream()
                .filter(m -> m.startsWith("submitExtendData loginGameRole")).reduce((a, b) -> b).orElseThrow()
                .substring("submitExtendData loginGameRole ".length()));
        assertEquals("Bob", role.getString("roleName"));
        assertEquals("z1", role.getString("zoneId"));
        Map<String, String> order = server.orders.get(server.orders.size() - 1);
        assertEquals("6.01", order.get("amount"));
        JSONObject payInfo = new JSONObject(order.get("payInfo"));
        assertEquals("gem100", payInfo.getString("productId"));
        assertEquals("CNY", payInfo.getString("currency"));
        // The order's payInfo carries productId and currency "CNY" but no payExt.
        assertFalse(payInfo.has("payExt"));
        // A type 3 event records the failed order with the rounded amount.
        await(() -> collected(server, 3).stream()
                .anyMatch(e -> e.optJSONObject("data").optString("orderResult").equals("GATA_Fail")));
        assertEquals("6.01", collected(server, 3).get(0).getJSONObject("data").getString("currencyAmount"));
    }

    @Test
    public void paidOrderSucceeds() throws Exception {
        // The private "paid" field of the shared default SDK is set by reflection so payments
        // succeed. It is reset in finally because the instance outlives this test.
        Field paid = UCGameSDK.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(UCGameSDK.defaultSDK(), true);
        try {
            login();
            activity.onPay("gem100", "100 gems", "6", "Bob", "r1", "12", "z1");
            activity.onPay("gem200", "200 gems", "12", "Bob", "r1", "12", "z1");

            await(() -> unity().stream().filter(m -> m.equals("SystemMessage.PaySuccess()")).count() == 2);
            await(() -> collected(server, 3).size() == 2);
            for (JSONObject event : collected(server, 3)) {
                JSONObject data = event.getJSONObject("data");
                // The digits after the first two characters, less 100001, give the order's index
                // in server.orders, so 100001 maps to the first order.
                int order = Integer.parseInt(data.getString("transactionId").substring(2)) - 100001;
                assertEquals("GATA_Succ", data.getString("orderResult"));
                assertEquals(server.orders.get(order).get("amount"), data.getString("currencyAmount"));
                assertEquals("1", data.getString("payChannel"));
            }
        } finally {
            paid.set(UCGameSDK.defaultSDK(), false);
        }
    }

    @Test
    public void noOrderBeforeLogin() throws Exception {
        // With no channel user id, onPay must stop before creating any order. The looper is idled
        // twice around a real sleep so any background request would have reached the stub.
        HJWrapper.getInstance().setChannelUserId(null);
        int orders = server.orders.size();

        activity.onPay("gem100", "100 gems", "6", "Bob", "r1", "12", "z1");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(orders, server.orders.size());
        assertFalse(logs("UCGameSDK").stream().anyMatch(m -> m.startsWith("pay")));
    }

    @Test
    public void userCenterOpensForSignedInPlayer() throws Exception {
        login();
        activity.showCenter();
        shadowOf(Looper.getMainLooper()).idle();

        // The user center opens with argument 0 in the SDK log.
        assertTrue(logs("UCGameSDK").contains("enterUserCenter 0"));
    }

    @Test
    public void logoutTellsUnityAndRemovesFloatButton() throws Exception {
        login();
        activity.logout();
        shadowOf(Looper.getMainLooper()).idle();

        // Logout sends SetLoginOut(..) and removes the float button, whose call is logged as
        // "destoryFloatButton".
        assertTrue(unity().contains("SystemMessage.SetLoginOut(..)"));
        assertTrue(logs("UCGameSDK").contains("destoryFloatButton"));
    }

    @Test
    public void exitTellsUnity() {
        // appExit tells Unity with Exit().
        activity.appExit();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(unity().contains("SystemMessage.Exit()"));
    }

    @Test
    public void rotationShowsFloatButtonAgainAndDestroyRemovesIt() {
        // Rotating to landscape shows the float button again at x=0 without removing it. Only the
        // destroy step removes it.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertTrue(logs("UCGameSDK").contains("showFloatButton x=0 y=50 visible=true"));
        assertFalse(logs("UCGameSDK").contains("destoryFloatButton"));

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("UCGameSDK").contains("destoryFloatButton"));
    }
}
