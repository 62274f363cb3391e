/*
 * Stores a context as a chain whose head is element and tail rest; get and minusKey search from
 * the head, fold works from the tail outward.
 */
package unnamed;

/** A context of an element and the rest, the element outermost. */
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext rest;

    public CombinedContext(Element element, CoroutineContext rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public Element get(Key key) {
        Element found = element.get(key);
        return found != null ? found : rest.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        // A matching head is dropped and rest returned whole, since each key occurs at most once.
        if (element.get(key) != null) return rest;
        CoroutineContext newRest = rest.minusKey(key);
        // Rest was unchanged, so this node is reused instead of copied.
        if (newRest == rest) return this;
        // A lone remaining element stands by itself rather than paired with the empty context.
        return newRest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, newRest);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // Rest is folded first, so the head element is the operation's last input.
        return operation.invoke(rest.fold(initial, operation), element);
    }

    @Override
    public String toString() {
        // Combiner(0) joins the elements with commas, giving strings like [A, B] in the tests.
        return "[" + fold("", new Combiner(0)) + "]";
    }
}
