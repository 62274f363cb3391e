package unnamed;

/**
 * Stand-in for the Flutter engine's method channel on a messenger under a name: its handler gets
 * each call from Dart, and invokeMethod sends one toward Dart.
 */
public final class MethodChannel {
    /** The reply to a method that the app does not know. */
    public static final String NOT_IMPLEMENTED = "notImplemented";

    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(Function1 handler) {
        messenger.handlers.put(name, handler);
    }

    /** Hands a method call to the messenger for the Dart side; the Dart side sends no reply to callback. */
    public void invokeMethod(String method, Object arguments, Object callback) {
        // Only records the call; Flutter also reports Dart's reply to callback.
        messenger.toDart.add(new MethodCall(method, arguments));
    }
}
