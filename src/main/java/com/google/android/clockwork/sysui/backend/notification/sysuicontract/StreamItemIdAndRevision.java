/*
 * Holds the identity of a stream item (package name, tag, id and notification key) together with
 * revision data (revision, original revision and update count), built through
 * StreamItemIdAndRevisionBuilder. Instances can be passed as a Parcel through writeToParcel and
 * CREATOR, or as a Bundle through toBundle and fromBundle, which share the same seven key strings.
 * Equality, hashing and toStreamItemId look only at the four identity fields, so every revision of
 * one item counts as the same key. newBuilder with an existing instance copies all seven fields,
 * so a caller can change only the revision data and build a new instance.
 */
package com.google.android.clockwork.sysui.backend.notification.sysuicontract;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import unnamed.CompanionUtil;
import unnamed.IndentingPrinter;
import unnamed.StateDumpable;
import unnamed.StreamItemId;
import unnamed.StreamItemIdAndRevisionBuilder;
import unnamed.StreamItemIdAndRevisionCreator;
import unnamed.StreamItemIdBuilder;

public final class StreamItemIdAndRevision implements Parcelable, StateDumpable
{
    /**
     * Factory Android uses to rebuild instances from a parcel; it has to read the fields in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new StreamItemIdAndRevisionCreator(5);
    public final String packageName;
    public final String tag;
    public final int id;
    public final String notifKey;
    /**
     * fromBundle sets each of these three revision fields to -1 when its key is missing from the
     * bundle.
     */
    public final long revision;
    public final long originalRevision;
    public final int updateCount;

    private static final String KEY_NOTIF_KEY = "notifKey";
    private static final String KEY_PACKAGE_NAME = "packageName";
    private static final String KEY_TAG = "tag";
    private static final String KEY_ID = "id";
    private static final String KEY_REVISION = "revision";
    private static final String KEY_ORIGINAL_REVISION = "originalRevision";
    private static final String KEY_UPDATE_COUNT = "updateCount";

    /**
     * Copies each builder field once; later changes to the builder do not reach this instance,
     * since the fields are final and hold primitives or Strings.
     */
    private StreamItemIdAndRevision(StreamItemIdAndRevisionBuilder streamItemIdAndRevisionBuilder) {
        this.packageName = streamItemIdAndRevisionBuilder.packageName;
        this.tag = streamItemIdAndRevisionBuilder.tag;
        this.id = streamItemIdAndRevisionBuilder.id;
        this.notifKey = streamItemIdAndRevisionBuilder.notifKey;
        this.revision = streamItemIdAndRevisionBuilder.revision;
        this.originalRevision = streamItemIdAndRevisionBuilder.originalRevision;
        this.updateCount = streamItemIdAndRevisionBuilder.updateCount;
    }

