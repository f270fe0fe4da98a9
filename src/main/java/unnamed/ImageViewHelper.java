/*
 * Wraps a single target object whose type is fixed by the chosen constructor, plus one int state
 * whose meaning depends on that target. With a DependencyBundle, it runs notification actions: it
 * sends the action's intent, builds a remote-input prompt, or hands off to a RemoteInputsRunner,
 * then dismisses auto-cancel items. With an int[10], state is a bitmask of which entries are set.
 * With an Object[256], it is the size of a fixed stack, and with an ImageView it is a saved
 * drawable level. A method used with the wrong target type fails with a ClassCastException.
 */
package unnamed;

import androidx.core.app.RemoteInput;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.TintTypedArray;

import androidx.core.app.NotificationCompat;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.concurrent.locks.ReentrantLock;

public final class ImageViewHelper {
   /**
    * Its concrete type is chosen by the constructor; the array-typed parameters of some
    * constructors only select that type, and their values are not read.
    */
   public final Object target;
   /**
    * A request-code counter, a set-entries bitmask, a stack size or a drawable level, depending on
    * the target.
    */
   public int state;

   /**
    * A cancelled intent is only logged, so the caller still goes on to the auto-cancel dismissal.
    */
   private static void sendIntent(PendingIntent intent) {
      try {
         intent.send();
      } catch (PendingIntent.CanceledException e) {
         LogUtil.warnWithThrowable("NotifInlineActionRunner", e, "Sending intent failed: pending intent was cancelled");
      }

   }

   /**
    * Acts only on local, auto-cancel items. The target must be a DependencyBundle holding the
    * StreamManager first and the card second; a card with no revision is not dismissed.
    */
   public final void dismissIfAutoCancel(StreamItemData data) {
      if(data.isLocal() && data.isAutoCancel()) {
         DependencyBundle bundle = (DependencyBundle)this.target;
         CompactStreamCard card = (CompactStreamCard)bundle.second;
         StreamManager manager = (StreamManager)bundle.first;
         StreamItemIdAndRevision revision = card.revision;
         if(revision != null) {
            manager.dismiss(revision);
         }
      }

   }

   /**
    * If remoteInputs are supplied, a RemoteInputsRunner prompts for them starting at index 0 and
    * nothing is sent here. Otherwise, the action's own remote inputs are packed into a
    * REMOTE_INPUT activity intent. If the action has no inputs, its intent is sent directly.
    */
   public final void startRemoteInput(Context context, StreamItemData data, RemoteInputCallback callback, RemoteInput[] remoteInputs, CharSequence[] replyChoices, NotificationCompat.Action action) {
      if(remoteInputs != null && remoteInputs.length > 0) {
         // Null reply choices become an empty array, so the runner never receives null.
         CharSequence[] choices = replyChoices == null ? new CharSequence[0] : replyChoices;
         PendingIntent pendingIntent = action.actionIntent;
         TileResourceHandler handler = new TileResourceHandler(this, data, callback);
         CharSequence[] messageTexts = CompanionUtil.getMessageTexts(data);
         String originalPackageName = data.getOriginalPackageName();
         Bundle extras = new Bundle();
         if(CompanionUtil.isVisibleOnDevice(action, originalPackageName)) {
            extras.putCharSequenceArray("android.support.wearable.input.extra.SMART_REPLY_CONTEXT", messageTexts);
         }

         extras.putBoolean("android.support.wearable.input.extra.SKIP_CONFIRMATION_UI", true);
         RemoteInputsRunner runner = new RemoteInputsRunner(context, callback, remoteInputs, choices, pendingIntent, handler, extras);
         runner.index = 0;
         runner.promptNext();
         return;
      }

      String originalPackageName = data.getOriginalPackageName();
      PendingIntent pendingIntent = action.actionIntent;
      RemoteInput[] actionInputs = action.getRemoteInputs();
      if(actionInputs != null) {
         int count = actionInputs.length;
         if(count > 0) {
            Intent intent = new Intent("android.support.wearable.input.action.REMOTE_INPUT");
            intent.putExtra("android.support.wearable.input.extra.TITLE", action.title);
            NotificationCompat.Action.WearableExtender labels = new NotificationCompat.Action.WearableExtender(action);
            intent.putExtra("android.support.wearable.input.extra.IN_PROGRESS_LABEL", labels.getInProgressLabel());
            intent.putExtra("android.support.wearable.input.extra.CONFIRM_LABEL", labels.getConfirmLabel());
            intent.putExtra("android.support.wearable.input.extra.CANCEL_LABEL", labels.getCancelLabel());
            // Each RemoteInput is flattened into a Bundle under fixed keys, keeping the order of
            // the action's inputs.
            Bundle[] inputBundles = new Bundle[count];

            for(int i = 0; i < actionInputs.length; ++i) {
               RemoteInput spec = actionInputs[i];
               Bundle inputBundle = new Bundle();
               inputBundle.putString("resultKey", spec.getResultKey());
               inputBundle.putCharSequence("label", spec.getLabel());
               inputBundle.putCharSequenceArray("choices", spec.getChoices());
               inputBundle.putBoolean("allowFreeFormInput", spec.getAllowFreeFormInput());
               inputBundle.putBundle("extras", spec.getExtras());
               inputBundles[i] = inputBundle;
            }

            intent.putExtra("remote_inputs_bundle", inputBundles);
            // On this path the smart-reply context also requires shouldShowNotification, which is
            // stricter than the check on the runner path.
            if(CompanionUtil.isVisibleOnDevice(action, originalPackageName) && CompanionUtil.shouldShowNotification(data, originalPackageName)) {
               intent.putExtra("android.support.wearable.input.extra.SMART_REPLY_CONTEXT", CompanionUtil.getMessageTexts(data));
            }

            intent.putExtra("pending_intent", action.actionIntent);
            intent.putExtra("original_package", originalPackageName);
            // The request code comes from state++, so each call makes a distinct PendingIntent
            // instead of matching an earlier one with an equal intent. The first call uses 0 and
            // the next uses 1.
            pendingIntent = PendingIntent.getActivity(context, this.state++, intent, PendingIntent.FLAG_IMMUTABLE);
         }
      }

      // A null intent means the action had nothing to send, so no dismissal happens either.
      if(pendingIntent != null) {
         sendIntent(pendingIntent);
         this.dismissIfAutoCancel(data);
      }
   }

