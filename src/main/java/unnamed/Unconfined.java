/*
 * Runs the block on the calling thread before dispatch returns, so nothing is queued.
 */
package unnamed;

/** A dispatcher that runs each block in place. */
public final class Unconfined extends ContextElement {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        block.run();
    }
}
