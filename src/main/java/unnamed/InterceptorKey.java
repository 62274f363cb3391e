/*
 * A singleton: with a private constructor, only INSTANCE can match this key in lookups.
 */
package unnamed;

/** The key of the dispatcher element. */
public final class InterceptorKey implements Key {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    private InterceptorKey() {
    }
}
