/*
 * Covers the package path end to end. The download screens fetch a rom, data or radar package into
 * the app's cache folder, and the send screen (UpdateDataDeviceActivity) posts it to the camera,
 * in indexed parts or whole depending on the brand, before starting the success screen. Names come
 * from the cached brand and config, which CacheUtils shares between the screens and the tests.
 * Files written into tmpDir take the place of earlier downloads, and standIn.uploads shows what
 * the camera received. Harness.cameraAnswering lets a test answer the screen's requests with its
 * own handler, for example to refuse a part.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.StandInBase;
import com.jalnenor.blackviewdrive.base.BaseActivity;
import com.jalnenor.blackviewdrive.net.NetHelper;
import com.jalnenor.blackviewdrive.utils.CacheUtils;
import com.jalnenor.blackviewdrive.utils.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

/** Download a device package from the update server, send it to the camera. */
@RunWith(RobolectricTestRunner.class)
public class DevicePackageTest extends StandInBase {
    /** A cached config naming the package versions that the send screen looks for. */
    private static final String CONFIG = "{\"romUrl\": \"http://downloads.example/r.bin\", \"dvrRomVersionCode\": \"104\","
            + " \"dataRomVersionCode\": \"13\", \"radarVersionCode\": \"6\"}";

    /** The phone meets the camera (brand and config cached) while a screen is open, then is back on the internet. */
    private void cameraSeenBefore() throws Exception {
        Harness.network(true);
        // A one-element array lets the lambda record the callback, since a captured local must be
        // effectively final.
        boolean[] answered = {false};
        NetHelper.check_WiFi_sw_en(b -> answered[0] = true);
        // Both conditions are awaited, because the later download checks need the cached config
        // and not only the callback.
        Harness.waitFor(() -> answered[0] && CacheUtils.getString("config") != null);
        // network(false) puts the phone back on the internet, where the download screens fetch
        // packages.
        Harness.network(false);
    }

    private File serverPackage(String name) {
        // Server copy of a package for brand DEMO_DV1; names join type, brand and version code,
        // e.g. romDEMO_DV1104.bin is rom + DEMO_DV1 + 104.
        return new File(standIn.server, "download_wifi_device/DEMO_DV1/" + name);
    }

    private static File tmpDir() {
        // Folder where downloads land and where the send screen reads from: the cache dir plus
        // FileUtils' name plus "_files"; mkdirs lets tests write into it before any download has
        // run.
        File dir = new File(Harness.app().getCacheDir(), FileUtils.Companion.getName() + "_files");
        dir.mkdirs();
        return dir;
    }

