package com.google.android.libraries.wear.wcs.contract.notification.imageloader;

import com.google.common.util.concurrent.Futures;
import com.google.common.collect.ImmutableSet;

import com.google.common.util.concurrent.ListenableFuture;

import android.graphics.Bitmap;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;

import unnamed.IndentingPrinter;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Interface to interact with the images of a stream item. */
public interface StreamItemImageLoader {

  /**
   * Implementation that does nothing and has no images. Use this when a notification is guaranteed
   * to have no images.
   */
  public static final StreamItemImageLoader NO_IMAGES =
      new StreamItemImageLoader() {
        // Every has-check here is false and every blockAndLoad call returns null at once without
        // blocking. A caller that checks before loading never reaches a load.
        @Override
        public boolean hasAnimatedBigPicture() {
          return false;
        }

        @Override
        public boolean hasBigPicture() {
          return false;
        }

        @Override
        public boolean hasLargeIcon() {
          return false;
        }

        @Override
        public boolean hasAppIcon() {
          return false;
        }

        @Override
        public boolean isSmallIconTintable() {
          return false;
        }

        @Override
        public CwImage blockAndLoadLargeIcon() {
          return null;
        }

        @Override
        public Bitmap blockAndLoadAppIcon() {
          return null;
        }

        @Override
        public CwImage blockAndLoadBigPicture() {
          return null;
        }

        @Override
        public Bitmap blockAndLoadSupplementalBitmap(String name) {
          return null;
        }

        @Override
        public ImmutableSet getSupplementalBitmapKeys() {
          // Empty rather than null, so callers can iterate the keys without a null check.
          return ImmutableSet.of();
        }

        @Override
        public CwImage blockAndLoadSmallIcon() {
          return null;
        }

        @Override
        public Integer getIconDominantColor() {
          // Null means there is no dominant color; WcsNotificationItemImageLoader.from turns it
          // into 0.
          return null;
        }

        @Override
        public void dump(IndentingPrinter printer) {
          printer.println("(NO IMAGES)");
        }

        @Override
        public ListenableFuture openBigPictureAsset(ListeningExecutorService taskExecutor) {
          // Completes immediately with null because there is no asset to open.
          return Futures.immediateFuture(null);
        }
      };

  /** Whether the item has a big picture. */
  boolean hasBigPicture();

  /** Whether the item has a large icon. */
  boolean hasLargeIcon();

  /** Returns whether the item has an app icon. */
  boolean hasAppIcon();

  /** Blocks and returns the large icon. */
  CwImage blockAndLoadLargeIcon();

  /** Blocks and loads the app icon bitmap. */
  Bitmap blockAndLoadAppIcon();

  /** Returns whether the big picture is animated. */
  boolean hasAnimatedBigPicture();

  /** Blocks and returns the big picture. */
  CwImage blockAndLoadBigPicture();

  /** Opens the big picture asset. */
  ListenableFuture openBigPictureAsset(ListeningExecutorService taskExecutor);

  /** Blocks and returns the small icon. */
  CwImage blockAndLoadSmallIcon();

  /** Return whether the small icon is safe to tint. */
  boolean isSmallIconTintable();

  /** Return the dominant color of the notification icon. */
  Integer getIconDominantColor();

  /** Blocks and returns the supplemental bitmap with the given name. */
  Bitmap blockAndLoadSupplementalBitmap(String name);

  /** Gets the names that should be loaded using {@link #blockAndLoadSupplementalBitmap}. */
  ImmutableSet getSupplementalBitmapKeys();

  /** Writes debug state to the printer. */
  void dump(IndentingPrinter printer);
}
