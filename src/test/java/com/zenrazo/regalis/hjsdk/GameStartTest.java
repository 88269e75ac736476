/*
 * Checks the game's start. A launch must install GameApplication and the GATACrashHandler, show
 * the UnityPlayer as content, set GATAAgent's context and send Unity exactly three messages in
 * order. An activity whose assets lack the wrapper config must report SDKInitFailed and not
 * SDKInitFinish. A crash on another thread must be stored for upload and also passed to the
 * handler that was the default before the crash handler was set up.
 */
package com.zenrazo.regalis.hjsdk;

import com.zenrazo.AppTestSupport;
import static com.zenrazo.AppTestSupport.logs;
import static com.zenrazo.AppTestSupport.await;
import static com.zenrazo.AppTestSupport.collected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.quadatix.android.gatasdkbase.GATAAgent;
import com.quadatix.android.gatasdkbase.GATACrashHandler;
import com.quadatix.android.gatasdkbase.util.GATAUploadUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void startShowsUnityPlayerAndInitsSdk() throws Exception {
        MainActivity activity = AppTestSupport.<MainActivity>launch().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof GATACrashHandler);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, GATAAgent.getCurrentContext());
        System.out.println("Unity heard: " + logs("Unity"));
        // The list must match exactly, so Unity gets no other message at start and these three
        // come in this order.
        assertEquals(Arrays.asList("SystemMessage.SetPlatform(uc)", "SystemMessage.SDKInitFinish()",
                "SystemMessage.showAccountCenterButton(1)"), logs("Unity"));
    }

    /** The game with assets that hold no wrapper config. */
    public static class NoConfigActivity extends MainActivity {
        @Override
        public AssetManager getAssets() {
            // The system assets do not hold the wrapper's config file, so reading the config
            // fails.
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void unusableConfigGivesInitFailed() {
        // Built directly rather than through launch, since the manifest's launcher is the plain
        // MainActivity.
        Robolectric.buildActivity(NoConfigActivity.class).setup();

        assertTrue(logs("Unity").contains("SystemMessage.SDKInitFailed()"));
        assertFalse(logs("Unity").contains("SystemMessage.SDKInitFinish()"));
    }

    @Test
    public void crashIsStoredAndHandedOn() throws Exception {
        StubServer server = AppTestSupport.server();
        AppTestSupport.launch();
        List<Throwable> handedOn = new ArrayList<>();
        // The handler that was the default when the crash handler was installed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        // Setting up again after the lambda is installed makes the lambda the handler the crash is
        // passed on to.
        GATACrashHandler.getInstance().init(RuntimeEnvironment.getApplication());

        RuntimeException boom = new IllegalStateException("boom");
        // A throw on a new thread reaches the default handler, which is the crash handler.
        Thread crashing = new Thread(() -> {
            throw boom;
        });
        crashing.start();
        crashing.join();

        // The same exception is passed on exactly once.
        assertEquals(Arrays.asList(boom), handedOn);
        // uploadAll forces the stored crash out, and it arrives as a type 19 event with the
        // message "boom".
        GATAUploadUtil.getInstall().uploadAll();
        await(() -> !collected(server, 19).isEmpty());
        assertEquals("boom", collected(server, 19).get(0).getJSONObject("data").getString("message"));
    }
}
