/*
 * Serializes NotificationCompat actions and MessagingStyle messages to and from a Parcel. Actions
 * are written field by field by writeActionToParcel and writeActionListToParcel and rebuilt by
 * createActionListFromParcel, so the read order must mirror the write order exactly: icon bundle,
 * title, intent, extras, generated-replies flag, remote inputs, semantic action, contextual flag,
 * shows-UI flag. Messages go through private static helpers of
 * NotificationCompat.MessagingStyle.Message reached by reflection, which turn them into Bundle
 * arrays and back. Booleans and CharSequence lists use the Parcels helpers, so both sides share
 * one encoding.
 */
package com.google.android.clockwork.common.wearable.notification;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;
import android.text.TextUtils;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.os.Parcels;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class NotificationCompats {
    /**
     * Reads the count written by writeActionListToParcel, then that many actions in the layout
     * writeActionToParcel produces; a count of zero gives an empty list. A change to either side
     * must be made to both.
     */
    public static ImmutableList createActionListFromParcel(Parcel parcel) {
        ImmutableList.Builder<NotificationCompat.Action> immutableList$Builder = new ImmutableList.Builder<NotificationCompat.Action>();
        for (int i = parcel.readInt(), j = 0; j < i; ++j) {
            final Bundle iconBundle = parcel.readBundle(IconCompat.class.getClassLoader());
            // A null bundle stands for an action without an icon, matching the null written on the
            // write side.
            final IconCompat icon = iconBundle == null ? null : IconCompat.createFromBundle(iconBundle);
            final CharSequence title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
            final PendingIntent pendingIntent = PendingIntent.readPendingIntentOrNullFromParcel(parcel);
            final Bundle bundle = new Bundle();
            // The builder starts with an empty extras bundle and the parceled extras are merged
            // into it below, so a null extras bundle leaves the action with empty extras.
            final NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, title, pendingIntent).addExtras(bundle);
            final Bundle bundle2 = parcel.readBundle(NotificationCompat.Action.class.getClassLoader());
            if (bundle2 != null) {
                builder.getExtras().putAll(bundle2);
            }
            builder.setAllowGeneratedReplies(Parcels.readBool(parcel));
            final ImmutableList.Builder<RemoteInput> immutableList$Builder2 = new ImmutableList.Builder<RemoteInput>();
            // Remote inputs follow as a count, then one record each; 0 is also what is written
            // when the action had no remote inputs array, so both cases come back with none.
            for (int i2 = parcel.readInt(), k = 0; k < i2; ++k) {
                // The result key is required: a null key read here makes checkNotNull throw a
                // NullPointerException and aborts the whole read.
                final RemoteInput.Builder remoteInput$Builder = new RemoteInput.Builder(Preconditions.checkNotNull(parcel.readString()));
                remoteInput$Builder.setLabel(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
                final String[] createStringArray = parcel.createStringArray();
                if (createStringArray != null) {
                    for (int length = createStringArray.length, l = 0; l < length; ++l) {
                        remoteInput$Builder.setAllowDataType(createStringArray[l], true);
                    }
                }
                final Bundle bundle3 = parcel.readBundle(RemoteInput.class.getClassLoader());
                if (bundle3 != null) {
                    remoteInput$Builder.getExtras().putAll(bundle3);
                }
                // Choices are stored as a count plus CharSequences, so a null choices array,
                // written as 0, comes back as an empty array.
                remoteInput$Builder.setChoices((CharSequence[]) Parcels.createCharSequenceList(parcel).toArray(new CharSequence[0]));
                remoteInput$Builder.setAllowFreeFormInput(Parcels.readBool(parcel));
                remoteInput$Builder.setEditChoicesBeforeSending(parcel.readInt());
                immutableList$Builder2.add(remoteInput$Builder.build());
            }
            // Inputs are collected first, then added to the action in parceled order.
            final ImmutableList remoteInputs = immutableList$Builder2.build();
            for (int size = remoteInputs.size(), i3 = 0; i3 < size; ++i3) {
                builder.addRemoteInput((RemoteInput) remoteInputs.get(i3));
            }
            // These three trailing fields must be read last, matching the tail of
            // writeActionToParcel.
            builder.setSemanticAction(parcel.readInt());
            builder.setContextual(Parcels.readBool(parcel));
            builder.setShowsUserInterface(Parcels.readBool(parcel));
            immutableList$Builder.add(builder.build());
        }
        return immutableList$Builder.build();
    }
    
    /**
     * Reads a typed Bundle array and passes it to the private static
     * Message.getMessagesFromBundleArray, found with getDeclaredMethod and opened with
     * setAccessible. If the method is absent, inaccessible or throws, the failure is logged and
     * rethrown as IllegalStateException.
     */
    public static ImmutableList createMessagingStyleMessageList(final Parcel parcel) {
        try {
            final Bundle[] bundles = parcel.createTypedArray(Bundle.CREATOR);
            final Method declaredMethod = NotificationCompat.MessagingStyle.Message.class.getDeclaredMethod("getMessagesFromBundleArray", Parcelable[].class);
            declaredMethod.setAccessible(true);
            // The array is wrapped in an Object[] so invoke passes it as the single Parcelable[]
            // argument instead of spreading its elements as separate arguments.
            return ImmutableList.copyOf((List) declaredMethod.invoke(null, new Object[] { bundles }));
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            LogUtil.logE("NotificationCompats", ex, "Exception while invoking the method :MessagingStyle.Message.getMessagesFromBundleArray");
            throw new IllegalStateException(ex);
        }
    }
    
    /**
     * Writes one action with no leading count; callers writing several actions need
     * writeActionListToParcel so the reader knows how many follow. The flags value n is handed to
     * each TextUtils.writeToParcel call.
     */
    public static void writeActionToParcel(final NotificationCompat.Action action, final Parcel parcel, final int n) {
        final IconCompat iconCompat = action.getIconCompat();
        if (iconCompat == null) {
            parcel.writeBundle(null);
        }
        else {
            parcel.writeBundle(iconCompat.toBundle());
        }
        TextUtils.writeToParcel(action.title, parcel, n);
        PendingIntent.writePendingIntentOrNullToParcel(action.actionIntent, parcel);
        parcel.writeBundle(action.getExtras());
        // Parcels.writeBool stores true as 0, so the reader must decode with Parcels.readBool.
        Parcels.writeBool(action.getAllowGeneratedReplies(), parcel);
        final RemoteInput[] remoteInputs = action.getRemoteInputs();
        if (remoteInputs == null) {
            parcel.writeInt(0);
        }
        else {
            final int length = remoteInputs.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; ++i) {
                final RemoteInput remoteInput = remoteInputs[i];
                parcel.writeString(remoteInput.getResultKey());
                TextUtils.writeToParcel(remoteInput.getLabel(), parcel, n);
                Set allowedDataTypes = remoteInput.getAllowedDataTypes();
                String[] array;
                if (allowedDataTypes == null) {
                    array = null;
                }
                else {
                    array = (String[]) allowedDataTypes.toArray(new String[0]);
                }
                // A null array is written as null and comes back null from createStringArray,
                // which the reader checks before use.
                parcel.writeStringArray(array);
                parcel.writeBundle(remoteInput.getExtras());
                // Choices use the same count-then-items layout as Parcels.writeCharSequenceList,
                // so Parcels.createCharSequenceList reads them back.
                CharSequence[] mChoices = remoteInput.getChoices();
                if (mChoices == null) {
                    parcel.writeInt(0);
                }
                else {
                    final int length2 = mChoices.length;
                    parcel.writeInt(length2);
                    for (int j = 0; j < length2; ++j) {
                        TextUtils.writeToParcel(mChoices[j], parcel, n);
                    }
                }
                Parcels.writeBool(remoteInput.getAllowFreeFormInput(), parcel);
                parcel.writeInt(remoteInput.getEditChoicesBeforeSending());
            }
        }
        parcel.writeInt(action.getSemanticAction());
        Parcels.writeBool(action.isContextual(), parcel);
        Parcels.writeBool(action.getShowsUserInterface(), parcel);
    }
    
    /**
     * Writes the list size first, then each action in iteration order, the layout
     * createActionListFromParcel expects.
     */
    public static void writeActionListToParcel(final List<NotificationCompat.Action> list, final Parcel parcel, final int n) {
        parcel.writeInt(list.size());
        final Iterator<NotificationCompat.Action> iterator = list.iterator();
        while (iterator.hasNext()) {
            writeActionToParcel(iterator.next(), parcel, n);
        }
    }
    
    /**
     * Converts messages to Bundles with the private static Message.getBundleArrayForMessages via
     * reflection and writes them as a typed array that createMessagingStyleMessageList reads back.
     * Reflection failures are logged and rethrown as IllegalStateException.
     */
    public static void writeMessagingStyleMessagesToParcel(final List<NotificationCompat.MessagingStyle.Message> list, final Parcel parcel, final int n) {
        try {
            final Method declaredMethod = NotificationCompat.MessagingStyle.Message.class.getDeclaredMethod("getBundleArrayForMessages", List.class);
            declaredMethod.setAccessible(true);
            parcel.writeTypedArray((Bundle[]) declaredMethod.invoke(null, list), n);
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            LogUtil.logE("NotificationCompats", ex, "Exception while invoking the method :MessagingStyle.Message.getBundleArrayForMessages");
            throw new IllegalStateException(ex);
        }
    }
}
