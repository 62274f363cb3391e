/*
 * Gives each context element a fixed key, which Element's get and minusKey compare by identity.
 */
package unnamed;

/** The base of a context element, keeping its key. */
public abstract class AbstractCoroutineContextElement implements Element {
    public final Key key;

    public AbstractCoroutineContextElement(Key key) {
        this.key = key;
    }

    @Override
    public Key getKey() {
        return key;
    }
}
