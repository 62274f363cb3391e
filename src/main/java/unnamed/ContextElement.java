package unnamed;

/**
 * Context element registered under the interceptor key that runs blocks through
 * {@link #dispatch}.
 */
public abstract class ContextElement extends AbstractCoroutineContextElement implements Element {

    /**
     * A SubtypeKey on the interceptor key, so lookups through KEY can match elements of this type.
     */
    public static final SubtypeKey KEY=new SubtypeKey(InterceptorKey.INSTANCE,new ContextElementCast());


    public ContextElement() {
        super(InterceptorKey.INSTANCE);
    }

    /* true unless this is Unconfined */
    public boolean isDispatchNeeded(final CoroutineContext context) {
        return !(this instanceof Unconfined);
    }

    /* dispatch execution of [block] for [context] */
    public abstract void dispatch(CoroutineContext context, Runnable block);

    public ContextElement limitedTo(int parallelism) {
        Coroutines.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    @Override
    public final Element get(final Key lookup) {
        lookup.getClass();
        if (lookup instanceof SubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) lookup;
            if ((key == subtypeKey) || (subtypeKey.baseKey == key)) {
                return subtypeKey.tryCast(this);
            }
        } else if (InterceptorKey.INSTANCE == lookup) {
            return this;
        }
        return null;
    }


    @Override
    public final CoroutineContext minusKey(final Key lookup) {
        CoroutineContext ret = this;
        lookup.getClass();
        if (lookup instanceof SubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) lookup;
            if ((key == subtypeKey) || (subtypeKey.baseKey == key)) {
                if (subtypeKey.tryCast(this) != null) {
                    ret = EmptyCoroutineContext.INSTANCE;
                }
            }
        } else if (InterceptorKey.INSTANCE == lookup) {
            ret = EmptyCoroutineContext.INSTANCE;
        }
        return ret;
    }

    @Override
    public String toString() {
        // The class name plus its hex address, e.g. "Foo@" followed by that value.
        return getClass().getSimpleName() + '@' + Coroutines.hexAddress(this);

    }
}