   public ImageViewHelper(Context target) {
      this.target = target;
   }

   public ImageViewHelper(ImageView target) {
      this.state = 0;
      this.target = target;
   }

   public ImageViewHelper(DependencyBundle target) {
      this.state = 0;
      this.target = target;
   }

   public ImageViewHelper(byte[] marker) {
      this.state = 0;
      // The listener receives this helper, so it can reach the helper's state.
      this.target = new FrameMetricsListener(this);
   }

   public ImageViewHelper(char[] marker) {
      this.target = new ReentrantLock();
   }

   public ImageViewHelper() {
      // Ten slots, matched by the low ten bits of state in setEntry.
      this.target = new int[10];
   }

   public ImageViewHelper(char[] marker, byte[] otherMarker) {
      this.target = new SparseArray();
      this.state = 0;
   }

   public ImageViewHelper(byte[] marker, byte[] otherMarker) {
      // Backs push and pop as a stack that holds at most 256 items.
      this.target = new Object[256];
   }

   /**
    * Does not check the set-bit mask; a slot that was never set reads as 0.
    */
   public final int getIntAt(int index) {
      return ((int[])this.target)[index];
   }

   /**
    * Bit 1 of state marks that slot 1 was written; otherwise -1 is returned.
    */
   public final int getSecondEntry() {
      int flags = this.state;
      int value = -1;
      if((flags & 2) != 0) {
         value = ((int[])this.target)[1];
      }

      return value;
   }

   /**
    * The argument is a bit position, so hasBit(3) tests the mask 8.
    */
   public final boolean hasBit(int bit) {
      bit = 1 << bit;
      int flags = this.state;
      boolean set;
      if((bit & flags) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   /**
    * An index of 10 or more is ignored silently. For example, setEntry(1, 5) sets bit 2, and
    * getSecondEntry then returns 5.
    */
   public final void setEntry(int index, int value) {
      if(index < 10) {
         this.state = 1 << index | this.state;
         ((int[])this.target)[index] = value;
      }

   }

   /**
    * The target must be the listener created by the byte[] constructor and registered on this
    * window.
    */
   public final void removeFrameMetricsListener(Window window) {
      window.removeOnFrameMetricsAvailableListener((Window.OnFrameMetricsAvailableListener)this.target);
   }

   /**
    * The freed slot is set to null so the array no longer holds the item; an empty stack returns
    * null.
    */
   public final Object pop() {
      int size = this.state;
      if(size > 0) {
         --size;
         Object[] items = (Object[])this.target;
         Object item = items[size];
         items[size] = null;
         this.state = size;
         return item;
      } else {
         return null;
      }
   }

   /**
    * When the stack is full at 256 items, the new item is dropped without error.
    */
   public final void push(Object item) {
      int size = this.state;
      if(size < 256) {
         ((Object[])this.target)[size] = item;
         this.state = size + 1;
      }

   }

   /**
    * Restores the level captured by saveLevel; nothing happens if the image has no drawable.
    */
   public final void setDrawableLevel() {
      if(((ImageView)this.target).getDrawable() != null) {
         ((ImageView)this.target).getDrawable().setLevel(this.state);
      }

   }

   public final void saveLevel(Drawable drawable) {
      this.state = drawable.getLevel();
   }

   public final boolean hasNoRippleBackground() {
      // True when the background is not a RippleDrawable, including when there is no background at
      // all.
      return (((ImageView)this.target).getBackground() instanceof RippleDrawable) ^ true;
   }
}
