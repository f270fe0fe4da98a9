// Stand-in for the androidx wear watchface client library's ComplicationSlotState (not served by any registry).
package androidx.wear.watchface.client;

import android.graphics.Rect;

import androidx.wear.complications.data.ComplicationType;

import java.util.List;

/** What a watch face reports about one complication slot. */
public final class ComplicationSlotState {
  /** The slot's bounds on screen, in pixels. */
  public final Rect bounds;
  /** The slot's bounds type number (0, 1 or 2). */
  public final int boundsType;
  /** The complication types the slot can show. */
  public final List<ComplicationType> supportedTypes;
  /** The type of the slot's default provider. */
  public final ComplicationType defaultProviderType;
  public final boolean isEnabled;
  public final boolean isInitiallyEnabled;
  /** The type of the data the slot shows now. */
  public final ComplicationType currentType;
  /** True when the user cannot change the slot's provider. */
  public final boolean fixedComplicationProvider;

  public ComplicationSlotState(Rect bounds, int boundsType, List<ComplicationType> supportedTypes,
      ComplicationType defaultProviderType, boolean isEnabled, boolean isInitiallyEnabled,
      ComplicationType currentType, boolean fixedComplicationProvider) {
    this.bounds = bounds;
    this.boundsType = boundsType;
    this.supportedTypes = supportedTypes;
    this.defaultProviderType = defaultProviderType;
    this.isEnabled = isEnabled;
    this.isInitiallyEnabled = isInitiallyEnabled;
    this.currentType = currentType;
    this.fixedComplicationProvider = fixedComplicationProvider;
  }
}
