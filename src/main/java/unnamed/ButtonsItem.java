package unnamed;

/** This is a subclass of {@link ListItem} used to hold the icons of the action buttons. */
final class ButtonsItem implements ListItem {
  public final int negativeIcon;
  public final int positiveIcon;

  public ButtonsItem(int positiveIcon, int negativeIcon) {
    this.positiveIcon = positiveIcon;
    this.negativeIcon = negativeIcon;
  }

  @Override
  public final int getViewType() {
    // Type 7 has no case of its own in SpacingItemDecoration, so it falls to the default spacing
    // rules.
    return 7;
  }
}
