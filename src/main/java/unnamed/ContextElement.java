package unnamed;

/**
 * Context element registered under the s0.g key that runs blocks through
 * {@link #dispatch}.
 */
public abstract class ContextElement extends c implements v3 {

    /**
     * A z3 keyed by s0.g, so lookups through EMPTY can match elements of this type.
     */
    public static final z3 EMPTY=new z3(s0.g,new y3());


    public ContextElement() {
        super(s0.g);
    }

    /* true unless this is a cl */
    public boolean isDispatchNeeded(final x3 context) {
        return !(this instanceof cl);
    }

    /* dispatch execution of [block] for [context] */
    public abstract void dispatch(x3 context, Runnable block);

    public ContextElement limitedTo(int parallelism) {
        h5.a(parallelism);
        return new td(this, parallelism);
    }

    @Override
    public final v3 c(final w3 e) {
        e.getClass();
        if (e instanceof z3) {
            z3 bc = (z3) e;
            w3 key = this.e;
            if ((key == bc) || (bc.f == key)) {

                final v3 element = bc.a(this);
                if (element != null) {
                    return element;
                } else {
                    return null;
                }
            }
        } else {
            final w3 tr = s0.g;
            if (tr == e) {
                return this;
            }
        }
        return null;
    }


    @Override
    public final x3 i(final w3 e) {
        x3 ret = this;
        e.getClass();
        if (e instanceof z3) {
            z3 bc = (z3) e;
            w3 key = this.e;
            if ((key == bc) || (bc.f == key)) {
                final v3 element = bc.a(this);
                if (element != null) {
                    ret = k6.e;
                }
            }
        } else {
            final w3 tr = s0.g;
            if (tr == e) {
                ret = k6.e;
            }

        }
        return ret;
    }

    @Override
    public String toString() {
        // The class name plus h5.l(this), e.g. "Foo@" followed by that value.
        return getClass().getSimpleName() + '@' + h5.l(this);

    }
}
