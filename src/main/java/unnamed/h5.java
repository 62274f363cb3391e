package unnamed;

public final class h5 {
    private h5() {
    }

    /** Refuses a parallelism below 1. */
    public static void a(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /** The object's identity hash in hex. */
    public static String l(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
