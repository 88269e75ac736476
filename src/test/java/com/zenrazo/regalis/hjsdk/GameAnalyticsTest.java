/*
 * Exercises analytics from end to end. Each test launches the game against StubServer, calls the
 * event methods on MainActivity or GATAAgent, and polls the request bodies the stub collected
 * until events of the expected numeric type arrive. Events are picked out by type with
 * collected(server, type) and checked on their data fields. Uploads are timed on the main looper,
 * so the lifecycle test moves Robolectric's clock forward instead of waiting in real time, and
 * checks when uploading and pinging stop and start again.
 */
package com.zenrazo.regalis.hjsdk;

import static com.zenrazo.AppTestSupport.await;
import static com.zenrazo.AppTestSupport.collected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quadatix.android.gatasdkbase.GATAAgent;
import com.quadatix.android.gatasdkbase.enums.GATATaskType;
import com.zenrazo.AppTestSupport;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The analytics calls Unity makes on the game's MainActivity, and GATAAgent's other calls. */
@RunWith(RobolectricTestRunner.class)
public class GameAnalyticsTest {

    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The stub is started and emptied before the launch, so events sent during startup are
        // kept for the checks.
        server = AppTestSupport.server();
        controller = AppTestSupport.launch();
        activity = controller.get();
    }

    /**
     * Waits for an event of the given type whose data[key], read as a string, equals value, then
     * returns that data object. Numbers match by their text, so level 6 is found with "6".
     * optString gives "" for a missing key, so events without the key are skipped.
     */
    private JSONObject data(int type, String key, String value) throws Exception {
        await(() -> collected(server, type).stream().anyMatch(e -> value.equals(e.optJSONObject("data").optString(key))));
        return collected(server, type).stream().filter(e -> value.equals(e.optJSONObject("data").optString(key)))
                .findFirst().get().getJSONObject("data");
    }

    @Test
    public void eventsReachCollectorWhenUploaded() throws Exception {
        // One session spread over two accounts, acc1 and acc2, touching every event method once.
        activity.regisGata("acc1", "s1");
        activity.loginGata("acc1", "s1", 3);
        GATAAgent.roleCreate("acc2", "s2");
        GATAAgent.roleLogin("acc2", "s2", 5);
        GATAAgent.setLevel("acc2", 6);
        GATAAgent.setAge("acc2", 20);
        GATAAgent.setGender("acc2", 1);
        activity.missionStartGata("t1", "GATA_MainLine");
        activity.missionFinishGata("t1", "boss beaten", 1);
        activity.buyItemGata("sword", "weapon", 1, 50, "gold", "shop", 3);
        activity.useItemGata("potion", "drug", 2, "fight", 3);
        activity.getItemGata("shield", "armor", 1, "quest", 3);
        activity.useMoneyGata("shop", "gold", 50, 150);
        activity.getMoneyGata("quest", "gold", 20, 170);
        GATAAgent.setEvent("opened_bag");
        activity.logoutGata("acc2");

        // Waits for the last call's event, type 1 with action 1 for acc2, before checking the
        // earlier calls.
        await(() -> collected(server, 1).stream().filter(e -> e.optString("accountId").equals("acc2")
                && e.optInt("action") == 1).count() > 0);
        assertTrue(collected(server, 1).stream().anyMatch(e -> e.optString("accountId").equals("acc1")
                && e.optInt("action") == 0 && e.optJSONObject("data").optString("serverId").equals("s1")));
        assertEquals(6, data(7, "level", "6").getInt("level"));
        data(8, "age", "20");
        // setGender with 1 arrives as "GATA_Female".
        data(9, "gender", "GATA_Female");
        // The task type name given to missionStartGata is sent as its GATATaskType ordinal.
        assertEquals(GATATaskType.GATA_MainLine.ordinal(), data(10, "taskId", "t1").getInt("taskType"));
        // missionFinishGata's code 1 is sent as "GATA_Fail".
        assertEquals("GATA_Fail", data(11, "desc", "boss beaten").getString("result"));
        data(12, "identifier", "opened_bag");
        // In useMoneyGata the last argument, 150, is the balance left after spending 50.
        assertEquals(150, data(13, "reason", "shop").getLong("left"));
        assertEquals(20, data(14, "reason", "quest").getLong("amount"));
        // buyItemGata's 50 arrives as virtualCurrency.
        assertEquals(50, data(15, "itemId", "sword").getInt("virtualCurrency"));
        assertEquals(2, data(16, "itemId", "potion").getInt("count"));
        data(17, "itemId", "shield");
        await(() -> !collected(server, 6).isEmpty());
        assertEquals("acc2", collected(server, 6).get(0).getString("accountId"));
        // Event ids across types 0 to 29 must be distinct, so no event is uploaded twice.
        List<Long> ids = IntStream.range(0, 30).boxed().flatMap(type -> collected(server, type).stream())
                .map(e -> e.optLong("id")).collect(Collectors.toList());
        assertEquals(ids.size(), new HashSet<>(ids).size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownTaskTypeNameThrows() {
        // The name must match a GATATaskType constant; an unknown one throws at once.
        activity.missionStartGata("t1", "GATA_NoSuchType");
    }

    @Test
    public void lifecycleDrivesSessionUploadAndPing() throws Exception {
        GATAAgent.setEvent("while_resumed");
        // idleFor moves Robolectric's clock 30 seconds ahead, so timed uploads run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        data(12, "identifier", "while_resumed");
        await(() -> !collected(server, 2).isEmpty() && !collected(server, 4).isEmpty());

        controller.pause();
        GATAAgent.setEvent("while_paused");
        // While paused, 90 simulated seconds must upload neither the new event nor any ping. The
        // real sleep gives background threads time, so an absence is meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        Thread.sleep(300);
        assertTrue(collected(server, 12).stream().noneMatch(e -> e.toString().contains("while_paused")));
        assertFalse(server.collected.stream().anyMatch(body -> body.contains("\"ping\"")));

        // After resume the held event goes out and pings start again.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        data(12, "identifier", "while_paused");
        await(() -> server.collected.stream().anyMatch(body -> body.contains("\"ping\"")));

        // Stopping and destroying must produce events of types 18 and 5, and the type 18 length
        // must not be negative.
        GATAAgent.onStop();
        GATAAgent.onDestroy();
        await(() -> !collected(server, 18).isEmpty() && !collected(server, 5).isEmpty());
        assertTrue(collected(server, 18).get(0).getJSONObject("data").getLong("length") >= 0);
    }
}
