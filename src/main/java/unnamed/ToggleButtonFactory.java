/*
 * Turns a ButtonCreator into ActionButtons. createButton asks the creator for a BaseToggleButton
 * and syncs its control with its initial state. It then wires click and long-click listeners and
 * registers the button's optional listener with the event bus, which BaseToggleButton.release
 * undoes.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ToggleButtonFactory extends ActionButtonFactory {
  private final ButtonCreator factory;

  private ToggleButtonFactory(
      Context context,
      String name,
      boolean alwaysCreate,
      UiModeController uiEvents,
      ButtonController controller,
      ButtonCreator factory) {
    super(context, uiEvents, controller, alwaysCreate, name);
    this.factory = factory;
  }

  public static ToggleButtonFactory create(
      Context context,
      boolean alwaysEnabled,
      ButtonController controller,
      UiModeController eventBus,
      String tag,
      ButtonCreator factory) {
    // The arguments are reordered for the constructor: tag becomes the name and alwaysEnabled the
    // alwaysCreate flag.
    return new ToggleButtonFactory(context, tag, alwaysEnabled, eventBus, controller, factory);
  }

  @Override
  public final ActionButton createButton(
      ActionContext control, ButtonContext stateHolder, WearableHelper componentKey) {
    // The creator's result must be a BaseToggleButton, or this cast throws ClassCastException.
    BaseToggleButton button = (BaseToggleButton)
        factory.apply(new WatchFaceSupport(control, componentKey, stateHolder));
    // Re-applies the current state so the control's checked state and label match isOn from the
    // start.
    button.setOn(button.isOn);
    ActionContext buttonControl = button.control;

    Drawable defaultIcon = button.context.getDrawable(button.getDefaultIconResId());
    buttonControl.setIcon(defaultIcon);
    buttonControl.setOnClickListener(new ButtonClickListener(button, 20));
    OnActivityLaunchClick listener = button.getListener();
    // A long press launches an activity only when the subclass supplies a listener; otherwise the
    // control's long-click listener is cleared.
    if (listener != null) {
      buttonControl.setOnLongClickListener(new ItemLongClickListener(button, listener, 0));
    } else {
      buttonControl.setOnLongClickListener(null);
    }
    if (button.button != null) {
      // The listener is given its button before it is registered and initialized.
      button.button.setToggleableButton(button);
      button.eventBus.register(button.button);
      button.button.initialize();
    }

    return button;
  }
}
