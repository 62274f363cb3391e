package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
    public lg savedLocal;
    public final SuspendFunction owner;
    public Object result;
    public int label;

    public ContinuationWrapper(SuspendFunction owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters owner.invoke with this object holding the result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
