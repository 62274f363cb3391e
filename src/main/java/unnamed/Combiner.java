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
                v3 element = (v3) second;
                // The getClass() calls throw NullPointerException on null arguments.
                acc.getClass();
                element.getClass();
                // An empty accumulator gets no separator: "" then A gives "A", then B gives "A,
                // B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 1:
                x3 acc2 = (x3) first;
                v3 element2 = (v3) second;
                acc2.getClass();
                element2.getClass();
                // The element's key is removed first, so a same-keyed entry is replaced, not
                // duplicated.
                x3 minusKey = acc2.i(element2.getKey());
                s0 interceptorKey = s0.g;
                k6 empty = k6.e;
                if (minusKey == empty) {
                    return element2;
                }
                ContextElement interceptor = (ContextElement) minusKey.c(interceptorKey);
                // An s0.g element that remains is kept outermost, wrapping the new element and
                // whatever else is left.
                if (interceptor != null) {
                    x3 rest = minusKey.i(interceptorKey);
                    if (rest == empty) {
                        return new b3(interceptor, element2);
                    }
                    return new b3(interceptor, new b3(element2, rest));
                }
                return new b3(element2, minusKey);
            case 2:
                // Cases 2, 5 and the default return first unchanged and ignore second.
                Boolean result = (Boolean) first;
                result.booleanValue();
                v3 element6 = (v3) second;
                return result;
            case 3:
                x3 acc3 = (x3) first;
                v3 element3 = (v3) second;
                return acc3.l(element3);
            case 4:
                x3 acc4 = (x3) first;
                v3 element4 = (v3) second;
                return acc4.l(element4);
            case 5:
                v3 element5 = (v3) second;
                return first;
            case 6:
                // Always yields null, and a non-null first reaches r.a().
                if (first == null) {
                    v3 element7 = (v3) second;
                } else {
                    r.a();
                }
                return null;
            default:
                xk last = (xk) first;
                v3 element8 = (v3) second;
                return last;
        }
    }
}
