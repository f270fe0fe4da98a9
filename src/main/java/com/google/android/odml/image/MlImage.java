package com.google.android.odml.image;

import android.graphics.Rect;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Wraps one or more {@link ImageContainer}s holding the same image, keyed by their {@link
 * ImageProperties}.
 */
public class MlImage implements Closeable {

  /**
   * Keyed by each container's ImageProperties, so a container with equal properties replaces the
   * one already stored.
   */
  private final Map containers;

  private final Rect bounds;

  private int refCount;

  /**
   * Creates an {@link MlImage} with a single container.
   */
  MlImage(
      ImageContainer container,
      int originalImageFormat,
      Rect boundingBoxToCrop,
      long originImageHash,
      int width,
      int height) {
    containers = new HashMap<>();

    containers.put(container.getImageProperties(), container);

    bounds = new Rect();
    // Copies the crop box's values, so later changes to the caller's Rect do not affect this
    // image.
    bounds.set(boundingBoxToCrop);

    refCount = 1;
  }

  /** Returns the first internal container. */
  ImageContainer getContainer() {
    // Relies on the map holding at least one container; the constructor always adds one.
    return (ImageContainer) containers.values().iterator().next();
  }

  /** Returns the internal container base on its type. */
  ImageContainer getContainer(int type) {
    // Returns the first match in HashMap iteration order if several containers share a storage
    // type, or null if none does.
    for (Map.Entry entry : (Set<Map.Entry>) containers.entrySet()) {
      if (((ImageProperties) entry.getKey()).getStorageType() == type) {
        return (ImageContainer) entry.getValue();
      }
    }
    return null;
  }

  /** Returns the internal container base on its properties. */
  ImageContainer getContainer(ImageProperties properties) {
    return (ImageContainer) containers.get(properties);
  }

  /**
   * Closes the {@link MlImage} to reclaim resources.
   *
   * <p>The containers are closed once the reference count drops to zero.
   */
  @Override
  public final synchronized void close() {
    // Each close() releases one reference; containers are closed only by the call that brings the
    // count to zero.
    if (--refCount == 0) {
      for (ImageContainer container : (Collection<ImageContainer>) containers.values()) {
        container.close();
      }
    }
  }
}
