package unnamed;

/** Supplies the account to use. */
public interface AccountOracle {
  /**
   * Implementations return an absent value when no account is known.
   */
  Optional2 getAccount();
}
