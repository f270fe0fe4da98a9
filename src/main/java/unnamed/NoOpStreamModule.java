package unnamed;

/** The stream session configuration that adds nothing, for streams shown outside the tray (the HUN overlay). */
public enum NoOpStreamModule implements SessionConfig {
    INSTANCE
}
