package com.google.android.clockwork.home.stream;

/**
 * Decides, depending on the mode, whether a stream item is previewed, peeked or has its
 * preview extended.
 */
public abstract class StreamPreviewModeLogic {
  public final int mode;

  /**
   * Returns shared instances: 0 for low, 1 for medium, 2 for high. Any other value throws
   * IllegalArgumentException.
   */
  public static StreamPreviewModeLogic forMode(int mode) {
    switch (mode) {
      case 0:
        return LowInfoStreamPreviewModeLogic.INSTANCE;
      case 1:
        return MediumInfoStreamPreviewModeLogic.INSTANCE;
      case 2:
        return HighInfoStreamPreviewModeLogic.INSTANCE;
    }

    throw new IllegalArgumentException("Unknown mode");
  }

  /**
   * The constructor is package-private, so only classes in this package can add modes.
   */
  StreamPreviewModeLogic(int mode) {
    this.mode = mode;
  }

  public abstract boolean shouldExtendPreview(StreamItemMetadata itemData);

  public abstract boolean shouldPeek(StreamItemMetadata itemData);

  public abstract boolean shouldPreview(StreamItemMetadata itemData);
}