    public StreamItemIdAndRevision(StreamItemIdAndRevisionBuilder streamItemIdAndRevisionBuilder, CompanionUtil companionUtil)
    {
       this(streamItemIdAndRevisionBuilder);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        // Prints a brace-delimited block with every field on its own indented line, including a
        // null tag or key.
        indentingPrinter.printf("%s {\n", new Object[]{getClass().getSimpleName()});
        indentingPrinter.increaseIndent();
        indentingPrinter.printlnKeyValue("notifKey", this.notifKey);
        indentingPrinter.printlnKeyValue("packageName", this.packageName);
        indentingPrinter.printlnKeyValue("tag", this.tag);
        indentingPrinter.printlnKeyValue("id", this.id);
        indentingPrinter.printlnKeyValue("revision", this.revision);
        indentingPrinter.printlnKeyValue("originalRevision", this.originalRevision);
        indentingPrinter.printlnKeyValue("updateCount", this.updateCount);
        indentingPrinter.decreaseIndent();
        indentingPrinter.println("}");
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof StreamItemIdAndRevision)) {
            return false;
        }
        StreamItemIdAndRevision streamItemIdAndRevision = (StreamItemIdAndRevision) obj;
        // Compares only tag, notifKey (both may be null), packageName and id; revision,
        // originalRevision and updateCount are ignored, so two revisions of one item are equal.
        // packageName is dereferenced directly, so it is expected to be non-null.
        if (!(this.tag == null ? streamItemIdAndRevision.tag == null : this.tag.equals(streamItemIdAndRevision.tag)) || !(this.notifKey == null ? streamItemIdAndRevision.notifKey == null : this.notifKey.equals(streamItemIdAndRevision.notifKey)) || !this.packageName.equals(streamItemIdAndRevision.packageName) || this.id != streamItemIdAndRevision.id) {
            return false;
        }
        return true;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Uses the same key strings fromBundle reads, so a bundle written here round-trips through
        // fromBundle.
        bundle.putString("packageName", this.packageName);
        bundle.putInt("id", this.id);
        bundle.putString("tag", this.tag);
        bundle.putString("notifKey", this.notifKey);
        bundle.putLong("revision", this.revision);
        bundle.putLong("originalRevision", this.originalRevision);
        bundle.putInt("updateCount", this.updateCount);
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel values are positional, so the reader must consume them in exactly this order:
        // packageName, tag, id, notifKey, revision, originalRevision, updateCount.
        parcel.writeString(this.packageName);
        parcel.writeString(this.tag);
        parcel.writeInt(this.id);
        parcel.writeString(this.notifKey);
        parcel.writeLong(this.revision);
        parcel.writeLong(this.originalRevision);
        parcel.writeInt(this.updateCount);
    }

    public static StreamItemIdAndRevision fromBundle(Bundle bundle) {
        // Returns null instead of throwing when the bundle is null or lacks packageName or id;
        // every other key is optional.
        if (bundle == null || !bundle.containsKey("packageName") || !bundle.containsKey("id")) {
            return null;
        }
        String string = bundle.getString("packageName");
        // A packageName key that is present but mapped to null fails here with
        // NullPointerException.
        Preconditions.checkNotNull(string);
        int i = bundle.getInt("id");
        String string2 = bundle.getString("tag");
        String string3 = bundle.getString("notifKey");
        // A bundle holding only packageName and id yields revision -1, originalRevision -1 and
        // updateCount -1.
        long j = bundle.getLong("revision", -1);
        long j2 = bundle.getLong("originalRevision", -1);
        int i2 = bundle.getInt("updateCount", -1);
        StreamItemIdAndRevisionBuilder newBuilder = newBuilder();
        newBuilder.setPackageName(string);
        newBuilder.tag = string2;
        newBuilder.id = i;
        newBuilder.notifKey = string3;
        newBuilder.revision = j;
        newBuilder.originalRevision = j2;
        newBuilder.updateCount = i2;
        return newBuilder.build();
    }

    @Override
    public int hashCode() {
        int hashCode;
        // Hashes the same four fields equals compares, so equal items share a hash. With a null
        // tag and null notifKey the result is ((p + 31) * 31 + id) * 31 * 31, where p is the
        // packageName hash; int overflow simply wraps.
        int i = (((this.packageName.hashCode() + 31) * 31) + this.id) * 31;
        if (this.tag == null) {
            hashCode = 0;
        } else {
            hashCode = this.tag.hashCode();
        }
        int i2 = (i + hashCode) * 31;
        return i2 + (this.notifKey != null ? this.notifKey.hashCode() : 0);
    }

    /**
     * Drops the three revision fields and keeps the four identity fields that equals uses.
     */
    public StreamItemId toStreamItemId() {
        StreamItemIdBuilder streamItemIdBuilder = new StreamItemIdBuilder();
        streamItemIdBuilder.notifKey = this.notifKey;
        streamItemIdBuilder.packageName = this.packageName;
        streamItemIdBuilder.id = this.id;
        streamItemIdBuilder.tag = this.tag;
        return new StreamItemId(streamItemIdBuilder);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper reflectionToStringHelper = MoreObjects.toStringHelper(this);
        // A null tag or notifKey is left out of the string; the numeric fields are always printed.
        reflectionToStringHelper.omitNullValues();
        reflectionToStringHelper.add("notifKey", this.notifKey);
        reflectionToStringHelper.add("packageName", this.packageName);
        reflectionToStringHelper.add("tag", this.tag);
        reflectionToStringHelper.add("id", this.id);
        reflectionToStringHelper.add("revision", this.revision);
        reflectionToStringHelper.add("originalRevision", this.originalRevision);
        reflectionToStringHelper.add("updateCount", this.updateCount);
        return reflectionToStringHelper.toString();
    }

    public static StreamItemIdAndRevisionBuilder newBuilder() {
        return new StreamItemIdAndRevisionBuilder();
    }

    /**
     * Copies all seven fields, revision data included, so the caller changes only what differs
     * before building.
     */
    public static StreamItemIdAndRevisionBuilder newBuilder(StreamItemIdAndRevision streamItemIdAndRevision) {
        StreamItemIdAndRevisionBuilder newBuilder = newBuilder();
        newBuilder.id = streamItemIdAndRevision.id;
        newBuilder.notifKey = streamItemIdAndRevision.notifKey;
        newBuilder.originalRevision = streamItemIdAndRevision.originalRevision;
        newBuilder.revision = streamItemIdAndRevision.revision;
        newBuilder.setPackageName(streamItemIdAndRevision.packageName);
        newBuilder.tag = streamItemIdAndRevision.tag;
        newBuilder.updateCount = streamItemIdAndRevision.updateCount;
        return newBuilder;
    }

}
