/*
 * Holds a custom media action as three strings (action, display name, icon token). It is made
 * through ActionBuilder or the three-argument constructor, and equality compares all three fields.
 */
package unnamed;

public final class CustomActionData2 {
  public String action;
  public String iconToken;
  public String name;

  public CustomActionData2() {
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the order action, name, iconToken: each hash is XOR-ed into the running
    // value, with a multiply by 1000003 between steps. A null field throws NullPointerException
    // here, and the same happens in equals.
    return ((((this.action.hashCode() ^ 1000003) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.iconToken.hashCode();
  }

  public CustomActionData2(String action, String name, String iconToken) {
    this.action = action;
    this.name = name;
    this.iconToken = iconToken;
  }

  public static ActionBuilder builder() {
    return new ActionBuilder();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof CustomActionData2) {
      CustomActionData2 customActionData = (CustomActionData2) obj;
      return this.action.equals(customActionData.action) && this.name.equals(customActionData.name) && this.iconToken.equals(customActionData.iconToken);
    }
    return false;
  }

  @Override
  public final String toString() {
    String action = this.action;
    String name = this.name;
    String iconToken = this.iconToken;
    StringBuilder sb = new StringBuilder("CustomActionData{action=");
    sb.append(action);
    sb.append(", name=");
    sb.append(name);
    sb.append(", iconToken=");
    sb.append(iconToken);
    sb.append("}");
    return sb.toString();
  }
}
