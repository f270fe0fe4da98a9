package com.google.android.odml.image;

/**
 * Properties of an image container held by an {@link MlImage}.
 */
public abstract class ImageProperties {

  /** Gets the image storage type. */
  public abstract int getStorageType();
  /** Gets the image format. */
  public abstract int getImageFormat();
  /** Creates a builder for this class. */
  static Builder builder() {
    // Returns a new builder on each call.
    return new AutoValue_ImageProperties.Builder();
  }

  /** A builder to create an instance of {@link ImageProperties}. */
  abstract static class Builder {

    /**
     * Setters return the builder so calls can be chained before build().
     */
    abstract Builder setImageFormat(int value);
    abstract Builder setStorageType(int value);
    abstract ImageProperties build();
  }
}
