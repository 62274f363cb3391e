/*
 * Tests the context algebra, Combiner cases, the parallelism limit, ContinuationWrapper,
 * ViewIterator and FormattedCollection on plain JVM types; each test gets fresh keys and elements
 * from the instance fields.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LibraryTest {
    /**
     * Named elements print their name, so context strings read like [A, B].
     */
    static final class Named extends AbstractCoroutineContextElement {
        final String name;

        Named(Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Anonymous keys are distinct objects, and a and a2 share keyA so that adding a2 tests
     * replacement.
     */
    final Key keyA = new Key() {}, keyB = new Key() {};
    final Named a = new Named(keyA, "A"), b = new Named(keyB, "B"), a2 = new Named(keyA, "A2");
    final Unconfined inPlace = new Unconfined();

    @Test
    public void contextPlusReplacesSameKeyAndKeepsDispatcherOutermost() {
        assertEquals("[A, B]", a.plus(b).toString());
        // Adding a2 under keyA drops A and puts A2 last, after B.
        assertEquals("[B, A2]", a.plus(b).plus(a2).toString());
        // Plus with the empty context on either side returns the element itself, not a new node.
        assertSame(a, EmptyCoroutineContext.INSTANCE.plus(a));
        assertSame(a, a.plus(EmptyCoroutineContext.INSTANCE));
        // The dispatcher is added first yet must stay the outermost element.
        CoroutineContext context = inPlace.plus(a).plus(b);
        assertSame(inPlace, ((CombinedContext) context).element);
        // The dispatcher answers both InterceptorKey and ContextElement.KEY, and removing it by
        // one key hides it from the other.
        assertSame(inPlace, context.get(InterceptorKey.INSTANCE));
        assertSame(inPlace, context.get(ContextElement.KEY));
        assertNull(context.minusKey(ContextElement.KEY).get(InterceptorKey.INSTANCE));
        assertSame(EmptyCoroutineContext.INSTANCE, inPlace.minusKey(InterceptorKey.INSTANCE));
        assertSame(b, context.get(keyB));
    }

    @Test
    public void combinerCases() {
        // Each case number selects one Combiner behavior; only its results for these inputs are
        // checked.
        Object last = new Object();
        assertEquals(true, new Combiner(2).invoke(true, a));
        assertSame(last, new Combiner(5).invoke(last, a));
        assertSame(last, new Combiner(9).invoke(last, a));
        assertEquals("[A, B]", new Combiner(3).invoke(a, b).toString());
        assertEquals("[A, B]", new Combiner(4).invoke(a, b).toString());
        assertNull(new Combiner(6).invoke(null, a));
        assertNull(new Combiner(6).invoke("x", a));
    }

    @Test
    public void limitedToRunsEveryBlockWithinTheLimit() throws Exception {
        assertThrows(IllegalArgumentException.class, () -> inPlace.limitedTo(0));
        ExecutorService pool = Executors.newFixedThreadPool(4);
        // Backed by a four-thread pool, so without the limit up to four blocks could overlap.
        ContextElement onPool = new ContextElement() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                pool.execute(block);
            }
        };
        ContextElement limited = onPool.limitedTo(2);
        // running counts blocks in progress; most keeps the highest count seen.
        AtomicInteger running = new AtomicInteger(), most = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                // The 5 ms sleep keeps blocks overlapping long enough for the limit to be tested.
                try { Thread.sleep(5); } catch (InterruptedException ignore) {}
                running.decrementAndGet();
                done.countDown();
            });
        }
        // All twenty blocks must finish within ten seconds; a block left in the queue fails here.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        // At no time may more than 2 blocks have run at once.
        assertTrue(most.get() <= 2);
        assertTrue(onPool.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        assertFalse(inPlace.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        List<String> ran = new ArrayList<>();
        inPlace.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add("now"));
        assertEquals(List.of("now"), ran);
        // toString is the class's simple name, @, then the identity hash in hex.
        assertEquals("Unconfined@" + Integer.toHexString(System.identityHashCode(inPlace)), inPlace.toString());
    }

    @Test
    public void continuationWrapperReentersOwnerWithResult() {
        Object[] seen = new Object[1];
        // The owner records the continuation it got and returns a fixed value.
        ContinuationWrapper wrapper = new ContinuationWrapper((arg, continuation) -> {
            seen[0] = continuation;
            return "again";
        }, null);
        // invokeSuspend stores its result, re-enters the owner with the wrapper itself and returns
        // the owner's value.
        assertEquals("again", wrapper.invokeSuspend("value"));
        assertEquals("value", wrapper.result);
        assertSame(wrapper, seen[0]);
        assertEquals(Integer.MIN_VALUE, wrapper.label);
    }

    @Test
    public void viewIteratorReadsAndRemovesThroughTheMap() {
        ArrayMap map = new ArrayMap(new Object[] {"k1", "k2", "k3"}, new Object[] {"v1", "v2", "v3"});
        // Remove before any next leaves the map as it was: no exception, size still 3.
        new ViewIterator(map, 0).remove();
        assertEquals(3, map.size);
        List<Object> values = new ArrayList<>();
        // Mode 1 yields values; mode 0 yields keys.
        new ViewIterator(map, 1).forEachRemaining(values::add);
        assertEquals(List.of("v1", "v2", "v3"), values);
        Iterator<?> keys = new ViewIterator(map, 0);
        assertEquals("k1", keys.next());
        // Removing k1 shifts k2 and k3 down; the iterator goes on at k2 without skipping it.
        keys.remove();
        assertEquals(2, map.size);
        assertEquals("k2", keys.next());
        assertEquals("k3", keys.next());
        assertFalse(keys.hasNext());
    }

    @Test
    public void collectionToStringShowsItselfAsPlaceholder() {
        List<Object> items = new ArrayList<>();
        // Views a live list, so items added afterwards still show in toString.
        FormattedCollection collection = new FormattedCollection() {
            @Override
            public Iterator<Object> iterator() {
                return items.iterator();
            }

            @Override
            public int size() {
                return items.size();
            }
        };
        items.add("a");
        // The collection holds itself; formatting must print a placeholder instead of recursing
        // forever.
        items.add(collection);
        assertEquals("[a, (this Collection)]", collection.toString());
    }
}
