package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ViewIterator implements Iterator {
    // 0 reads keys through ArrayMap.keyAt, any other mode values through ArrayMap.valueAt
    public int mode;
    public ArrayMap source;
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
                element = source.keyAt(index);
                break;
            default:
                element = source.valueAt(index);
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

            // Both modes remove through ArrayMap.removeAt.
            source.removeAt(removeIndex);

            this.size--;
            // A second remove() without a new next() takes the Report.illegalState branch.
            this.canRemove = false;
        }

        else
            Report.illegalState("Call next() before removing an element.");
    }

    public ViewIterator(final ArrayMap source, int mode) {
        // size is fixed from source.size here, and only removals through this iterator adjust it
        // later.
        this(source.size);
        this.mode = mode;
        this.source = source;
    }

    public ViewIterator(final int size) {
        super();
        this.size = size;
    }

}
