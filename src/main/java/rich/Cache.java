package rich;

/**
 * Cached answers. Requests here are not cached, so an entry carries nothing yet.
 */
public class Cache {
    public static class Entry {
    }
}
