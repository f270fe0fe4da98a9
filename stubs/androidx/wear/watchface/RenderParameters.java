// Stand-in for the androidx wear watchface library's RenderParameters (not served by any registry): how
// to draw a watch face or complication screenshot (mode, layers, optional highlight), and its wire format.
package androidx.wear.watchface;

import androidx.wear.watchface.data.RenderParametersWireFormat;
import androidx.wear.watchface.style.UserStyleSetting;
import androidx.wear.watchface.style.WatchFaceLayer;

import java.util.Set;

public final class RenderParameters {
  private final DrawMode drawMode;
  private final Set<WatchFaceLayer> watchFaceLayers;
  private final HighlightLayer highlightLayer;

  /** {@code highlightLayer} null draws no highlight. */
  public RenderParameters(DrawMode drawMode, Set<WatchFaceLayer> watchFaceLayers, HighlightLayer highlightLayer) {
    this.drawMode = drawMode;
    this.watchFaceLayers = watchFaceLayers;
    this.highlightLayer = highlightLayer;
  }

  public RenderParametersWireFormat toWireFormat() {
    RenderParametersWireFormat wireFormat = new RenderParametersWireFormat();
    wireFormat.mDrawMode = drawMode.ordinal();
    for (WatchFaceLayer layer : watchFaceLayers) {
      wireFormat.mWatchFaceLayerSetBitfield |= 1 << layer.ordinal();
    }
    if (highlightLayer == null) {
      wireFormat.mElementType = RenderParametersWireFormat.ELEMENT_TYPE_NONE;
    } else {
      HighlightedElement element = highlightLayer.highlightedElement;
      if (element instanceof HighlightedElement.ComplicationSlot) {
        wireFormat.mElementType = RenderParametersWireFormat.ELEMENT_TYPE_COMPLICATION;
        wireFormat.mElementComplicationSlotId = ((HighlightedElement.ComplicationSlot) element).id;
      } else if (element instanceof HighlightedElement.UserStyle) {
        wireFormat.mElementType = RenderParametersWireFormat.ELEMENT_TYPE_USER_STYLE;
        wireFormat.mElementUserStyleSettingId = ((HighlightedElement.UserStyle) element).id.getValue();
      } else {
        wireFormat.mElementType = RenderParametersWireFormat.ELEMENT_TYPE_ALL_COMPLICATIONS;
      }
      wireFormat.mHighlightTint = highlightLayer.highlightTint;
      wireFormat.mBackgroundTint = highlightLayer.backgroundTint;
    }
    return wireFormat;
  }

  /** An element drawn highlighted with {@code highlightTint}, the rest under {@code backgroundTint}. */
  public static final class HighlightLayer {
    final HighlightedElement highlightedElement;
    final int highlightTint;
    final int backgroundTint;

    public HighlightLayer(HighlightedElement highlightedElement, int highlightTint, int backgroundTint) {
      this.highlightedElement = highlightedElement;
      this.highlightTint = highlightTint;
      this.backgroundTint = backgroundTint;
    }
  }

  /** What a highlight layer highlights. */
  public abstract static class HighlightedElement {
    HighlightedElement() {}

    /** Every complication slot. */
    public static final class AllComplicationSlots extends HighlightedElement {
      public static final AllComplicationSlots INSTANCE = new AllComplicationSlots();

      private AllComplicationSlots() {}
    }

    /** One complication slot, by id. */
    public static final class ComplicationSlot extends HighlightedElement {
      final int id;

      public ComplicationSlot(int id) {
        this.id = id;
      }
    }

    /** What one style setting affects. */
    public static final class UserStyle extends HighlightedElement {
      final UserStyleSetting.Id id;

      public UserStyle(UserStyleSetting.Id id) {
        this.id = id;
      }
    }
  }
}
