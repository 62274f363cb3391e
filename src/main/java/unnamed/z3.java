package unnamed;

/** A key for a base key and its sub-types. */
public final class z3 implements w3 {
    public final w3 f;
    public final Function1 safeCast;

    public z3(w3 baseKey, Function1 safeCast) {
        this.f = baseKey;
        this.safeCast = safeCast;
    }

    /** The element as this key's type, or null. */
    public v3 a(v3 element) {
        return (v3) safeCast.invoke(element);
    }
}