    @Test
    public void firmwarePackageDownloadsWithProgress() throws Exception {
        DeviceUpgradActivity upgrade = Robolectric.buildActivity(DeviceUpgradActivity.class).setup().get();
        cameraSeenBefore();
        upgrade.findViewById(R.id.ll_firmware_update).performClick();
        FirmwareUpdateActivity firmware = Harness.next(upgrade);
        firmware.findViewById(R.id.tv_start).performClick();
        // Next becomes enabled when the download ends; the message and 100 % progress then confirm
        // the finished state.
        Harness.waitFor(() -> firmware.findViewById(R.id.tv_next).isEnabled());

        assertEquals(firmware.getString(R.string.next2), ((TextView) firmware.findViewById(R.id.tv_pb_msg)).getText().toString());
        assertEquals(100, ((ProgressBar) firmware.findViewById(R.id.pb)).getProgress());
        // The saved file keeps the server's name, so later lookups in tmpDir use pkg.getName().
        File saved = new File(tmpDir(), "romDEMO_DV1104.bin");
        assertArrayEquals(Files.readAllBytes(serverPackage("romDEMO_DV1104.bin").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void downloadedPackageGoesToCameraInPartsThenSuccess() throws Exception {
        FirmwareUpdateActivity firmware = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup().get();
        cameraSeenBefore();
        File pkg = serverPackage("romDEMO_DV1104.bin"); // downloaded earlier
        // Copying the package into tmpDir makes the screen find it already downloaded, so it shows
        // a dialog with tv_update instead of downloading.
        Files.copy(pkg.toPath(), new File(tmpDir(), pkg.getName()).toPath());
        firmware.findViewById(R.id.tv_start).performClick();
        // Requiring tv_update in the dialog avoids matching any other dialog that happens to be
        // showing.
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick(); // send the one I have
        HotSpotModeActivity hotSpot = Harness.next(firmware);

        Harness.network(true); // the user joins the camera's Wi-Fi
        hotSpot.findViewById(R.id.tv_next).performClick();
        ConnectDeviceActivity connect = Harness.next(hotSpot);
        // The connect screen checks periodically, so Next is enabled only once it has seen the
        // camera's Wi-Fi.
        Harness.waitFor(() -> connect.findViewById(R.id.tv_next).isEnabled());
        connect.findViewById(R.id.tv_next).performClick();
        UpdateDataDeviceActivity upload = Harness.next(connect);

        // A rom is sent under the base name SD_CarDV.bin; once this file's length equals the
        // package's, the last part has arrived.
        File joined = new File(standIn.uploads, "SD_CarDV.bin");
        Harness.waitFor(() -> joined.length() == pkg.length());
        assertArrayEquals(Files.readAllBytes(pkg.toPath()), Files.readAllBytes(joined.toPath()));
        // afterUpload waits for the intent the send screen starts, and the success screen is built
        // from it.
        UpdataDeviceSuccessActivity success = Robolectric.buildActivity(UpdataDeviceSuccessActivity.class, afterUpload(upload)).setup().get();
        // V104 matches the version code in the package name romDEMO_DV1104.bin.
        assertTrue(Harness.texts(success.getWindow().getDecorView()).contains("Firmware version: V104"));
        success.findViewById(R.id.tv_sure).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** A failed download leaves no file and turns cancel into retry, which offers to download again. */
    @Test
    public void failedDownloadOffersRetry() throws Exception {
        FirmwareUpdateActivity firmware = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup().get();
        cameraSeenBefore();
        File pkg = serverPackage("romDEMO_DV1104.bin"), away = new File(standIn.root, "away.bin");
        // Moving the server file aside makes the download fail; the assertion catches a rename
        // that did nothing.
        assertTrue(pkg.renameTo(away)); // the server lacks the package for now
        firmware.findViewById(R.id.tv_start).performClick();
        TextView cancel = firmware.findViewById(R.id.tv_cancel);
        // Cancel's text turning into retry1 is the visible sign that the download failed.
        Harness.waitFor(() -> cancel.getText().toString().equals(firmware.getString(R.string.retry1)));
        // No partial file may remain under the package's name after the failure.
        assertFalse(new File(tmpDir(), pkg.getName()).exists());

        assertTrue(away.renameTo(pkg));
        cancel.performClick();
        // With the file back in place, retry opens a dialog whose tv_download starts the download
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        Harness.waitFor(() -> firmware.findViewById(R.id.tv_next).isEnabled());
        // Only the length is compared here; the byte-for-byte check is in the first test.
        assertEquals(pkg.length(), new File(tmpDir(), pkg.getName()).length());
    }

    /** The radar screen's retry is a download like the first: its Cancel asks to cancel it. */
    @Test
    public void radarRetryCancelAsksToCancel() throws Exception {
        RadarUpdateActivity radar = Robolectric.buildActivity(RadarUpdateActivity.class).setup().get();
        cameraSeenBefore();
        // Same failure setup as the firmware test, but for the radar package radarDEMO_DV16.bin.
        File pkg = serverPackage("radarDEMO_DV16.bin"), away = new File(standIn.root, "away.bin");
        assertTrue(pkg.renameTo(away));
        radar.findViewById(R.id.tv_start).performClick();
        TextView cancel = radar.findViewById(R.id.tv_cancel);
        Harness.waitFor(() -> cancel.getText().toString().equals(radar.getString(R.string.retry1)));

        assertTrue(away.renameTo(pkg));
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        File saved = new File(tmpDir(), pkg.getName());
        // The wait is bounded to at most 750 × 20 ms = 15 s and ends early once the saved file
        // reaches full size.
        for (int i = 0; i < 750 && saved.length() < pkg.length(); i++) Thread.sleep(20); // the screen still shows it running
        cancel.performClick();
        // The latest dialog must now ask to confirm cancelling, as during a first download, rather
        // than offer another retry.
        assertTrue(Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(radar.getString(R.string.sure_cancel_downloading_file)));
    }

    /**
     * The send screen looks for rom/data/radar + brand + version code, .zip for the 8629 brands (the
     * other four names are the packages the tests above and below send).
     */
    @Test
    public void packageNameFollowsTypeAndBrand() {
        // getFileName builds the name from the cached config and brand plus the type extra.
        CacheUtils.setString("config", CONFIG);
        // Each case gives brand, type and expected name; e.g. type 2 takes dataRomVersionCode 13
        // and yields data + K8629S + 13 + .zip.
        String[][] cases = {{"K8629S", "2", "dataK8629S13.zip"}, {"K8629S", "3", "radarK8629S6.zip"}};
        for (String[] c : cases) {
            CacheUtils.setString("brand", c[0]);
            Intent intent = new Intent(Harness.app(), UpdateDataDeviceActivity.class).putExtra("type", Integer.parseInt(c[1]));
            assertEquals(c[2], Robolectric.buildActivity(UpdateDataDeviceActivity.class, intent).setup().get().getFileName());
        }
    }

    /**
     * Parts are named by type (SD_CarDV.bin, edogdata.bin, the radar file's server name) plus a
     * three-digit index, the last one ending in "end"; an 8629 brand sends the package whole.
     */
    @Test
    public void partsAreNamedByTypeAndIndex() throws Exception {
        Harness.network(true);
        CacheUtils.setString("config", CONFIG);
        CacheUtils.setString("radaFileName", "radar_v6.bin");
        CacheUtils.setString("brand", "DEMO_DV1");
        // The parts carry indexes 000 to 010, the last named edogdata.bin010end.
        byte[] data = send(2, "dataDEMO_DV113.bin", 11 * 99 * 1024); // exactly eleven parts
        // 5000 bytes fit in one part, so the only part carries both index 000 and the end mark.
        byte[] radar = send(3, "radarDEMO_DV16.bin", 5000);
        CacheUtils.setString("brand", "K8629S");
        // For K8629S the rom goes whole under its package name, with no index suffix.
        byte[] rom = send(1, "romK8629S104.zip", 150 * 1024);
        // send() does not wait for a type-1 send, so the whole rom is awaited here before the
        // uploads are listed.
        Harness.waitFor(() -> new File(standIn.uploads, "romK8629S104.zip").length() == rom.length);

        // uploads holds every part file as sent plus each joined base file; comparing TreeSets
        // ignores listing order.
        Set<String> expected = new TreeSet<>(Arrays.asList("edogdata.bin", "edogdata.bin010end",
                "radar_v6.bin", "radar_v6.bin000end", "romK8629S104.zip"));
        // Adds edogdata.bin000 through edogdata.bin009; index 010 is the end part already listed.
        for (int i = 0; i < 10; i++) expected.add("edogdata.bin00" + i);
        assertEquals(expected, new TreeSet<>(List.of(standIn.uploads.list())));
        assertArrayEquals(data, Files.readAllBytes(new File(standIn.uploads, "edogdata.bin").toPath()));
        assertArrayEquals(radar, Files.readAllBytes(new File(standIn.uploads, "radar_v6.bin").toPath()));
        assertArrayEquals(rom, Files.readAllBytes(new File(standIn.uploads, "romK8629S104.zip").toPath()));
    }

    /** A refused last part is sent again, and success follows only its 200. */
    @Test
    public void refusedLastPartIsSentAgainBeforeSuccess() throws Exception {
        Harness.network(true);
        CacheUtils.setString("config", CONFIG);
        CacheUtils.setString("brand", "DEMO_DV1");
        // 100 KiB is more than one 99 KiB part, so the file goes as 000 and 001end.
        Files.write(new File(tmpDir(), "dataDEMO_DV113.bin").toPath(), new byte[100 * 1024]); // two parts
        List<String> sent = new CopyOnWriteArrayList<>();
        HttpServer camera = Harness.cameraAnswering(ex -> {
            // ISO_8859_1 maps each byte to one char, so the multipart body can be searched as text
            // whatever the file bytes are.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            // 10 is the length of filename=" so at points to the first char of the name.
            int at = body.indexOf("filename=\"") + 10;
            String name = body.substring(at, body.indexOf('"', at));
            // Only the first arrival of an end part gets 503; every other request gets 200, and
            // sent records each request, the refused one included.
            ex.sendResponseHeaders(name.endsWith("end") && !sent.contains(name) ? 503 : 200, -1);
            sent.add(name);
            ex.close();
        });
        try {
            Intent intent = new Intent(Harness.app(), UpdateDataDeviceActivity.class).putExtra("type", 2);
            UpdateDataDeviceActivity upload = Robolectric.buildActivity(UpdateDataDeviceActivity.class, intent).setup().get();
            // Three requests are expected: the first part, the refused end part, and the resent
            // end part.
            Harness.waitFor(() -> sent.size() == 3);
            assertEquals(List.of("edogdata.bin000", "edogdata.bin001end", "edogdata.bin001end"), sent);
            // The success screen starts only after the resent end part's 200.
            assertEquals(UpdataDeviceSuccessActivity.class.getName(), afterUpload(upload).getComponent().getClassName());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            camera.stop(0);
        }
    }

    /** Start with no config cached and the update server not answering leaves each screen at its start. */
    @Test
    public void startWithoutConfigStaysAtStart() throws Exception {
        Harness.network(false);
        // The handler answers every request with 404 and no body.
        HttpServer server = Harness.cameraAnswering(ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        try {
            for (Class<? extends BaseActivity> screen : List.of(FirmwareUpdateActivity.class, DataUpdateActivity.class)) {
                BaseActivity update = Robolectric.buildActivity(screen).setup().get();
                update.findViewById(R.id.tv_start).performClick();
                // The loading overlay hiding marks the attempt as over; tv_start still being
                // visible shows the screen stayed at its start.
                Harness.waitFor(() -> update.getRtBinding().loading.getRoot().getVisibility() != View.VISIBLE);
                assertEquals(View.VISIBLE, update.findViewById(R.id.tv_start).getVisibility());
            }
        } finally {
            server.stop(0);
        }
    }

    /** A camera that refuses a package sent whole (an 8629 brand) gets no success screen. */
    @Test
    public void refusedWholePackageShowsNoSuccess() throws Exception {
        Harness.network(true);
        CacheUtils.setString("config", CONFIG);
        CacheUtils.setString("brand", "K8629S");
        // A 150 KiB zip is placed where a finished download would be.
        Files.write(new File(tmpDir(), "romK8629S104.zip").toPath(), new byte[150 * 1024]);
        List<Integer> received = new CopyOnWriteArrayList<>();
        HttpServer camera = Harness.cameraAnswering(ex -> { // other screens' polls reach it too
            // Only /action/upload bodies are counted; requests to other paths are answered but not
            // recorded.
            if (ex.getRequestURI().getPath().equals("/action/upload")) received.add(ex.getRequestBody().readAllBytes().length);
            // Every request, the upload included, is answered with 500.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        try {
            Intent intent = new Intent(Harness.app(), UpdateDataDeviceActivity.class).putExtra("type", 1);
            UpdateDataDeviceActivity upload = Robolectric.buildActivity(UpdateDataDeviceActivity.class, intent).setup().get();
            Harness.waitFor(() -> received.size() == 1);
            // A further second of clock time passes before checking that no screen was started.
            Harness.pass(Duration.ofSeconds(1));
            assertNull(shadowOf(upload).getNextStartedActivity());
        } finally {
            camera.stop(0);
        }
    }

    /** The screen that the send screen starts next: success follows the camera's last 200 by three seconds. */
    private static Intent afterUpload(UpdateDataDeviceActivity upload) {
        // Each poll moves the clock 500 ms so the delay before success can pass inside the wait;
        // peek leaves the intent in place for getNextStartedActivity to take.
        Harness.waitFor(() -> {
            Harness.pass(Duration.ofMillis(500));
            return shadowOf(upload).peekNextStartedActivity() != null;
        });
        return shadowOf(upload).getNextStartedActivity();
    }

    /** Puts a package of the given size where the download leaves it and opens the send screen. */
    private byte[] send(int type, String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // The bytes vary with position and type, so a misplaced or swapped part changes the joined
        // file; e.g. i = 1000 gives 7000 + 1 + type, cast to byte.
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 7 + i / 1000 + type);
        Files.write(new File(tmpDir(), name).toPath(), bytes);
        Intent intent = new Intent(Harness.app(), UpdateDataDeviceActivity.class).putExtra("type", type);
        // setup starts the send as soon as the screen opens, so no reference to the screen is
        // kept.
        Robolectric.buildActivity(UpdateDataDeviceActivity.class, intent).setup();
        // A type-1 send is not awaited here, because a whole rom lands under its own package name
        // rather than a base name.
        if (type != 1) {
            // Base names for data and radar; the radar one is the radaFileName the caller cached.
            String base = type == 2 ? "edogdata.bin" : "radar_v6.bin";
            Harness.waitFor(() -> new File(standIn.uploads, base).length() == size);
        }
        return bytes;
    }
}
