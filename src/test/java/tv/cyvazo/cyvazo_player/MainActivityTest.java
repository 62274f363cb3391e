/*
 * Robolectric tests of MainActivity's "player" channel: each test sets device state through
 * shadows, sends a call as Dart would, and checks the reply, the activity's fields or the messages
 * toward Dart. The activity is built in a field initializer, so each test gets a fresh one whose
 * onCreate has already registered the channel.
 */
package tv.cyvazo.cyvazo_player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.util.Rational;
import android.view.Display;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.MethodChannel;

/**
 * PipShadow replaces Activity's setPictureInPictureParams for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.PipShadow.class)
public class MainActivityTest {
    /** Keeps the params that the activity hands to setPictureInPictureParams. */
    @Implements(Activity.class)
    public static class PipShadow extends ShadowActivity {
        /**
         * Static, so it holds the last params from any test; read it only after a call in the same
         * test has set it.
         */
        static PictureInPictureParams params;

        @Implementation
        protected void setPictureInPictureParams(PictureInPictureParams p) {
            params = p;
        }
    }

    private final MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Object send(String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        // Pairs alternating arguments: ("setPip", "aspectNum", 4) sends {aspectNum=4}; an odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) args.put((String) keyValues[i], keyValues[i + 1]);
        return app.messenger.send("player", method, args);
    }

    private void setFeature(String name) {
        // Robolectric reports a system feature as absent until a test sets it.
        shadowOf(app.getPackageManager()).setSystemFeature(name, true);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deviceInfo() {
        // Only leanback is set, so the reply must show leanback true and fireTv false.
        setFeature("android.software.leanback");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 2048;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "docs";
        picker.activityInfo.name = "Picker";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), picker);
        // Mode 1 matches the 320-wide default display, which displayWidth reports; mode 2 at 3840
        // by 2160 is the largest and supplies the maxima.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
                new Display.Mode(1, 320, 470, 60), new Display.Mode(2, 3840, 2160, 60));

        Map<String, Object> info = (Map<String, Object>) send("deviceInfo");
        assertEquals(true, info.get("leanback"));
        assertEquals(false, info.get("fireTv"));
        assertEquals(2048L, info.get("totalMem"));
        assertEquals(true, info.get("documentPicker"));
        assertEquals(Build.VERSION.SDK_INT, info.get("sdkInt"));
        assertEquals(320, info.get("displayWidth"));
        assertEquals(3840, info.get("maxDisplayWidth"));
        assertEquals(2160, info.get("maxDisplayHeight"));
    }

    @Test
    public void ipAddressesListActiveNetworkFirstOnceEach() {
        // Uses Robolectric's default networks and makes all[1] active, so its addresses must come
        // first.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network[] all = cm.getAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(all[1]));
        shadowOf(cm).setLinkProperties(all[0], link("eth0", "198.51.100.7/24", "192.0.2.5/24"));
        shadowOf(cm).setLinkProperties(all[1],
                link("wlan0", "192.0.2.5/24", "127.0.0.1/8", "169.254.1.1/16", "2001:db8::1/64"));

        assertEquals(List.of(Map.of("address", "192.0.2.5/24", "iface", "wlan0"),
                Map.of("address", "198.51.100.7/24", "iface", "eth0")), send("ipAddresses"));
    }

    private static LinkProperties link(String iface, String... addresses) {
        LinkProperties p = new LinkProperties();
        p.setInterfaceName(iface);
        for (String a : addresses) p.addLinkAddress(new LinkAddress(a));
        return p;
    }

    @Test
    public void setPipClampsTheRatioAndHandsTheFlagOn() {
        setFeature("android.software.picture_in_picture");
        // With no arguments the reply is null and the defaults hold: ratio 1778/1000 and
        // auto-enter off.
        assertNull(send("setPip"));
        assertEquals(new Rational(1778, 1000), app.aspectRatio);
        assertFalse(app.autoEnterPip);
        // 4:1 is wider than allowed and is clamped to 2390/1000; the params handed to the activity
        // carry that ratio with auto-enter on.
        send("setPip", "aspectNum", 4, "aspectDen", 1, "autoEnter", true);
        assertEquals(new Rational(2390, 1000), PipShadow.params.getAspectRatio());
        assertTrue(PipShadow.params.isAutoEnterEnabled());
        // 1:4 is clamped up to 419/1000.
        send("setPip", "aspectNum", 1, "aspectDen", 4);
        assertEquals(new Rational(419, 1000), app.aspectRatio);
        // A zero numerator falls back to the default 1778/1000 rather than a zero ratio.
        send("setPip", "aspectNum", 0, "aspectDen", 4);
        assertEquals(new Rational(1778, 1000), app.aspectRatio);
    }

    @Test
    public void leavingEntersPipOnlyWhenAutoEnterIsSet() {
        setFeature("android.software.picture_in_picture");
        // Makes Build.VERSION.SDK_INT report R, API 30, while onUserLeaveHint runs.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        // autoEnterPip is still false here, so leaving must not enter picture-in-picture.
        app.onUserLeaveHint();
        assertFalse(app.isInPictureInPictureMode());
        app.autoEnterPip = true;
        app.onUserLeaveHint();
        assertTrue(app.isInPictureInPictureMode());
    }

    @Test
    public void pipChangesAreSentToDart() {
        // The channel records outgoing calls in toDart; the flag itself must arrive as the
        // arguments.
        app.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals("pipChanged", app.messenger.toDart.get(0).method);
        assertEquals(true, app.messenger.toDart.get(0).arguments);
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // A method the handler does not know must get the NOT_IMPLEMENTED constant itself.
        assertSame(MethodChannel.NOT_IMPLEMENTED, send("seek"));
    }
}
