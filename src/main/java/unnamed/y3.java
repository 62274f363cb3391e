package unnamed;

/** Casts to ContextElement: its argument when it is one, else null. */
public final class y3 implements ma {
    @Override
    public Object e(Object it) {
        return it instanceof ContextElement ? it : null;
    }
}
