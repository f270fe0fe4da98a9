/*
 * Shared state and behaviour for a quick-action toggle button. It holds the on/off flag and
 * mirrors it into its ActionContext control as checked state and label, leaving icons, titles and
 * labels to subclasses. ToggleButtonFactory builds a subclass and registers its optional listener
 * on the UiModeController, and release() later undoes that registration. The toggle controller is
 * made lazily through createController.
 */
package unnamed;

import android.content.Context;

import java.util.EnumSet;

/** Base class of the toggleable quick action buttons. */
public abstract class BaseToggleButton implements ActionButton {
  public final Context context;
  public final ActionContext control;
  public final WearableHelper componentKey;
  public boolean initialized;
  public boolean isOn;
  public boolean canToggle = true;
  public EnumSet toastModes;
  public final Shim eventLogger;
  public final UiModeController eventBus;
  public final ButtonContext stateHolder;
  public final String tag;
  public final ButtonToggleListenerBase button;
  private QuickAction controller;

  protected BaseToggleButton(
      Context context,
      ActionContext control,
      WearableHelper componentKey,
      ButtonContext stateHolder,
      Shim eventLogger,
      UiModeController eventBus,
      String tag,
      ButtonToggleListenerBase button) {
    // Both toast modes are on by default; toastModes is public and non-final, so it can be
    // replaced after construction.
    this.toastModes = EnumSet.of(ToastMode.SHOW_TOAST_ON_DISABLE, ToastMode.SHOW_TOAST_ON_ENABLE);
    this.context = context;
    this.control = control;
    this.componentKey = componentKey;
    this.eventLogger = eventLogger;
    this.eventBus = eventBus;
    this.stateHolder = stateHolder;
    this.tag = tag;
    this.button = button;
    control.setEnabled(true);
  }

  @Override
  public final void release() {
    // button may be null; ToggleButtonFactory registers it only when non-null, so this check
    // matches that.
    if (button != null) {
      eventBus.unregister(button);
      button.onDestroy();
    }
  }

  public abstract int getIconResId(boolean on);

  public abstract int getTitleResId();

  protected abstract int getLabelResId(boolean on);

  protected abstract int getDefaultIconResId();

  @Override
  public final void dumpState(IndentingPrinter p, boolean verbose) {
    p.println(tag);
    p.increaseIndent();
    control.dumpState(p, verbose);
    p.printKeyValue("buttonIsOn", isOn);
    p.printKeyValue("buttonCanToggle", canToggle);
    p.decreaseIndent();
  }

  public abstract QuickAction createController();

  /** The button's toggle controller, created on first use and kept. */
  public final QuickAction getController() {
    // Not synchronized; if createController returns null, it is called again on the next request.
    if (controller == null) {
      controller = createController();
    }
    return controller;
  }

  /** The toast text after a toggle: the label of the state the button now shows. */
  public int getToastMessageResId() {
    return getLabelResId(isOn);
  }

  /** The toast text when the button cannot toggle; none (-1) unless a button sets one. */
  public int getUnavailableMessageResId() {
    return -1;
  }

  public int getDefaultIndex() {
    return -1;
  }

  protected OnActivityLaunchClick getListener() {
    return null;
  }

  /**
   * Keeps isOn, the control's checked state and its label in step; the label comes from
   * getLabelResId for the new state, e.g. setOn(false) shows getLabelResId(false).
   */
  public final void setOn(boolean enable) {
    isOn = enable;
    control.setChecked(enable);
    ActionContext buttonControl = control;
    int resourceId = getLabelResId(enable);

    buttonControl.setLabel(context.getString(resourceId));
  }
}
