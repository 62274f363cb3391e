/*
 * Lets a single element serve as a whole context, so one element needs no CombinedContext wrapper.
 */
package unnamed;

/** An element of a context, itself a context of one. */
public interface Element extends CoroutineContext {
    Key getKey();

    @Override
    default Element get(Key key) {
        // Keys match by identity, so two separately created keys never find each other's elements.
        return getKey() == key ? this : null;
    }

    @Override
    default CoroutineContext minusKey(Key key) {
        return getKey() == key ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
