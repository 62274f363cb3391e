/*
 * A two-argument function whose behaviour is chosen by kind. Kind 0 joins elements into a ",
 * "-separated string, and kind 1 merges an element into a coroutine context, replacing any element
 * with the same key. Kinds 3 and 4 call plus, kinds 2 and 5 and any unknown kind return the first
 * argument, and kind 6 returns null.
 */
package unnamed;

public final class Combiner implements Function2 {
    public final int kind;

    public Combiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                String acc = (String) first;
                Element element = (Element) second;
                // These getClass calls throw NullPointerException for null arguments before any
                // work is done.
                acc.getClass();
                element.getClass();
                // The first element gets no leading separator: "" with a gives "a", and then "a"
                // with b gives "a, b".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 1:
                CoroutineContext acc2 = (CoroutineContext) first;
                Element element2 = (Element) second;
                acc2.getClass();
                element2.getClass();
                // Removing the element's own key first means an element already in the context
                // under that key is replaced rather than duplicated.
                CoroutineContext minusKey = acc2.minusKey(element2.getKey());
                InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // When nothing else remains, the element itself is the whole context, with no
                // wrapper.
                if (minusKey == empty) {
                    return element2;
                }
                ContextElement interceptor = (ContextElement) minusKey.get(interceptorKey);
                // An interceptor element that remains is kept outermost, wrapping the new element
                // and whatever else is left.
                if (interceptor != null) {
                    CoroutineContext rest = minusKey.minusKey(interceptorKey);
                    if (rest == empty) {
                        return new CombinedContext(interceptor, element2);
                    }
                    return new CombinedContext(interceptor, new CombinedContext(element2, rest));
                }
                // With no interceptor, the new element is paired directly with the remaining
                // context.
                return new CombinedContext(element2, minusKey);
            case 2:
                return first;
            case 3:
                CoroutineContext acc3 = (CoroutineContext) first;
                Element element3 = (Element) second;
                return acc3.plus(element3);
            case 4:
                CoroutineContext acc4 = (CoroutineContext) first;
                Element element4 = (Element) second;
                return acc4.plus(element4);
            case 5:
                return first;
            case 6:
                // Always yields null, and a non-null first reaches Report.unexpectedValue().
                if (first != null) {
                    Report.unexpectedValue();
                }
                return null;
            default:
                return first;
        }
    }
}
