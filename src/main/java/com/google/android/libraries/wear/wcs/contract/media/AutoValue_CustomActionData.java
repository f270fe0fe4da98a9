/*
 * Immutable CustomActionData holding three strings fixed at construction; since the constructor
 * rejects nulls, equals and hashCode use the fields without null checks.
 */
package com.google.android.libraries.wear.wcs.contract.media;

final class AutoValue_CustomActionData extends CustomActionData {

  private final String action;
  private final String name;
  private final String iconToken;

  public AutoValue_CustomActionData(
      String action,
      String name,
      String iconToken) {
    // Checks run in argument order, so with several nulls the exception names the first.
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (iconToken == null) {
      throw new NullPointerException("Null iconToken");
    }
    this.iconToken = iconToken;
  }

  @Override
  public String action() {
    return action;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String iconToken() {
    return iconToken;
  }

  @Override
  public String toString() {
    return "CustomActionData{"
        + "action=" + action + ", "
        + "name=" + name + ", "
        + "iconToken=" + iconToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CustomActionData and compares through its accessors, not only this class.
    if (o instanceof CustomActionData) {
      CustomActionData that = (CustomActionData) o;
      return this.action.equals(that.action())
          && this.name.equals(that.name())
          && this.iconToken.equals(that.iconToken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiply by 1000003 and then XOR in that field's hash, which keeps hashCode
    // consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= action.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= iconToken.hashCode();
    return h;
  }

}
