// Stand-in for the androidx wear watchface client library's DeviceConfig (not served by any registry).
package androidx.wear.watchface.client;

/** The screen properties a headless watch face instance is rendered for. */
public final class DeviceConfig {
  private final boolean hasLowBitAmbient;
  private final boolean hasBurnInProtection;
  private final long analogPreviewReferenceTimeMillis;
  private final long digitalPreviewReferenceTimeMillis;

  public DeviceConfig(boolean hasLowBitAmbient, boolean hasBurnInProtection,
      long analogPreviewReferenceTimeMillis, long digitalPreviewReferenceTimeMillis) {
    this.hasLowBitAmbient = hasLowBitAmbient;
    this.hasBurnInProtection = hasBurnInProtection;
    this.analogPreviewReferenceTimeMillis = analogPreviewReferenceTimeMillis;
    this.digitalPreviewReferenceTimeMillis = digitalPreviewReferenceTimeMillis;
  }

  public boolean getHasLowBitAmbient() {
    return hasLowBitAmbient;
  }

  public boolean getHasBurnInProtection() {
    return hasBurnInProtection;
  }

  public long getAnalogPreviewReferenceTimeMillis() {
    return analogPreviewReferenceTimeMillis;
  }

  public long getDigitalPreviewReferenceTimeMillis() {
    return digitalPreviewReferenceTimeMillis;
  }

  @Override
  public String toString() {
    return "DeviceConfig{hasLowBitAmbient=" + hasLowBitAmbient + ", hasBurnInProtection="
        + hasBurnInProtection + ", analogPreviewReferenceTimeMillis="
        + analogPreviewReferenceTimeMillis + ", digitalPreviewReferenceTimeMillis="
        + digitalPreviewReferenceTimeMillis + "}";
  }
}
