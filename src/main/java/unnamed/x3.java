package unnamed;

/** A context: a set of elements, at most one under each key. */
public interface x3 {
    /** The element under key, or null. */
    v3 c(w3 key);

    /** This context without the element under key. */
    x3 i(w3 key);

    /** Applies operation to initial and each element in turn, innermost first. */
    Object fold(Object initial, Function2 operation);

    /** This context plus the other's elements, which replace those under the same keys. */
    default x3 l(x3 other) {
        return (x3) other.fold(this, new Combiner(1));
    }
}
