package unnamed;

/** A context of an element and the rest, the element outermost. */
public final class b3 implements x3 {
    public final v3 element;
    public final x3 rest;

    public b3(v3 element, x3 rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public v3 c(w3 key) {
        v3 found = element.c(key);
        return found != null ? found : rest.c(key);
    }

    @Override
    public x3 i(w3 key) {
        if (element.c(key) != null) return rest;
        x3 newRest = rest.i(key);
        if (newRest == rest) return this;
        return newRest == k6.e ? element : new b3(element, newRest);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(rest.fold(initial, operation), element);
    }

    @Override
    public String toString() {
        return "[" + fold("", new Combiner(0)) + "]";
    }
}
