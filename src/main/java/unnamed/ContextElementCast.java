/*
 * Useful as a safe cast: anything that is not a ContextElement, null included, yields null.
 */
package unnamed;

/** Casts to ContextElement: its argument when it is one, else null. */
public final class ContextElementCast implements Function1 {
    @Override
    public Object invoke(Object it) {
        return it instanceof ContextElement ? it : null;
    }
}
