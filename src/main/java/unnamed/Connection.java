package unnamed;

/**
 * A setup session with the companion over one transport; disconnect ends it and stops the
 * transport.
 */
public interface Connection {
    void disconnect();
}
