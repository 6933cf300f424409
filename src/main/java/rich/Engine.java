package rich;

/**
 * A queue that takes requests and runs them.
 */
public interface Engine {
    void add(Request request);
}
