package com.google.android.libraries.wear.wcs.contract.notification.imageloader;

import com.google.common.util.concurrent.Futures;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import com.google.common.collect.ImmutableSet;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;

import unnamed.IndentingPrinter;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Provides the images of messages and message persons in conversation streams. */
public interface MessageImageProvider {
  /** Convenience instance that contains no messages with images. */
  MessageImageProvider NO_IMAGES =
      new MessageImageProvider() {

        // Every member reports no image. Loads complete at once with a null result, the has-image
        // checks return false and the hash set is empty, so callers can hold this instead of null.
        @Override
        public ListenableFuture getImageForMessage(
            Context context, ListeningExecutorService taskExecutor, NotificationCompat.MessagingStyle.Message message) {
          // Completes immediately with null rather than failing, so a caller that skips
          // messageHasImage still gets a finished future.
          return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture getImageForPerson(
            Context context, ListeningExecutorService taskExecutor, Person person) {
          return Futures.immediateFuture(null);
        }

        @Override
        public boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
          return false;
        }

        @Override
        public boolean personHasImage(Person person) {
          return false;
        }

        @Override
        public ImmutableSet getImageHashes() {
          // Empty, which matches messageHasImage and personHasImage always returning false.
          return ImmutableSet.of();
        }

        @Override
        public ListenableFuture openDataAssetForMessage(
            Context context, NotificationCompat.MessagingStyle.Message message, ListeningExecutorService taskExecutor) {
          // Same null result as the image loads; no asset is opened.
          return Futures.immediateFuture(null);
        }

        @Override
        public void dump(IndentingPrinter printer) {}
      };

  /**
   * Get the image for a message.
   *
   * @param context The service context
   * @param message The message to load image for.
   */
  ListenableFuture getImageForMessage(
      Context context, ListeningExecutorService taskExecutor, NotificationCompat.MessagingStyle.Message message);

  /**
   * Get the image for the message person.
   *
   * @param context The service context
   * @param person The person to load the image for
   */
  ListenableFuture getImageForPerson(
      Context context, ListeningExecutorService taskExecutor, Person person);

  /**
   * @param message The message to check for images
   * @return {@code true} if there is an image to load for the specified message
   */
  boolean messageHasImage(NotificationCompat.MessagingStyle.Message message);

  /**
   * @return {@code true} if there is an image to load for the provided person
   */
  boolean personHasImage(Person person);

  /**
   * Opens the data asset for a message.
   *
   * @param context To use to open the data asset
   * @param taskExecutor executes async tasks
   */
  ListenableFuture openDataAssetForMessage(
      Context context, NotificationCompat.MessagingStyle.Message message, ListeningExecutorService taskExecutor);

  /** Writes debug state to the printer. */
  void dump(IndentingPrinter printer);

  /** Returns the hashes of the messages and persons that have images. */
  ImmutableSet getImageHashes();
}
