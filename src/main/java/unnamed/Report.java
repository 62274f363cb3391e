/*
 * Static reporting helpers; every message goes through error, so changing it changes every report.
 */
package unnamed;

/** Reports what is wrong on the standard error stream; the caller goes on. */
public final class Report {
    private Report() {
    }

    public static void unexpectedValue() {
        error("Unexpected non-null value.");
    }

    public static void illegalState(String message) {
        error(message);
    }

    public static void error(String message) {
        System.err.println(message);
    }
}
