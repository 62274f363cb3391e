package unnamed;

/** The base of a continuation: resumes with a result and keeps the continuation to complete. */
public abstract class t3 {
    public final t3 completion;

    public t3(t3 completion) {
        this.completion = completion;
    }

    public abstract Object h(Object result);
}
