package unnamed;

/** The base of a context element, keeping its key. */
public abstract class c implements v3 {
    public final w3 e;

    public c(w3 key) {
        this.e = key;
    }

    @Override
    public w3 getKey() {
        return e;
    }
}
