package unnamed;

/**
 * Turns a stored flag value into its typed form; failures surface as kcp or unchecked exceptions.
 */
public interface Parser {
    Object parse(Object obj) throws kcp;
}
