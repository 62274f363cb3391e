package unnamed;

public interface xk {
}
