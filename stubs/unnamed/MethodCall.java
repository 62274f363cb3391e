package unnamed;

import java.util.Map;

/** Stand-in for the Flutter engine's method call: its method name and arguments. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, null when absent. */
    public Object argument(String key) {
        // Non-map arguments give null here; Flutter's argument throws instead.
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
