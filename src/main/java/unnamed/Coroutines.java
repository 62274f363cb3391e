/*
 * Static helpers with no state: a parallelism bound check and the identity-hash text used in
 * object labels.
 */
package unnamed;

public final class Coroutines {
    private Coroutines() {
    }

    /** Refuses a parallelism below 1. */
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /** The object's identity hash in hex. */
    public static String hexAddress(Object o) {
        // Uses the identity hash, not hashCode, so an overridden hashCode does not change the
        // text.
        return Integer.toHexString(System.identityHashCode(o));
    }
}
