package unnamed;

/** An element of a context, itself a context of one. */
public interface v3 extends x3 {
    w3 getKey();

    @Override
    default v3 c(w3 key) {
        return getKey() == key ? this : null;
    }

    @Override
    default x3 i(w3 key) {
        return getKey() == key ? k6.e : this;
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
