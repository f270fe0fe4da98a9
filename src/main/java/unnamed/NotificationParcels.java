/*
 * Turns notification actions with their remote inputs, lists of text and MessagingStyle messages
 * into Parcel data and back. Each writer has a reader: writeMessageList with readMessages,
 * writeCharSequenceList with readCharSequenceList, writeMessagesToBundles with
 * readMessagesFromBundles, writeBoolean with readBoolean. No field is tagged, so adding, dropping
 * or moving a field on one side shifts every later read on the other. Messaging messages go
 * through NotificationCompat's own bundle conversion, reached by reflection.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Parcel codecs of the notification contract: booleans, text lists, actions and messaging-style
 * messages (split from WearUtils). Each reader consumes fields in the order its writer wrote them.
 */
public final class NotificationParcels {
  /**
   * Reads a count and then that many char sequences, as writeCharSequenceList writes them; a count
   * of 0 gives an empty list.
   */
  public static ImmutableList readCharSequenceList(Parcel parcel) {
    ImmutableList.Builder builder = ImmutableList.builder();
    int count = parcel.readInt();
    for (int i = 0; i < count; i++) {
      builder.add((CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
    }
    return builder.build();
  }

  /**
   * Reads a count and then that many NotificationCompat.Action values as writeMessageList wrote
   * them: icon bundle, title, pending intent, extras, generated-replies flag, remote inputs,
   * semantic action, contextual flag, shows-UI flag.
   */
  public static ImmutableList readMessages(Parcel parcel) {
    ImmutableList.Builder messages = ImmutableList.builder();
    int messageCount = parcel.readInt();
    for (int i = 0; i < messageCount; i++) {
      IconCompat icon = null;
      // A null bundle means writeMessage found no icon, so the action is built with a null icon.
      Bundle bundle = parcel.readBundle(IconCompat.class.getClassLoader());
      if (bundle != null) {
        icon = IconCompat.createFromBundle(bundle);
      }
      NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), PendingIntent.readPendingIntentOrNullFromParcel(parcel));
      Bundle extras = parcel.readBundle(NotificationCompat.Action.class.getClassLoader());
      if (extras != null) {
        builder.addExtras(extras);
      }
      builder.setAllowGeneratedReplies(readBoolean(parcel));
      ImmutableList.Builder specs = ImmutableList.builder();
      // Each remote input is result key, label, allowed data types, extras, choices, free-form
      // flag and edit-choices mode, in the writer's order.
      int specCount = parcel.readInt();
      for (int i2 = 0; i2 < specCount; i2++) {
        String resultKey = parcel.readString();
        // A null result key read here throws NullPointerException and the rest of the parcel is
        // left unread.
        Preconditions.checkNotNull(resultKey);
        Set<String> allowedDataTypes = new HashSet<>();
        Bundle extras2 = new Bundle();
        CharSequence label = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Despite its name, this array holds the allowed data types the writer put third; the real
        // choices are read later by readCharSequenceList.
        String[] choices = parcel.createStringArray();
        if (choices != null) {
          for (int i3 = 0; i3 < choices.length; i3++) {
            allowedDataTypes.add(choices[i3]);
          }
        }
        Bundle inputExtras = parcel.readBundle(RemoteInput.class.getClassLoader());
        if (inputExtras != null) {
          extras2.putAll(inputExtras);
        }
        // Java evaluates the chained arguments left to right, so the choices, the free-form flag
        // and then the edit-choices int are read in writer order.
        RemoteInput.Builder inputBuilder = new RemoteInput.Builder(resultKey).setLabel(label).setChoices((CharSequence[]) readCharSequenceList(parcel).toArray(new CharSequence[0])).setAllowFreeFormInput(readBoolean(parcel)).setEditChoicesBeforeSending(parcel.readInt()).addExtras(extras2);
        // The HashSet drops duplicate data types, and each one left is allowed on the input.
        for (String dataType : allowedDataTypes) {
          inputBuilder.setAllowDataType(dataType, true);
        }
        specs.add(inputBuilder.build());
      }
      List remoteInputs = specs.build();
      int remoteInputCount = remoteInputs.size();
      // Remote inputs are added in the order they were read, keeping the written order.
      for (int i2 = 0; i2 < remoteInputCount; i2++) {
        builder.addRemoteInput((RemoteInput) remoteInputs.get(i2));
      }
      builder.setSemanticAction(parcel.readInt());
      builder.setContextual(readBoolean(parcel));
      builder.setShowsUserInterface(readBoolean(parcel));
      messages.add(builder.build());
    }
    return messages.build();
  }

