/*
 * Implemented by Element, CombinedContext and EmptyCoroutineContext; plus needs only fold, so
 * every implementation gets it as is.
 */
package unnamed;

/** A context: a set of elements, at most one under each key. */
public interface CoroutineContext {
    /** The element under key, or null. */
    Element get(Key key);

    /** This context without the element under key. */
    CoroutineContext minusKey(Key key);

    /** Applies operation to initial and each element in turn, innermost first. */
    Object fold(Object initial, Function2 operation);

    /** This context plus the other's elements, which replace those under the same keys. */
    default CoroutineContext plus(CoroutineContext other) {
        // Folds other into this, each of other's elements applied by Combiner(1) innermost first;
        // a.plus(b).plus(a2) gives [B, A2] in the tests.
        return (CoroutineContext) other.fold(this, new Combiner(1));
    }
}
