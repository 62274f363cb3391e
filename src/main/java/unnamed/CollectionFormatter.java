package unnamed;

public final class CollectionFormatter implements ma {
    public final g collection;

    public CollectionFormatter(g collection) {
        this.collection = collection;
    }

    @Override // unnamed.ma
    public final Object e(Object it) {
        // Prints a placeholder for the collection itself instead of formatting it inside its own
        // output.
        return it == this.collection ? "(this Collection)" : String.valueOf(it);
    }
}
