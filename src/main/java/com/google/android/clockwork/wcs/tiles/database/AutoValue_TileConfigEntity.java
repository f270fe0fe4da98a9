/*
 * Immutable value for one tile config row: id, package name, class name and index. The constructor
 * rejects null names, and equals, hashCode and toString all read the same four fields. So two
 * instances with equal fields compare equal and hash alike, and either one can stand for the other
 * as a map or set key.
 */
package com.google.android.clockwork.wcs.tiles.database;

final class AutoValue_TileConfigEntity extends TileConfigEntity {

  private final String className;

  private final int id;

  private final int index;

  private final String packageName;

  public AutoValue_TileConfigEntity(int id, String packageName, String className, int index) {
    this.id = id;
    // After these checks both String fields are non-null, which lets hashCode and equals
    // dereference them without guards.
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    if (className == null) {
      throw new NullPointerException("Null className");
    }
    this.className = className;
    this.index = index;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in turn by multiplying by 1000003 and then XORing the field's hash, so
    // order matters: id 1 with index 0 hashes differently from id 0 with index 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    h$ *= 1000003;
    h$ ^= className.hashCode();
    h$ *= 1000003;
    h$ ^= index;
    return h$;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TileConfigEntity and compares it through its getters, not only instances of this
    // class.
    if (o instanceof TileConfigEntity) {
      TileConfigEntity that = (TileConfigEntity) o;
      return (this.id == that.getId())
           && (this.packageName.equals(that.getPackageName()))
           && (this.className.equals(that.getClassName()))
           && (this.index == that.getIndex());
    }
    return false;
  }

  @Override
  public final String getClassName() {
    return className;
  }

  @Override
  public final int getId() {
    return id;
  }

  @Override
  public final int getIndex() {
    return index;
  }

  @Override
  public final String getPackageName() {
    return packageName;
  }

  @Override
  public final String toString() {
    return "TileConfigEntity{"
        + "id=" + id + ", "
        + "packageName=" + packageName + ", "
        + "className=" + className + ", "
        + "index=" + index
        + "}";
  }

}
