package unnamed;

/**
 * An enum whose constants carry a fixed wire number.
 */
public interface NumberedEnum {
    int getNumber();
}
