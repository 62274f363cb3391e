package unnamed;

/** Reports what is wrong on the standard error stream; the caller goes on. */
public final class r {
    private r() {
    }

    public static void a() {
        l("Unexpected non-null value.");
    }

    public static void b(String message) {
        l(message);
    }

    public static void l(String message) {
        System.err.println(message);
    }
}
