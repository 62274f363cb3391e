package unnamed;

public final class ContinuationWrapper extends t3 {
    public lg savedLocal;
    public final b2 owner;
    public Object result;
    public int label;

    public ContinuationWrapper(b2 owner, t3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters owner.b with this object holding the result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
