package unnamed;

/** Configuration of the session a stream controller is created for (the factory only requires one). */
public interface SessionConfig {
}
