package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.settings.SettingsContract;

/** Watches an integer setting and reports its value to a single listener. */
public final class IntSettingWatcher {

  private final CardPreviewConfig state;

  /** Current snapshot from the data provider. Can be updated by change notifications. */
  public int value;

  /** Snoop into the current key value, and also watch for modifications */
  public IntSettingWatcher(Context context) {
    this.state = new CardPreviewConfig(context);
    // The handler and observer are created only when absent, so change callbacks run on the main
    // looper.
    if (state.handler == null) {
      state.handler = new Handler(Looper.getMainLooper());
    }
    if (state.observer == null) {
      state.observer = new CardPreviewObserver(state, state.handler);
    }
    // Watches only this exact URI, not its descendants.
    state.context
        .getContentResolver()
        .registerContentObserver(SettingsContract.CARD_PREVIEW_MODE_URI, false, state.observer);
    // The value is read after registering, so a change between registering and reading is not
    // missed.
    state.previewMode = CardPreviewConfig.getCardPreviewMode(state.context);
    state.listener = this;
    // No listener is registered during construction, so this only stores the value.
    setValue(state.previewMode);
    if (state.observer == null) {
      throw new IllegalStateException("Attempting to access state without registering.");
    }

    this.value = state.previewMode;
  }

  /** Stops observing the setting. */
  public void stopObserving() {
    CardPreviewConfig state = this.state;
    // The observer is cleared after unregistering, so a second call does nothing.
    if (state.observer != null) {
      state.context.getContentResolver().unregisterContentObserver(state.observer);
      state.observer = null;
    }
  }

  /**
   * Starts listening for value changes. Immediately passes back current state.
   * @throws IllegalStateException if a listener is already registered.
   */
  public void startListening(final ValueListener newListener) {
    // Only one listener at a time; stopListening must be called before registering another.
    if (listener != null) {
      throw new IllegalStateException("Already listening");
    }
    this.listener = newListener;
    // always pass back a callback
    listener.onValueChanged(this.value);
  }

  private ValueListener listener;

  public void setValue(int newValue) {
    this.value = newValue;
    if (listener != null) {
      listener.onValueChanged(value);
    }
  }

  /**
   * Stops listening for value changes.
   * @throws IllegalStateException if the given listener is not the registered one.
   */
  public void stopListening(final ValueListener oldListener) {
    // Compared by identity; passing null when no listener is registered succeeds.
    if (oldListener != listener) {
      throw new IllegalStateException("not listening with that");
    }
    this.listener = null;
  }
}
