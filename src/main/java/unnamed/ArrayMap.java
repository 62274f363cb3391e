/*
 * Keeps keys and values in two copied arrays, of which only the first size slots count, so
 * removals never touch the caller's arrays.
 */
package unnamed;

/** A map kept by index: keys and values in parallel arrays. */
public final class ArrayMap {
    private final Object[] keys;
    private final Object[] values;
    public int size;

    public ArrayMap(Object[] keys, Object[] values) {
        this.keys = keys.clone();
        this.values = values.clone();
        this.size = keys.length;
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /** Removes the entry at index; those after it shift down. */
    public Object removeAt(int index) {
        Object old = values[index];
        // Shifts size - index - 1 entries left: with size 3 and index 0, k2 and k3 move to slots 0
        // and 1.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // Clears the now-duplicate last slot, which lies past the new size.
        keys[size] = values[size] = null;
        return old;
    }
}
