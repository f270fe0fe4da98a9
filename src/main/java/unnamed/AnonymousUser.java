package unnamed;

/** Holds anonymous user constants. */
public final class AnonymousUser {
  /**
   * A single key named "anonymous", created once when the class loads.
   */
  public static final Tag ANONYMOUS = new Tag("anonymous");
}
