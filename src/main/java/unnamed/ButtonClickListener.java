/*
 * A single click listener that dispatches on an int kind to act on a stored target. Depending on
 * the kind, it closes an activity, expands text, opens a calendar event, starts contact search,
 * shows a contact toast, or adds a contact complication. Any other kind toggles a
 * BaseToggleButton. The constructors only differ in the declared target type.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.sysui.experiences.calendar.ui.ExpandableTextView;
import com.google.android.clockwork.sysui.experiences.calendar.ui.SingleEventView;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class ButtonClickListener implements View.OnClickListener {
  /**
   * Selects the case in onClick. The target must be the type that case casts to, or the click
   * throws ClassCastException. The constructors do not check that kind and target match.
   */
  private final int kind;
  public final Object target;

  @Override
  public final void onClick(View view) {
    // Kinds 4 to 9 have their own cases (0 to 2, the remote input option buttons, are
    // RemoteInputOptionClickListener; 3, the weather action button, is WeatherActionClickListener;
    // 5, 18 and 19, the watch face picker's, are FacePickerClickListener; 10 to 14, 16 and 17 are
    // in ButtonClickListenerOrphans; 15, the tile chooser's row, is TileRowClickListener). Every other value is treated as a BaseToggleButton click.
    switch (this.kind) {
      case 4:
        ((IconDetailActivity) this.target).finish();
        return;
      case 6:
        ((ExpandableTextView) this.target).toggleExpanded();
        return;
      // Does nothing unless the view has both an ambient controller and an event. The controller's
      // a field is cast to AgendaController, whose context launches the calendar intent built from
      // the event.
      case 7: {
        SingleEventView eventView = (SingleEventView) this.target;
        MultiTargetHolder controller = eventView.ambientController;
        if (controller != null) {
          EventInstance event = eventView.eventInstance;
          if (event != null) {
            Object agenda = controller.a;
            LogUtil.debugFormat("AgendaController", "Event selected: %s", event);
            ((AgendaController) agenda).context.startActivity(WearUtils.buildCalendarIntent(event));
          }
        }
        return;
      }
      case 8: {
        Object target = this.target;
        LogUtil.debugLoggable("Contacts", "onSearchButtonPressed");
        // The presenter's view holds the ContactsActivity2 in its a field. That activity supplies
        // the string resource passed to startTextInput.
        MultiTargetHolder presenterView = ((ContactsActivity2) target).controller.view;
        presenterView.startTextInput(((ContactsActivity2) presenterView.a).getString(2132017493), 1, false, false, 1);
        return;
      }
      case 10:
        // A tap on a row of the open contact's method list.
        ((ContactMethodItem) this.target).addContactComplication();
        return;
      case 9: {
        ContactsPresenter presenter = ((ContactMethodsDrawer) this.target).host.controller;
        // Throws IllegalStateException when no contact is set on the presenter, so this kind must
        // only be reachable while a contact is open.
        Preconditions.checkState(presenter.contact != null);
        MultiTargetHolder presenterView = presenter.view;
        new TileWrapper(((ContactsActivity2) presenterView.a).getApplicationContext(), (byte[]) null, (char[]) null, (byte[]) null)
            .showToast(((ContactsActivity2) presenterView.a).getString(2132018214), 2, -1);
        return;
      }
      default: {
        Object target = this.target;
        Object[] args = new Object[2];
        BaseToggleButton button = (BaseToggleButton) target;
        args[0] = button.tag;
        args[1] = true != button.isOn ? "OFF" : "ON";
        LogUtil.debugFormat("ToggleableButton", "User clicked button [%s] which was [%s]", args);
        // There are three paths. If the button can toggle and is initialized, the controller gets
        // the opposite of the current state and the button itself is left unchanged here. If it
        // can toggle but is not initialized, the state flips locally first. If it cannot toggle,
        // only the unavailable message is shown.
        if (button.canToggle) {
          if (button.initialized) {
            button.getController().onToggled(button.eventLogger, !button.isOn);
            return;
          }
          QuickAction handler = button.getController();
          Shim eventLogger = button.eventLogger;
          // The flip happens before the icon, message and toast mode are read, so they describe
          // the new state. For example, a button that was OFF becomes ON, and feedback is posted
          // only if SHOW_TOAST_ON_ENABLE is set and both resource ids are positive.
          button.setOn(!button.isOn);
          boolean on = button.isOn;
          int iconResId = button.getIconResId(on);
          int messageResId = button.getToastMessageResId();
          if ((on ? button.toastModes.contains(ToastMode.SHOW_TOAST_ON_ENABLE) : button.toastModes.contains(ToastMode.SHOW_TOAST_ON_DISABLE))
              && iconResId > 0 && messageResId > 0) {
            ButtonContext stateHolder = button.stateHolder;
            boolean isOn = button.isOn;
            stateHolder.postFeedback(new ToggleableButtonText(iconResId, messageResId, isOn));
          }
          handler.onToggled(eventLogger, button.isOn);
          return;
        }
        int unavailableMessage = button.getUnavailableMessageResId();
        // A negative resource id means no toast is shown.
        if (unavailableMessage >= 0) {
          Toast.makeText(button.context, unavailableMessage, Toast.LENGTH_SHORT).show();
        }
        return;
      }
    }
  }

  public ButtonClickListener(ExpandableTextView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(SingleEventView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(IconDetailActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(ContactMethodsDrawer target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(ContactMethodItem target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(ContactsActivity2 target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ButtonClickListener(BaseToggleButton target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
