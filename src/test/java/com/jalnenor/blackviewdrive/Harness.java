package com.jalnenor.blackviewdrive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import com.jalnenor.blackviewdrive.activity.MainActivity;
import com.jalnenor.blackviewdrive.factory.FragmentFactory;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.welmeza.mylibrary.main.ThreadPoolManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CameraStandIn;

/** Shared by the tests and the start runner: the stand-in, the phone's network, time passing. */
public final class Harness {
    private Harness() {}

    /** Starts the camera / update-server stand-in over a fresh folder and points HTTP at it. */
    public static CameraStandIn startStandIn() throws Exception {
        freshAppPool();
        // A new folder on every start, so files one test adds never reach another.
        File root = Files.createTempDirectory("standin").toFile();
        CameraStandIn standIn = new CameraStandIn(root);
        standIn.start();
        standIn.useAsProxy();
        return standIn;
    }

    /**
     * Robolectric keeps the app's static state from test to test, and earlier tests leave their main
     * screens open: each camera tab's hot-spot poll goes on holding a thread of the app's shared pool
     * (1 core, 10 at most, 4 waiting) until the pool refuses work. Each test starts the app afresh,
     * so it gets a fresh pool.
     */
    private static void freshAppPool() throws Exception {
        // Swaps the singleton through reflection: a new instance from the declared constructor
        // replaces the static field named instance, so this depends on that field name.
        Field instance = ThreadPoolManager.class.getDeclaredField("instance");
        Constructor<ThreadPoolManager> make = ThreadPoolManager.class.getDeclaredConstructor();
        instance.setAccessible(true);
        make.setAccessible(true);
        instance.set(null, make.newInstance());
    }

    /** Points HTTP at a camera of the test's own that answers as the handler says; stop it after. */
    public static HttpServer cameraAnswering(HttpHandler answer) throws IOException {
        // Port 0 lets the system pick a free port; backlog 0 takes the default.
        HttpServer camera = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        camera.createContext("/", answer);
        camera.start();
        // Only the proxy port changes; any proxy host already set stays.
        System.setProperty("http.proxyPort", String.valueOf(camera.getAddress().getPort()));
        return camera;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Puts the phone on the camera's Wi-Fi (a 192.72.1.x address of its own, the gateway at this
     * machine) or on an ordinary network whose internet access is validated.
     */
    public static void network(boolean onCamera) throws Exception {
        Context context = app();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // On the camera's Wi-Fi the phone's address is in 192.72.1.x; on the other network it is
        // an ordinary private one.
        shadowOf(info).setInetAddress(InetAddress.getByName(onCamera ? "192.72.1.100" : "10.0.0.23"));
        // The platform reports a named SSID in double quotes.
        shadowOf(info).setSSID(onCamera ? "\"DashCam\"" : "\"HomeWifi\"");
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // Lowest byte first: 0x7f, 0x00, 0x00, 0x01 read as 127.0.0.1.
        dhcp.gateway = 0x0100007f; // 127.0.0.1 as the platform stores it
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The camera's network never gets VALIDATED, so it looks like Wi-Fi without internet.
        if (!onCamera) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Makes the update server's config JSON for the brand name the app at the given version code. */
    public static void offerApk(CameraStandIn standIn, String brand, int versionCode) throws Exception {
        Path config = new File(standIn.server, "download_wifi_device/" + brand + "/config.json").toPath();
        // Only the first match changes, and only with exactly one space after the colon; a config
        // written without that space stays as it was. With 1221 the entry reads "apkVersionCode":
        // 1221.
        Files.writeString(config, Files.readString(config)
                .replaceFirst("\"apkVersionCode\": \\d+", "\"apkVersionCode\": " + versionCode));
    }

    /** Runs the main looper until the condition holds, letting worker threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock limit of 15 s, after which the test fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs what is posted to the main looper; the sleep gives worker threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets app time pass on the main looper (delayed posts run). */
    public static void pass(Duration d) {
        // Advances the main looper's clock by d, running every post that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Waits for the activity that the given one starts next and takes its intent. */
    public static Intent started(Activity from) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] got = {null};
        // getNextStartedActivity hands each intent out once, so it is kept when first seen.
        waitFor(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        return got[0];
    }

    /** Opens the activity that the given one starts next, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = started(from);
        try {
            // Unchecked: the caller's T must match the started class, or the caller's assignment
            // throws ClassCastException.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks a tab of the main screen (0 camera, 1 files, 2 mine) from its button; returns the tab's view. */
    public static View tab(MainActivity main, int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        main.findViewById(new int[]{R.id.rb_car, R.id.rb_folder, R.id.rb_mime}[position]).performClick();
        // The fragment's view appears only after the click has gone through the looper.
        waitFor(() -> FragmentFactory.getMainFragment(position).getView() != null);
        return FragmentFactory.getMainFragment(position).getView();
    }

    /** Opens the main screen, taps a row of one of its tabs and returns the screen the row opens. */
    public static <T extends Activity> T openRow(int tab, int row) {
        // A new main screen on every call; earlier ones stay open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, tab).findViewById(row).performClick();
        return next(main);
    }

    /** The texts a view tree shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // Null and empty texts are left out.
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
