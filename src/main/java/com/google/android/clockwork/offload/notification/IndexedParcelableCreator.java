/*
 * Rebuilds the offloaded notification value objects from parcels and sizes arrays of them, with
 * one creator instance per class chosen by an integer index from 8 to 14. createFromParcel reads
 * one Bundle first, then the index picks which class's constructor receives the Bundle's values.
 * newArray must map each index to the same class as createFromParcel, so the two switches have to
 * change together.
 */
package com.google.android.clockwork.offload.notification;

import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

/**
 * One creator for the offloaded notification parcelables; the index picks the class. Each of them
 * writes a single Bundle (see their writeToParcel), which is read back here under the same keys.
 */
public final class IndexedParcelableCreator implements Parcelable.Creator {
    /**
     * Set at construction and not checked there; a value outside 8 to 14 is only rejected when the
     * creator is first used.
     */
    private final int index;

    public IndexedParcelableCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reading with this class's loader lets the Bundle resolve parcelable classes of this
        // package nested in it; the Bundle is consumed from the parcel before the index is
        // checked, even for an unknown index.
        Bundle bundle = parcel.readBundle(IndexedParcelableCreator.class.getClassLoader());
        switch (index) {
            case 8:
                // Keys must match the ones the writer used; a missing key reads as null here, so
                // the action id and remote input may come back null.
                return new AutoValue_NotificationAction(
                        (NotificationActionId) bundle.getParcelable("action_id"),
                        bundle.getString("action_title"),
                        (NotificationRemoteInput) bundle.getParcelable("notification_remote_input"));
            case 9:
                // Missing boolean and int keys read as false and 0 rather than failing, so a
                // Bundle that lacks them still builds an id.
                return new AutoValue_NotificationActionId(
                        bundle.getString("intent_id"),
                        bundle.getBoolean("is_wearable"),
                        bundle.getBoolean("is_content_intent"),
                        bundle.getInt("action_index"));
            case 10:
                return new AutoValue_NotificationItem(
                        (NotificationItemIdAndRevision) bundle.getParcelable("id"),
                        (NotificationItemData) bundle.getParcelable("data"));
            case 11:
                // The action list is read as a Serializable and cast, so it must have been stored
                // as a serializable ImmutableList; a missing post time reads as 0.
                return new AutoValue_NotificationItemData(
                        bundle.getLong("post_time"),
                        bundle.getInt("flags"),
                        bundle.getString("summary"),
                        bundle.getString("app_name"),
                        bundle.getString("title"),
                        bundle.getString("text"),
                        (NotificationActionId) bundle.getParcelable("content_intent"),
                        (Icon) bundle.getParcelable("app_icon"),
                        (Icon) bundle.getParcelable("small_icon"),
                        (Icon) bundle.getParcelable("large_icon"),
                        (Icon) bundle.getParcelable("big_picture"),
                        (ImmutableList) bundle.getSerializable("actions"),
                        bundle.getBoolean("has_presented"),
                        bundle.getBoolean("should_only_alert_once"),
                        bundle.getBoolean("has_sound"),
                        bundle.getBoolean("should_vibrate"),
                        bundle.getLongArray("vibration_pattern"),
                        bundle.getInt("importance"));
            case 12:
                return new AutoValue_NotificationItemIdAndRevision(
                        bundle.getLong("rev"),
                        bundle.getString("pkg_name"),
                        bundle.getByte("source"),
                        bundle.getString("key"),
                        bundle.getString("tag"),
                        bundle.getInt("id"));
            case 13:
                return new AutoValue_NotificationRemoteInput(
                        bundle.getCharSequence("label"),
                        bundle.getString("result_key"),
                        (ImmutableList) bundle.getSerializable("choices"),
                        bundle.getBoolean("free_form_input"));
            case 14:
                return new AutoValue_NotificationRemoteInputResult(
                        bundle.getString("result_key"),
                        bundle.getCharSequence("choice"));
            default:
                // An index outside 8 to 14 throws rather than returning an object of the wrong
                // class.
                throw new IllegalArgumentException("Unknown parcelable index " + index);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (index) {
            case 8:
                return new NotificationAction[size];
            case 9:
                return new NotificationActionId[size];
            case 10:
                return new NotificationItem[size];
            case 11:
                return new NotificationItemData[size];
            case 12:
                return new NotificationItemIdAndRevision[size];
            case 13:
                return new NotificationRemoteInput[size];
            case 14:
                return new NotificationRemoteInputResult[size];
            default:
                throw new IllegalArgumentException("Unknown parcelable index " + index);
        }
    }
}
