/*
 * ContinuationWrapper calls it with itself as the continuation, as the tests show.
 */
package unnamed;

/** The owner of a suspending method that a continuation re-enters. */
public interface SuspendFunction {
    Object invoke(Object arg, BaseContinuation continuation);
}
