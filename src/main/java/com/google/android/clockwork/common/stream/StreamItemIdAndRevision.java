/*
 * Holds an item's identity (package, tag, id, notifKey) together with revision numbers and an
 * update count. Identity alone decides equals and hashCode, so two revisions of one item compare
 * equal and share a hash. toStreamItemId keeps only the identity. The values come from a builder
 * and reach a Parcel in declaration order.
 */
package com.google.android.clockwork.common.stream;

import com.google.common.base.MoreObjects;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

public final class StreamItemIdAndRevision implements Parcelable, Dumpable {
    public static final Parcelable.Creator CREATOR = new StreamItemIdAndRevisionCreator();

    public final String packageName;

    public final String tag;

    public final int id;

    public final String notifKey;

    public final long revision;

    public final long originalRevision;

    public final int updateCount;

    /**
     * Copies the builder's values with no checks; equals and hashCode later need a non-null
     * packageName.
     */
    public StreamItemIdAndRevision(StreamItemIdAndRevision$Builder builder) {
        packageName = builder.packageName;
        tag = builder.tag;
        id = builder.id;
        notifKey = builder.notifKey;
        revision = builder.revision;
        originalRevision = builder.originalRevision;
        updateCount = builder.updateCount;
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean skipDefaultValues) {
        // Prints a block headed by the simple class name, with each field as a name-value pair
        // inside it.
        writer.printf("%s {\n", new Object[]{getClass().getSimpleName()});
        writer.increaseIndent();
        writer.printPair("notifKey", notifKey);
        writer.printPair("packageName", packageName);
        writer.printPair("tag", tag);
        writer.printPair("id", Integer.valueOf(id));
        writer.printPair("revision", Long.valueOf(revision));
        writer.printPair("originalRevision", Long.valueOf(originalRevision));
        writer.printPair("updateCount", Integer.valueOf(updateCount));
        writer.println("}");
        writer.decreaseIndent();
    }

    @Override
    public final boolean equals(Object other) {
        // tag and notifKey compare null-safely; revision, originalRevision and updateCount are
        // left out.
        if (!(other instanceof StreamItemIdAndRevision)
                || (tag != null ? !tag.equals(((StreamItemIdAndRevision) other).tag) :
                    ((StreamItemIdAndRevision) other).tag != null)
                || (notifKey != null ? !notifKey.equals(((StreamItemIdAndRevision) other).notifKey) :
                    ((StreamItemIdAndRevision) other).notifKey != null)
                || !packageName.equals(((StreamItemIdAndRevision) other).packageName)
                || id != ((StreamItemIdAndRevision) other).id) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isSameItem(ItemIdentity firstId, ItemIdentity secondId) {
        // Returns false when either id is null; otherwise both must be ItemIdentityImpl instances,
        // or the cast throws ClassCastException, and their keys are compared.
        return firstId != null && secondId != null
                && ((ItemIdentityImpl) firstId).key.equals(((ItemIdentityImpl) secondId).key);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. Example: package "a" (hash 97), id 2, and a null tag and
        // notifKey give (97 + 31) * 31 + 2 = 3970, then 3970 * 31 = 123070, then 123070 * 31 =
        // 3815170.
        int i = ((packageName.hashCode() + 31) * 31) + id;
        String str = tag;
        int i2 = (i * 31) + (str != null ? str.hashCode() : 0);
        String str2 = notifKey;
        return (i2 * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    public static StreamItemIdAndRevision$Builder builder() {
        return new StreamItemIdAndRevision$Builder();
    }

    /**
     * Same as builder(): each call returns a new, separate builder.
     */
    public static StreamItemIdAndRevision$Builder newBuilder() {
        return new StreamItemIdAndRevision$Builder();
    }

    /**
     * The result holds no revisions and no update count.
     */
    public final StreamItemId toStreamItemId() {
        StreamItemId$Builder streamItemIdBuilder = new StreamItemId$Builder();
        streamItemIdBuilder.notifKey = notifKey;
        streamItemIdBuilder.packageName = packageName;
        streamItemIdBuilder.id = id;
        streamItemIdBuilder.tag = tag;
        return new StreamItemId(streamItemIdBuilder);
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        // With omitNullValues, a null tag or notifKey is left out of the string.
        stringHelper.omitNullValues();
        stringHelper.add("notifKey", notifKey);
        stringHelper.add("packageName", packageName);
        stringHelper.add("tag", tag);
        stringHelper.add("id", id);
        stringHelper.add("revision", revision);
        stringHelper.add("originalRevision", originalRevision);
        stringHelper.add("updateCount", updateCount);
        return stringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Any reader of this layout must take the values in this order; RemoteStreamItemId writes
        // it inline after its own node id.
        dest.writeString(packageName);
        dest.writeString(tag);
        dest.writeInt(id);
        dest.writeString(notifKey);
        dest.writeLong(revision);
        dest.writeLong(originalRevision);
        dest.writeInt(updateCount);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
