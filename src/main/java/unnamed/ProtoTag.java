package unnamed;

/**
 * Marks the constant tag objects that proto code compares by identity.
 */
public interface ProtoTag {
}
