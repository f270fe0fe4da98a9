/*
 * Named data key printed as DataKey[name]; it has no equals, so keys compare by identity.
 */
package unnamed;

public final class Tag {
  private final String name;

  public Tag(String name) {
    this.name = name;
  }

  public static Tag of(String name) {
    return new Tag(name);
  }

  @Override
  public final String toString() {
    String name = this.name;
    return "DataKey[" + name + "]";
  }
}
