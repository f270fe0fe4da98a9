package unnamed;

/**
 * Holds the quick actions tray module for the retail five-finger gesture: the tray's root layout
 * keeps it, and the gesture opens the settings through the module (split from MultiTargetHolder,
 * whose QuickActionsModule meaning it was).
 */
public final class QuickActionsModuleHolder {
  public Object a;

  public QuickActionsModuleHolder(QuickActionsModule module) {
    this.a = module;
  }
}
