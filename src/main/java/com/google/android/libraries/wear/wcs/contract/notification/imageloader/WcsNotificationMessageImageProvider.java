/*
 * Holds a set of int hash codes for the message data URIs and person keys that have images. It
 * answers has-image queries by hashing the given URI or key and looking the result up in that set.
 * The set crosses a Parcel as an int array. Calls that would load or open image data throw
 * UnsupportedOperationException. Equality and hashing depend only on the hash set.
 */
package com.google.android.libraries.wear.wcs.contract.notification.imageloader;

import com.google.common.primitives.Ints;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import com.google.common.collect.ImmutableSet;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Collection;
import java.util.Iterator;

import unnamed.IndentingPrinter;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Message image provider that only holds the hash codes of the messages and persons with images;
 * the images themselves are loaded through the WCS API.
 */
public final class WcsNotificationMessageImageProvider
    implements MessageImageProvider, Parcelable {
  /**
   * Copied from the constructor argument, so duplicate hashes collapse to one. writeToParcel
   * follows this set's iteration order.
   */
  private final ImmutableSet messageWithImageHashes;

  public static final Creator CREATOR =
      new Creator<WcsNotificationMessageImageProvider>() {
        @Override
        public WcsNotificationMessageImageProvider createFromParcel(Parcel in) {
          // Reads the array written by writeToParcel. A null result fails checkNotNull with a
          // NullPointerException instead of producing an empty provider.
          int[] hashes = in.createIntArray();
          Preconditions.checkNotNull(hashes);
          return new WcsNotificationMessageImageProvider(Ints.asList(hashes));
        }

        @Override
        public WcsNotificationMessageImageProvider[] newArray(int size) {
          return new WcsNotificationMessageImageProvider[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void dump(IndentingPrinter printer) {}

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WcsNotificationMessageImageProvider)) {
      return false;
    }
    WcsNotificationMessageImageProvider that = (WcsNotificationMessageImageProvider) o;
    return Objects.equals(this.messageWithImageHashes, that.messageWithImageHashes);
  }

  @Override
  public ListenableFuture getImageForMessage(
      Context ctx, ListeningExecutorService taskExecutor, NotificationCompat.MessagingStyle.Message message) {
    throw new UnsupportedOperationException("Please use WCS API to load the message images");
  }

  @Override
  public ListenableFuture getImageForPerson(
      Context ctx, ListeningExecutorService taskExecutor, Person person) {
    throw new UnsupportedOperationException("Please use WCS API to load the message images");
  }

  @Override
  public ImmutableSet getImageHashes() {
    return messageWithImageHashes;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(messageWithImageHashes);
  }

  @Override
  public boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
    // A message with no data URI has no image. Otherwise only the URI's hashCode is looked up, so
    // the URI itself is never compared.
    if (message.getDataUri() == null) {
      return false;
    }
    return messageWithImageHashes.contains(message.getDataUri().hashCode());
  }

  @Override
  public boolean personHasImage(Person person) {
    // A person with a null key has no image. Otherwise the key's hashCode is boxed for the set
    // lookup.
    return person.getKey() != null && messageWithImageHashes.contains(person.getKey().hashCode());
  }

  @Override
  public ListenableFuture openDataAssetForMessage(
      Context context, NotificationCompat.MessagingStyle.Message message, ListeningExecutorService taskExecutor) {
    throw new UnsupportedOperationException("Please use WCS API to load the message images");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The array is sized from the set and filled in iteration order, unboxing each Integer.
    // Example: the set {7, 42} is written as [7, 42].
    final int[] hashes = new int[messageWithImageHashes.size()];
    Iterator iterator = messageWithImageHashes.iterator();
    int i = 0;
    while (iterator.hasNext()) {
      hashes[i] = (Integer) iterator.next();
      i++;
    }
    dest.writeIntArray(hashes);
  }

  public WcsNotificationMessageImageProvider(
      Collection<Integer> messageWithImageHashes) {
    // ImmutableSet.copyOf throws NullPointerException on a null collection or a null element, so
    // every stored hash is a real int.
    this.messageWithImageHashes = ImmutableSet.copyOf(messageWithImageHashes);
  }
}
