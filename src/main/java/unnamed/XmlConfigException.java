package unnamed;

/**
 * A malformed app authenticator / allowed-packages XML configuration: a missing or unexpected
 * tag or attribute, or a parser that could not be created or read.
 */
public final class XmlConfigException extends Exception {
    public XmlConfigException(String message) {
        super(message);
    }

    public XmlConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
