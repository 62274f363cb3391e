package unnamed;

/** A function of two arguments. */
public interface qa {
    Object d(Object first, Object second);
}
