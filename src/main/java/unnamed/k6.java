package unnamed;

/** The empty context. */
public final class k6 implements x3 {
    public static final k6 e = new k6();

    private k6() {
    }

    @Override
    public v3 c(w3 key) {
        return null;
    }

    @Override
    public x3 i(w3 key) {
        return this;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }
}
