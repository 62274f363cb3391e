/*
 * dispatch queues each block and starts a drainer on the underlying dispatcher only while fewer
 * than parallelism drainers run; each drainer takes blocks from the queue until it finds it empty.
 * running counts live drainers and, like the queue, is read and written only under the queue's
 * lock.
 */
package unnamed;

import java.util.ArrayDeque;

/** Runs blocks through a dispatcher, never more than parallelism at once, the rest queued in order. */
public final class LimitedDispatcher extends ContextElement {
    public final ContextElement dispatcher;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedDispatcher(ContextElement dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            // An active drainer will reach this block, so no new one starts.
            if (running >= parallelism) return;
            running++;
        }
        // Called outside the lock so other dispatch calls are not held while the dispatcher
        // schedules the drainer or, as Unconfined does, runs it in place.
        dispatcher.dispatch(context, this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    // Decremented under the same lock as the empty check, so a block queued just
                    // after is either polled here or finds a free slot and starts a new drainer.
                    running--;
                    return;
                }
            }
            // Blocks run outside the lock, letting other drainers poll and callers enqueue
            // meanwhile.
            next.run();
        }
    }
}
