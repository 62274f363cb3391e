package unnamed;

/** A map kept by index: keys and values in parallel arrays. */
public final class d1 {
    private final Object[] keys;
    private final Object[] values;
    public int g;

    public d1(Object[] keys, Object[] values) {
        this.keys = keys.clone();
        this.values = values.clone();
        this.g = keys.length;
    }

    public Object g(int index) {
        return keys[index];
    }

    public Object k(int index) {
        return values[index];
    }

    /** Removes the entry at index; those after it shift down. */
    public Object i(int index) {
        Object old = values[index];
        System.arraycopy(keys, index + 1, keys, index, g - index - 1);
        System.arraycopy(values, index + 1, values, index, g - index - 1);
        g--;
        keys[g] = values[g] = null;
        return old;
    }
}
