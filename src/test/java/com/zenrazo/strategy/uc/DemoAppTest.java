/*
 * Drives the demo MainActivity the way a user would. Opening the app sets up the SDK and then logs
 * in by itself, so setup waits for the LOGIN_SUCCESS toast. Each test clicks a button, runs the
 * main looper, then checks toasts, UCGameSDK log lines, the stub's orders and users, or the
 * activity started.
 */
package com.zenrazo.strategy.uc;

import static com.zenrazo.AppTestSupport.await;
import static com.zenrazo.AppTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.soltaza.wrapper.imp.UserCenter;
import com.zenrazo.AppTestSupport;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The demo app: opened from its launcher, then driven from its buttons. */
@RunWith(RobolectricTestRunner.class)
public class DemoAppTest {

    private StubServer server;
    private MainActivity activity;

    @Before
    public void open() throws Exception {
        server = AppTestSupport.server();
        activity = AppTestSupport.<MainActivity>launch().get();
        await(() -> "LOGIN_SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks post work to the main looper, so idling runs it before the checks.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openInitsThenLogsIn() {
        System.out.println("Toasts: INIT_SUCCESS shown " + ShadowToast.showedToast("INIT_SUCCESS")
                + ", latest " + ShadowToast.getTextOfLatestToast());
        // Opening shows exactly two toasts, INIT_SUCCESS then LOGIN_SUCCESS.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("INIT_SUCCESS"));
        // The stub knows the SDK's sid, so the login at open was verified by the server.
        assertTrue(server.users.containsKey(UCGameSDK.defaultSDK().getSid()));
    }

    @Test
    public void payShowsResult() throws Exception {
        click(R.id.pay);

        await(() -> "PAY_FAILURE".equals(ShadowToast.getTextOfLatestToast()));
        // The demo orders 0.01, and the SDK is not marked paid, so the result is PAY_FAILURE.
        assertEquals("0.01", server.orders.get(0).get("amount"));
    }

    @Test
    public void loginAndSwitchAccountSignInAgain() throws Exception {
        String sid = UCGameSDK.defaultSDK().getSid();
        click(R.id.login);
        // The login button adds a third toast; switching account adds two more, LOGOUT_SUCCESS
        // then LOGIN_SUCCESS, under a new sid.
        await(() -> ShadowToast.shownToastCount() == 3);

        click(R.id.switchAccount);
        await(() -> ShadowToast.shownToastCount() == 5);
        assertTrue(ShadowToast.showedToast("LOGOUT_SUCCESS"));
        assertEquals("LOGIN_SUCCESS", ShadowToast.getTextOfLatestToast());
        assertNotEquals(sid, UCGameSDK.defaultSDK().getSid());
    }

    @Test
    public void logoutShowsResult() {
        click(R.id.logout);

        assertEquals("LOGOUT_SUCCESS", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("UCGameSDK").contains("destoryFloatButton"));
    }

    @Test
    public void userCenterOpensWithoutListener() {
        click(R.id.userCenter);

        assertTrue(logs("UCGameSDK").contains("enterUserCenter 0"));
    }

    @Test
    public void antiAddictionDoesNothingOnUc() {
        click(R.id.antiAddictionQuery);

        // The count stays at the two toasts from opening, so the query shows nothing.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void otherOpensUserCenterScreen() {
        click(R.id.other);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent is built into a UserCenter screen, whose gn_91 view is looked up by
        // name and must be visible.
        UserCenter userCenter = Robolectric.buildActivity(UserCenter.class, started).setup().get();
        int gn91 = userCenter.getResources().getIdentifier("gn_91", "id", userCenter.getPackageName());
        assertEquals(View.VISIBLE, userCenter.findViewById(gn91).getVisibility());
    }

    @Test
    public void exitShowsResult() {
        click(R.id.exit);

        // Exit reports EXIT_GAME as the latest toast.
        assertEquals("EXIT_GAME", ShadowToast.getTextOfLatestToast());
    }
}
