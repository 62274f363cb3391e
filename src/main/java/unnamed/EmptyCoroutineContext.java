/*
 * A singleton that ends context chains; CombinedContext.minusKey compares against INSTANCE by
 * identity, which the private constructor keeps unique.
 */
package unnamed;

/** The empty context. */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public Element get(Key key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return this;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // With no elements the operation never runs, so a.plus(empty) returns a itself.
        return initial;
    }
}
