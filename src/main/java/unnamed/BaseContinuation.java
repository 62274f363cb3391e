/*
 * Subclasses resume through invokeSuspend; completion is fixed at construction and may be null, as
 * the tests pass it.
 */
package unnamed;

/** The base of a continuation: resumes with a result and keeps the continuation to complete. */
public abstract class BaseContinuation {
    public final BaseContinuation completion;

    public BaseContinuation(BaseContinuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
