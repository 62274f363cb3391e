/*
 * Serves a Flutter UI over one method channel named "player". The channel answers device-info and
 * IPv4-address queries, and it stores the picture-in-picture aspect ratio and auto-enter flag sent
 * by "setPip". Those two fields are the shared state that buildPipParams reads when the params are
 * applied at once and, on API 26 to 30, when onUserLeaveHint enters PiP. Changes to PiP mode are
 * sent back to Dart on the same channel as "pipChanged". Platform calls are wrapped so that a
 * failure leaves a default or a missing map key instead of throwing to the caller.
 */
package tv.cyvazo.cyvazo_player;

import android.app.ActivityManager;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.util.Rational;
import android.view.Display;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BinaryMessenger;
import unnamed.FlutterActivity;
import unnamed.MethodCall;
import unnamed.MethodChannel;
import unnamed.Report;

public final class MainActivity extends FlutterActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Stays null until configureFlutterEngine runs, and onPictureInPictureModeChanged skips its
     * notification while it is null.
     */
    public MethodChannel eventSink;
    public MethodChannel channel;
    public BinaryMessenger messenger;

    /** Latest PiP state, read by onUserLeaveHint and buildPipParams. */
    public Rational aspectRatio = new Rational(16, 9);
    /**
     * Starts false, so there is no auto-enter until a "setPip" call passes autoEnter as true.
     */
    public boolean autoEnterPip = false;

    /** Sets up the channel that answers the Flutter UI's calls and carries PiP changes back. */
    @Override
    public void configureFlutterEngine(BinaryMessenger messenger) {
        this.messenger = messenger;
        // Both fields point at the same channel, so incoming calls and outgoing "pipChanged"
        // events use one channel name.
        eventSink = channel = new MethodChannel(messenger, "player");
        channel.setMethodCallHandler(arg -> {
            MethodCall call = (MethodCall) arg;
            // The handler's return value is the reply to Dart, and any method name not listed gets
            // MethodChannel.NOT_IMPLEMENTED.
            switch (call.method) {
                case "deviceInfo": return deviceInfo();
                case "ipAddresses": return ipAddresses();
                case "setPip":
                    Rational ratio = aspectRatioFrom(call);
                    // A null ratio comes back only from the NaN branch of aspectRatioFrom, and in
                    // that case the previous aspectRatio is kept.
                    if (ratio != null) aspectRatio = ratio;
                    // This is reset on every call: a missing, null or non-Boolean "autoEnter"
                    // turns auto-enter off.
                    autoEnterPip = Boolean.TRUE.equals(call.argument("autoEnter"));
                    if (hasFeature("android.software.picture_in_picture")) {
                        // The fields above are updated even when the feature is absent or this
                        // call throws, so buildPipParams still sees them later.
                        try { setPictureInPictureParams(buildPipParams()); } catch (Throwable ignore) {}
                    }
                    return null;
                default: return MethodChannel.NOT_IMPLEMENTED;
            }
        });
    }

    /* ─────────── helpers ─────────── */

    public static Rational aspectRatioFrom(MethodCall call) {
        Object na = call.argument("aspectNum");
        // Missing or non-numeric arguments default to 16 and 9, and longValue truncates fractions,
        // so 2.5 becomes 2.
        long num = (na instanceof Number) ? ((Number) na).longValue() : 16L;
        Object da = call.argument("aspectDen");
        long den = (da instanceof Number) ? ((Number) da).longValue() : 9L;
        // A zero or negative part skips the computation and gives 1778/1000.
        if (num <= 0 || den <= 0) return new Rational(1778, 1000);
        double ratio = (double) num / (double) den;
        // Quantise to 3 decimal places, saturating at the int range.
        double scaled = ratio * 1000.0;
        if (Double.isNaN(scaled)) {
            Report.error("Cannot round NaN value.");
            return null;
        }
        // For example, 16/9 = 1.7777… scales to 1777.78, which rounds to 1778 and gives
        // Rational(1778, 1000).
        int quantised = scaled > Integer.MAX_VALUE ? Integer.MAX_VALUE
                : scaled < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(scaled);
        // Clamp the ratio to 0.419 .. 2.39.
        if (quantised < 419)  quantised = 419;
        // For example, 1/10 scales to 100 and is raised to 419, while 4/1 scales to 4000 and is
        // cut to 2390.
        if (quantised > 2390) quantised = 2390;
        return new Rational(quantised, 1000);
    }

    // Returns basic device + runtime info: leanback, fireTv, touchscreen,
    // totalMem, isLowRamDevice, sdkInt, model, manufacturer, pip (PiP feature
    // flag), documentPicker (OPEN_DOCUMENT intent resolves on this device),
    // displayWidth/Height (active display mode) and maxDisplayWidth/Height
    // (largest supported display mode).
    @SuppressWarnings("deprecation")
    public final HashMap<String, Object> deviceInfo() {
        // totalMem stays 0 and isLowRamDevice stays false when the service is missing or its calls
        // throw.
        Object am = getSystemService(ACTIVITY_SERVICE);
        long total = 0;
        boolean lowRam = false;
        if (am instanceof ActivityManager) {
            ActivityManager ams = (ActivityManager) am;
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            try {
                ams.getMemoryInfo(mi);
                total = mi.totalMem;
            } catch (Throwable ignore) {}
            try {
                lowRam = ams.isLowRamDevice();
            } catch (Throwable ignore) {
                lowRam = false;
            }
        }

        // Every key up to documentPicker is always present, but the display keys are added only
        // when a display and its mode can be read.
        HashMap<String, Object> out = new HashMap<>();
        out.put("leanback", hasFeature("android.software.leanback"));
        out.put("fireTv", hasFeature("amazon.hardware.fire_tv"));
        out.put("touchscreen", hasFeature("android.hardware.touchscreen"));
        out.put("totalMem", total);
        out.put("isLowRamDevice", lowRam);

        out.put("sdkInt", Build.VERSION.SDK_INT);
        // Null build strings are replaced with "", so these values are never null.
        out.put("model", Build.MODEL != null ? Build.MODEL : "");
        out.put("manufacturer",
            Build.MANUFACTURER != null ? Build.MANUFACTURER : "");
        out.put("pip", hasFeature("android.software.picture_in_picture"));

        // Document picker availability.
        boolean docPicker = false;
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // This is true when any activity on the device resolves ACTION_OPEN_DOCUMENT for
            // openable content of any MIME type.
            if (intent.resolveActivity(getPackageManager()) != null) docPicker = true;
        } catch (Throwable ignore) {
            docPicker = false;
        }
        out.put("documentPicker", docPicker);

        // Display dimensions. Active (current) mode first.
        Display d = null;
        try {
            // API 30 and later use Activity.getDisplay, and older versions use the deprecated
            // WindowManager default display, which is why the method suppresses deprecation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                d = getDisplay();
            } else {
                d = getWindowManager().getDefaultDisplay();
            }
        } catch (Throwable ignore) {}
        if (d != null) {
            try {
                Display.Mode cur = d.getMode();
                out.put("displayWidth", cur.getPhysicalWidth());
                out.put("displayHeight", cur.getPhysicalHeight());
                // Now max: the largest mode the display reports as
                // supported (not the current one).
                int maxW = cur.getPhysicalWidth();
                int maxH = cur.getPhysicalHeight();
                for (Display.Mode m : d.getSupportedModes()) {
                    // Areas are compared as long so that the product can't overflow int, and the
                    // strict > keeps the first of equal-area modes; for example, 1920x1080
                    // (2,073,600) loses to 3840x2160 (8,294,400).
                    if (m.getPhysicalWidth() * (long) m.getPhysicalHeight()
                            > (long) maxW * maxH) {
                        maxW = m.getPhysicalWidth();
                        maxH = m.getPhysicalHeight();
                    }
                }
                out.put("maxDisplayWidth", maxW);
                out.put("maxDisplayHeight", maxH);
            } catch (Throwable ignore) {}
        }
        return out;
    }

    /**
     * Any exception is turned into false, so callers never have to handle a failed feature lookup.
     */
    public final boolean hasFeature(String name) {
        try {
            return getPackageManager().hasSystemFeature(name);
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Builds a list of maps with "address" and "iface" entries, one for each distinct
     * non-loopback, non-link-local IPv4 address across the active network and all other networks.
     */
    public final ArrayList<Map<String, String>> ipAddresses() {
        ArrayList<Map<String, String>> out = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();

        Object cmObj = getSystemService(CONNECTIVITY_SERVICE);
        ConnectivityManager cm = (cmObj instanceof ConnectivityManager) ? (ConnectivityManager) cmObj : null;
        // Without a ConnectivityManager the result is an empty list.
        if (cm == null) return out;

        ArrayList<LinkProperties> propsList = new ArrayList<>();
        try {
            // The active network is read first so that its addresses lead the list and win the
            // deduplication below.
            Network active = cm.getActiveNetwork();
            if (active != null) {
                LinkProperties p = cm.getLinkProperties(active);
                if (p != null) propsList.add(p);
            }
        } catch (Throwable ignore) {}

        try {
            // getAllNetworks usually repeats the active network, and those repeats are dropped by
            // the seen set.
            for (Network n : cm.getAllNetworks()) {
                LinkProperties p = cm.getLinkProperties(n);
                if (p != null) propsList.add(p);
            }
        } catch (Throwable ignore) {}

        for (LinkProperties p : propsList) {
            // A null interface name is stored as "".
            String iface = p.getInterfaceName() == null ? "" : p.getInterfaceName();
            for (LinkAddress la : p.getLinkAddresses()) {
                InetAddress addr = la.getAddress();
                if (!(addr instanceof Inet4Address)) continue;
                if (addr.isLoopbackAddress() || addr.isLinkLocalAddress()) continue;
                // The key is the host address text, then "/", then the prefix length, so the same
                // address with a different prefix counts as distinct.
                String a = addr.getHostAddress() + "/" + la.getPrefixLength();
                // seen.add returns false for a repeat, so only the first interface name for an
                // address is kept.
                if (seen.add(a)) {
                    // LinkedHashMap keeps "address" before "iface" in iteration order.
                    Map<String, String> m = new LinkedHashMap<String, String>();
                    m.put("address", a);
                    m.put("iface", iface);
                    out.add(m);
                }
            }
        }
        return out;
    }

    /* ─────────── PiP transitions ─────────── */

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (eventSink != null) {
            // Sends the new mode as a boolean with no result callback, so any reply from Dart is
            // ignored.
            eventSink.invokeMethod("pipChanged", isInPictureInPictureMode, null);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Below API 26 nothing happens, and on API 31 and later the system handles auto-enter
        // through the flag set in buildPipParams.
        if (autoEnterPip && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // API 31+ passes the flag through buildPipParams instead.
            if (hasFeature("android.software.picture_in_picture")) {
                try { enterPictureInPictureMode(buildPipParams()); } catch (Throwable ignore) {}
            }
        }
    }

    public final PictureInPictureParams buildPipParams() {
        PictureInPictureParams.Builder b = new PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio);
        // setAutoEnterEnabled exists only from API 31, so on older versions the params carry just
        // the aspect ratio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            b.setAutoEnterEnabled(autoEnterPip);
        }
        return b.build();
    }
}
