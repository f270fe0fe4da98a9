package unnamed;

/**
 * Where a preference is shown: the fragment told of its changes when the preference has no change
 * listener of its own.
 */
public final class PreferenceHost {
  public BasePreferenceFragment fragment;
}
