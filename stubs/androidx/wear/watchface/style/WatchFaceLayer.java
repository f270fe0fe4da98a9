// Stand-in for the androidx wear watchface style library's WatchFaceLayer (not served by any registry):
// the layers a watch face draws, which a style setting can affect and a render can select.
package androidx.wear.watchface.style;

public enum WatchFaceLayer {
  BASE,
  COMPLICATIONS,
  COMPLICATIONS_OVERLAY
}
