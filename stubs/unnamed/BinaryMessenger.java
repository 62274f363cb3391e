package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Flutter engine's messenger: channel handlers by name, and the messages sent toward Dart. */
public final class BinaryMessenger {
    public final Map<String, Function1> handlers = new HashMap<>();
    public final List<MethodCall> toDart = new ArrayList<>();

    /** Sends a method call from the Dart side to a named channel and returns the reply. */
    public Object send(String channel, String method, Map<String, Object> arguments) {
        Function1 handler = handlers.get(channel);
        // Replies at once; Flutter's messenger replies to byte messages through a callback.
        return handler == null ? MethodChannel.NOT_IMPLEMENTED : handler.invoke(new MethodCall(method, arguments));
    }
}
