/*
 * Supplies images for messaging-style notification messages and their senders. The loading work
 * runs on the caller's blocking executor, and the caller gets back futures. A message image comes
 * from the message's data URI when its MIME type starts with "image/". A person image comes from
 * the person's icon: URI-backed icons on API 28 and later go through the same URI loader, and
 * other icons go through a separate task. Loaded images pass through a mapping step on the same
 * executor before the future completes. No image hashes are kept and dump writes nothing.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

import com.google.android.libraries.wear.wcs.contract.notification.imageloader.MessageImageProvider;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class LocalMessageImageProvider implements MessageImageProvider {
   @Override
   public final ListenableFuture getImageForMessage(
           final Context context, ListeningExecutorService blockingExecutor, NotificationCompat.MessagingStyle.Message message) {
      // The data URI is passed on unchecked here; messageHasImage is where a null URI or a
      // non-image type is filtered out.
      ListenableFuture future = loadImage(context, message.getDataUri(), blockingExecutor);

      // The transform runs on the same blocking executor, so the mapping step also stays off the
      // calling thread.
      return Futures.transform(future, new ContextFunction(context, 18), blockingExecutor);
   }

   @Override
   public final boolean messageHasImage(NotificationCompat.MessagingStyle.Message message) {
      // Both the URI and the MIME type must be present. For example, "image/png" returns true,
      // while "video/mp4" or a missing type returns false. The prefix check is case-sensitive, so
      // "IMAGE/PNG" also returns false.
      if (message.getDataUri() != null && message.getDataMimeType() != null) {
         return message.getDataMimeType().startsWith("image/");
      } else {
         return false;
      }
   }


   private static ListenableFuture loadImage(
           final Context context, final Uri uri, ListeningExecutorService executor) {
      ContextCallable callable = new ContextCallable(context, uri, 7);

      String name = "LocalMessageImageProvider";

      NamedTask namedTask = new NamedTask(name, callable);

      return executor.submit(namedTask);
   }

   @Override
   public final ListenableFuture getImageForPerson(final Context context, final ListeningExecutorService executor, final Person person) {
      // Below API 28, or for icons of other types, the icon is loaded through a separate callable
      // rather than the URI path. Both branches share the same result mapping.
      if (this.personHasImage(person)) {
         IconCompat icon = person.getIcon();
         // Icon types 4 and 6 are URI-backed and can be loaded like message images.
         return Futures.transform(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (icon.getType() == 4 || icon.getType() == 6)
                 ? loadImage(context, person.getIcon().getUri(), executor)
                 : executor.submit(new NamedTask("LocalMessageImageProvider", new ContextCallable(person, context, 5))),
                 ResultMapper3.BITMAP_TO_IMAGE_ALT, executor);
      }
      // With no icon, no task is submitted; the caller gets the future from
      // CommonUtils.immediateFuture holding null.
      return CommonUtils.immediateFuture(null);
   }

   @Override
   public final boolean personHasImage(Person messagePerson) {
      return messagePerson.getIcon() != null;
   }

   @Override
   public final ImmutableSet getImageHashes() {
      // Always an empty set; this provider keeps no image hashes.
      return ImmutableSet.of();
   }

   @Override
   public final void dump(IndentingPrinter writer) {
   }

   @Override
   public final ListenableFuture openDataAssetForMessage(final Context context, final NotificationCompat.MessagingStyle.Message message, ListeningExecutorService executor) {
      // Runs under a task name distinct from image loads, and its result is returned without the
      // image mapping step.
      return executor.submit(new NamedTask("LocalMessageImageProvider#openDataAssetForMessage",
              new ContextCallable(context, message, 6)));
   }
}
