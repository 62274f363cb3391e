/*
 * Subclasses supply iterator and size; toString walks the iterator once, passing each element
 * through a CollectionFormatter bound to this collection.
 */
package unnamed;

import java.util.AbstractCollection;

/** A collection whose toString joins its elements as "[a, b]", itself shown as "(this Collection)". */
public abstract class FormattedCollection extends AbstractCollection<Object> {
    @Override
    public String toString() {
        Function1 format = new CollectionFormatter(this);
        StringBuilder out = new StringBuilder("[");
        for (Object element : this) {
            // A length above 1 means an element was already written, so the separator goes only
            // between elements.
            if (out.length() > 1) out.append(", ");
            out.append(format.invoke(element));
        }
        return out.append(']').toString();
    }
}
