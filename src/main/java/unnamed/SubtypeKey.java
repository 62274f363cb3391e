/*
 * Pairs a base key with a cast function; tryCast returns null when safeCast rejects the element
 * and throws ClassCastException if safeCast returns a non-Element.
 */
package unnamed;

/** A key for a base key and its sub-types. */
public final class SubtypeKey implements Key {
    public final Key baseKey;
    public final Function1 safeCast;

    public SubtypeKey(Key baseKey, Function1 safeCast) {
        this.baseKey = baseKey;
        this.safeCast = safeCast;
    }

    /** The element as this key's type, or null. */
    public Element tryCast(Element element) {
        return (Element) safeCast.invoke(element);
    }
}
