package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ViewIterator implements Iterator {
    // 0 reads elements through d1.g, any other value through d1.k
    public int mode;
    public d1 source;
    public int size;
    public boolean canRemove;
    public int index;

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext())
            throw new NoSuchElementException();
        else {
            Object element;
            switch (mode) {
            case 0:
                element = source.g(index);
                break;
            default:
                element = source.k(index);
                break;
            }
            index++;
            canRemove = true;
            return element;
        }
    }

    @Override
    public final void remove() {
        if (canRemove) {
            // Steps back onto the removed slot so the element that shifts into it is returned
            // next, and size shrinks to match.
            int removeIndex = index - 1;
            index = removeIndex;

            switch (mode) {

            default:
            case 0:
                // Both modes remove through d1.i.
                source.i(removeIndex);
                break;
            }

            this.size--;
            // A second remove() without a new next() takes the r.b branch.
            this.canRemove = false;
        }

        else
            r.b("Call next() before removing an element.");
    }

    public ViewIterator(final d1 source, int mode) {
        // size is fixed from source.g here, and only removals through this iterator adjust it
        // later.
        this(source.g);
        this.mode = mode;

        switch (mode) {
        case 1:
            this.source = source;
            break;

        case 0:
        default:

            this.source = source;
            break;

        }

    }

    public ViewIterator(final int size) {
        super();
        this.size = size;
    }

}
