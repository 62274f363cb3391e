package unnamed;

/** Stand-in for the Flutter engine's method channel: its handler gets each call from Dart. */
public final class gb extends ue {
    /** The reply to a method that the app does not know. */
    public static final String NOT_IMPLEMENTED = "notImplemented";

    public gb(u0 messenger, String name) {
        super(messenger, name);
    }

    public void setMethodCallHandler(ma handler) {
        messenger.handlers.put(name, handler);
    }
}
