/*
 * Checks NetHelper and the Net request layer against the camera served by standIn. A FWversion
 * answer is split into the cached brand, version codes and radar type; the Wi-Fi switch check must
 * answer once when the camera is gone; and a request that cannot be sent must still report an
 * error and complete once. The brand helper sets the property, calls NetHelper.getBrand and waits
 * for its answer, then assertCached reads all five cache entries in one assertion.
 */
package com.jalnenor.blackviewdrive.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.activity.HotSpotModeActivity;
import com.jalnenor.blackviewdrive.utils.CacheUtils;
import com.welmeza.network.business.Net;
import com.welmeza.network.business.Observable;
import com.welmeza.network.interfaces.GET;
import com.welmeza.network.interfaces.OnRecvDataListener;
import com.welmeza.network.interfaces.POST;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/** The network layer's rules: the FWversion line and the push alias of a new brand, a camera that does not answer, a refused request. */
@RunWith(RobolectricTestRunner.class)
public class NetHelperTest extends StandInBase {
    @Before
    public void setUp() throws Exception {
        Harness.network(true);
    }

    @Test
    public void fwVersionLineWithFiveSixAndSevenFields() {
        Robolectric.buildActivity(HotSpotModeActivity.class).setup(); // a new brand sets the push alias for the screen in front
        // Five fields give the brand and the dvr and data codes, with radar -1 and no radar type;
        // a sixth field fills the radar code and a seventh the radar type, kept as the string '2'.
        brand("B5,V1.0,2024-01-02,101,11");
        assertCached("B5", 101, 11, -1, null);
        brand("B6,V1.1,2024-02-03,102,12,7");
        assertCached("B6", 102, 12, 7, null);
        brand("B7,V1.2,2024-03-04,103,13,8,2");
        assertCached("B7", 103, 13, 8, "2");
        // The newest brand becomes both the push alias and the only push tag.
        assertEquals("B7", JPushInterface.getCurrentAlias());
        assertEquals(Set.of("B7"), JPushInterface.getCurrentTags());
        brand("B8,V1.3,2024-04-05,1x3,14"); // not a number: the line is ignored
        // All five cached values are still B7's.
        assertCached("B7", 103, 13, 8, "2");
    }

    @Test
    public void cameraGoneTheWifiCheckStillAnswersOnce() {
        standIn.stop();
        List<Boolean> answers = new ArrayList<>();
        // With no camera, the check still answers, and its answer is true.
        NetHelper.check_WiFi_sw_en(answers::add);
        Harness.waitFor(() -> !answers.isEmpty());
        // A further second lets a late second answer show up before the list is checked.
        Harness.pass(Duration.ofSeconds(1));
        assertEquals(List.of(true), answers);
    }

    /**
     * Marked both GET and POST, so the request is refused before sending; the test expects onError
     * then onComplate, each once, and never onRecvData.
     */
    interface TwoMethods {
        @GET
        @POST
        Observable<String> both();
    }

    @Test
    public void aRequestRefusedBeforeSendingCompletesOnce() {
        List<String> calls = new ArrayList<>();
        Net.startRequestData(Net.getInstance().create(TwoMethods.class).both(), new OnRecvDataListener<String>() {
            @Override
            public void onRecvData(String data) {
                calls.add("data");
            }

            @Override
            public void onError(Exception e) {
                calls.add("error");
            }

            @Override
            public void onComplate() {
                calls.add("complete");
            }
        });
        // A second's pass lets any late duplicate callback arrive before the list is compared.
        Harness.pass(Duration.ofSeconds(1));
        assertEquals(List.of("error", "complete"), calls);
    }

    private void brand(String fwVersion) {
        standIn.values.put("Camera.Menu.FWversion", fwVersion);
        List<Boolean> answers = new ArrayList<>();
        NetHelper.getBrand(answers::add);
        // getBrand's answer comes after the cache is written, so assertCached can read it at once.
        Harness.waitFor(() -> !answers.isEmpty());
    }

    private static void assertCached(String brand, int dvr, int data, int radar, String radarType) {
        // Both sides are arrays in brand, dvr, data, radar, radar type order, so one assertion
        // covers all five entries.
        assertArrayEquals(new Object[]{brand, dvr, data, radar, radarType}, new Object[]{
                CacheUtils.getString("brand"), CacheUtils.getInt(Harness.app(), "dvrRomVersionCode"),
                CacheUtils.getInt(Harness.app(), "dataRomVersionCode"),
                CacheUtils.getInt(Harness.app(), "radarVersionCode"), CacheUtils.getString("radarType")});
    }
}
