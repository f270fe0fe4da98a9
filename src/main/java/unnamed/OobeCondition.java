package unnamed;

/** A condition an OOBE state checks before it takes a conditional transition. */
public interface OobeCondition {
    boolean matches();
}