  public static ImmutableList readMessagesFromBundles(Parcel parcel) {
    try {
      Bundle[] bundles = (Bundle[]) parcel.createTypedArray(Bundle.CREATOR);
      // The conversion method is looked up by name and made accessible, so if the library lacks
      // it, the call fails at run time.
      Method method = NotificationCompat.MessagingStyle.Message.class.getDeclaredMethod("getMessagesFromBundleArray", new Class[]{Parcelable[].class});
      method.setAccessible(true);
      return ImmutableList.copyOf((List) method.invoke(null, new Object[]{bundles}));
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      // All three caught types extend ReflectiveOperationException, so this cast always succeeds;
      // the failure is logged and rethrown unchecked.
      ReflectiveOperationException e2 = (ReflectiveOperationException) e;
      LogUtil.errorWithThrowable("NotificationCompats", e2, "Exception while invoking the method :MessagingStyle.Message.getMessagesFromBundleArray");
      throw new IllegalStateException(e2);
    }
  }

  public static void writeMessage(NotificationCompat.Action message, Parcel parcel, int flags) {
    Bundle bundle;
    IconCompat icon = message.getIconCompat();
    // With no icon a null bundle is written, which readMessages reads back as a null icon.
    if (icon == null) {
      bundle = null;
    } else {
      bundle = icon.toBundle();
    }
    parcel.writeBundle(bundle);
    TextUtils.writeToParcel(message.getTitle(), parcel, flags);
    PendingIntent.writePendingIntentOrNullToParcel(message.getActionIntent(), parcel);
    parcel.writeBundle(message.getExtras());
    writeBoolean(message.getAllowGeneratedReplies(), parcel);
    RemoteInput[] remoteInputArray = message.getRemoteInputs();
    // A null remote-input array is written as count 0, so after a round trip null and empty both
    // come back as no remote inputs.
    if (remoteInputArray == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(remoteInputArray.length);
      for (int i = 0; i < remoteInputArray.length; i++) {
        RemoteInput remoteInput = remoteInputArray[i];
        parcel.writeString(remoteInput.getResultKey());
        TextUtils.writeToParcel(remoteInput.getLabel(), parcel, flags);
        Set allowedDataTypes = remoteInput.getAllowedDataTypes();
        parcel.writeStringArray(allowedDataTypes == null ? null : (String[]) allowedDataTypes.toArray(new String[0]));
        parcel.writeBundle(remoteInput.getExtras());
        CharSequence[] choices = remoteInput.getChoices();
        // Null choices are likewise written as count 0 and read back as an empty choice list.
        if (choices == null) {
          parcel.writeInt(0);
        } else {
          parcel.writeInt(choices.length);
          for (int j = 0; j < choices.length; j++) {
            TextUtils.writeToParcel(choices[j], parcel, flags);
          }
        }
        writeBoolean(remoteInput.getAllowFreeFormInput(), parcel);
        parcel.writeInt(remoteInput.getEditChoicesBeforeSending());
      }
    }
    parcel.writeInt(message.getSemanticAction());
    writeBoolean(message.isContextual(), parcel);
    writeBoolean(message.getShowsUserInterface(), parcel);
  }

  /**
   * Converts the messages into a bundle array with NotificationCompat's method and writes it as a
   * typed array that readMessagesFromBundles reads back.
   */
  public static void writeMessagesToBundles(List messages, Parcel parcel, int flags) {
    try {
      Method method2 = NotificationCompat.MessagingStyle.Message.class.getDeclaredMethod("getBundleArrayForMessages", new Class[]{List.class});
      method2.setAccessible(true);
      parcel.writeTypedArray((Bundle[]) method2.invoke(null, new Object[]{messages}), flags);
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      ReflectiveOperationException e2 = (ReflectiveOperationException) e;
      LogUtil.errorWithThrowable("NotificationCompats", e2, "Exception while invoking the method :MessagingStyle.Message.getBundleArrayForMessages");
      throw new IllegalStateException(e2);
    }
  }

  /** Writes a boolean as a byte; true is written as 0. */
  public static void writeBoolean(boolean value, Parcel parcel) {
    // Example: true writes 0 and false writes 1; readBoolean turns only 0 back into true, so any
    // other byte reads as false.
    parcel.writeByte(!value ? (byte) 1 : (byte) 0);
  }

  public static void writeCharSequenceList(List list, Parcel parcel, int flags) {
    parcel.writeInt(list.size());
    for (CharSequence sequence : (List<CharSequence>) list) {
      TextUtils.writeToParcel(sequence, parcel, flags);
    }
  }

  /** Reads a boolean written by {@link #writeBoolean}. */
  public static boolean readBoolean(Parcel parcel) {
    return parcel.readByte() == 0;
  }

  /**
   * Writes a count and then each action through writeMessage; readMessages is the matching reader.
   */
  public static void writeMessageList(List list, Parcel parcel, int flags) {
    parcel.writeInt(list.size());
    for (NotificationCompat.Action message : (List<NotificationCompat.Action>) list) {
      writeMessage(message, parcel, flags);
    }
  }
}
