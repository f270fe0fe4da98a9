// Stand-in for the internal stitch flags library's Flag (not served by any registry).
package com.google.android.libraries.stitch.flags;

/** A named boolean switch; subclasses carry the default for their kind of build. */
public abstract class Flag {
  public final String name;

  protected Flag(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
