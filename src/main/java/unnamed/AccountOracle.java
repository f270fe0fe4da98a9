package unnamed;

import com.google.common.base.Optional;

/** Supplies the account to use. */
public interface AccountOracle {
  /**
   * Implementations return an absent value when no account is known.
   */
  Optional getAccount();
}
