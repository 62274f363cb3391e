package unnamed;

/** The owner of a suspending method that a continuation re-enters. */
public interface b2 {
    Object b(Object arg, t3 continuation);
}
