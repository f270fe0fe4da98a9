/*
 * Immutable value holding a custom action's action string, name and icon token, none of which may
 * be null. Equality and hashing cover all three, in the order action, name, iconToken.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

final class AutoValue_CustomActionData extends CustomActionData {
  private final String action;
  private final String iconToken;
  private final String name;

  /**
   * Arguments come in the order action, name, iconToken, unlike the field declarations; the first
   * null among them throws NullPointerException naming it.
   */
  public AutoValue_CustomActionData(String action, String name, String iconToken) {
    if (action == null) {
      throw new NullPointerException("Null action");
    } else {
      this.action = action;
      if (name == null) {
        throw new NullPointerException("Null name");
      } else {
        this.name = name;
        if (iconToken == null) {
          throw new NullPointerException("Null iconToken");
        } else {
          this.iconToken = iconToken;
        }
      }
    }
  }

  @Override
  public String action() {
    return this.action;
  }

  @Override
  public String iconToken() {
    return this.iconToken;
  }

  @Override
  public String name() {
    return this.name;
  }

  @Override
  public String toString() {
    return "CustomActionData{action=" + this.action + ", name=" + this.name + ", iconToken=" + this.iconToken + "}";
  }

  /**
   * Accepts any CustomActionData and compares it through its accessors, so an instance of another
   * subclass with equal strings counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      boolean result;
      if (o instanceof CustomActionData) {
        CustomActionData that = (CustomActionData)o;
        if (this.action.equals(that.action()) && this.name.equals(that.name()) && this.iconToken.equals(that.iconToken())) {
          result = true;
          return result;
        }
      }

      result = false;
      return result;
    }
  }

  /**
   * Starts from 1000003; each string's hash is XORed in and then multiplied by 1000003, except
   * iconToken, which is only XORed.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003;
    h = (h ^ this.action.hashCode()) * 1000003;
    h = (h ^ this.name.hashCode()) * 1000003;
    return h ^ this.iconToken.hashCode();
  }
}
