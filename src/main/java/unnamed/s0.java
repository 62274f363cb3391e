package unnamed;

/** The key of the dispatcher element. */
public final class s0 implements w3 {
    public static final s0 g = new s0();

    private s0() {
    }
}
