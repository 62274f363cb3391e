/*
 * Turns each element into text with String.valueOf, but writes "(this Collection)" for the owning
 * collection instead of calling its toString.
 */
package unnamed;

public final class CollectionFormatter implements Function1 {
    public final FormattedCollection collection;

    public CollectionFormatter(FormattedCollection collection) {
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object it) {
        return it == this.collection ? "(this Collection)" : String.valueOf(it);
    }
}
