package unnamed;

/** Stand-in for the Flutter engine's channel toward Dart on a messenger under a name. */
public class ue {
    public final u0 messenger;
    public final String name;

    public ue(u0 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Hands a method call to the messenger for the Dart side; the Dart side sends no reply to callback. */
    public void a(String method, Object arguments, Object callback) {
        messenger.toDart.add(new oe(method, arguments));
    }
}
