package unnamed;

/** A function of one argument. */
public interface ma {
    Object e(Object it);
}
