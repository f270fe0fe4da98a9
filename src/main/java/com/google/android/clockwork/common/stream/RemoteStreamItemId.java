/*
 * Pairs a creator node id with a StreamItemIdAndRevision and moves the pair through a Parcel, a
 * Bundle, or a ':'-separated path. toWireSafeUriPath runs each text part through encodePart, so no
 * encoded part contains ':'. parsePath splits the path and decodes each part; the path leaves out
 * revisions, so parsePath takes them as arguments. equals and hashCode defer to
 * StreamItemIdAndRevision, which ignores revisions.
 */
package com.google.android.clockwork.common.stream;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class RemoteStreamItemId implements Parcelable {
    /**
     * The first ':'-separated part of every path; parsePath rejects a path whose first part
     * differs.
     */
    private static final String PATH_PREFIX = PathUtils.join("bridger", "/stream_item");

    public static final Parcelable.Creator CREATOR = new RemoteStreamItemIdCreator();

    public final String creatorNodeId;

    public final StreamItemIdAndRevision itemId;

    /**
     * Reads the node id, then the nested item inline, in the same order and layout that
     * writeToParcel uses.
     */
    public RemoteStreamItemId(Parcel parcel) {
        creatorNodeId = parcel.readString();
        itemId = (StreamItemIdAndRevision) StreamItemIdAndRevision.CREATOR.createFromParcel(parcel);
    }

    public RemoteStreamItemId(String creatorNodeId, StreamItemIdAndRevision itemId) {
        this.creatorNodeId = creatorNodeId;
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof RemoteStreamItemId)
            && creatorNodeId.equals(((RemoteStreamItemId) other).creatorNodeId)
            && itemId.equals(((RemoteStreamItemId) other).itemId);
    }

    /**
     * Returns null for a null bundle, for an itemId bundle that is missing or lacks the
     * packageName or id key, or for a missing creatorNodeId; absent revisions and updateCount
     * default to -1.
     */
    public static RemoteStreamItemId fromBundle(Bundle bundle) {
        if (bundle != null) {
            Bundle streamItemIdBundle = bundle.getBundle("itemId");
            StreamItemIdAndRevision masterIdAndRevision = null;
            if (streamItemIdBundle != null && streamItemIdBundle.containsKey("packageName") && streamItemIdBundle.containsKey("id")) {
                String packageName = streamItemIdBundle.getString("packageName");
                int id = streamItemIdBundle.getInt("id");
                String tag = streamItemIdBundle.getString("tag");
                String notifKey = streamItemIdBundle.getString("notifKey");
                long revision = streamItemIdBundle.getLong("revision", -1L);
                long originalRevision = streamItemIdBundle.getLong("originalRevision", -1L);
                int updateCount = streamItemIdBundle.getInt("updateCount", -1);

                StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.builder();
                builder.setPackageName(packageName);
                builder.tag = tag;
                builder.id = id;
                builder.notifKey = notifKey;
                builder.revision = revision;
                builder.originalRevision = originalRevision;
                builder.updateCount = updateCount;
                masterIdAndRevision = builder.build();
            }
            String creatorNodeId = bundle.getString("creatorNodeId");
            if (masterIdAndRevision != null && creatorNodeId != null) {
                return new RemoteStreamItemId(creatorNodeId, masterIdAndRevision);
            }
        }
        return null;
    }

    public static RemoteStreamItemId parsePath(String path, long originalRevision, long revision) {
        // Limit 6 keeps any extra ':' inside the last part. encodePart never emits ':', so a path
        // from toWireSafeUriPath splits into 5 or 6 parts.
        String[] components = path.split(":", 6);
        int componentsCount = components.length;
        if (componentsCount < 5 || !components[0].equals(PATH_PREFIX)) {
            throw new IllegalArgumentException(
                "Invalid RemoteStreamItemId path: ".concat(String.valueOf(path)));
        }
        // Example: creatorNodeId "a:b", package "com.x", id 7, a null tag and no notifKey give
        // PATH_PREFIX:a~3Ab:com.x:7:null_tag, which splits into five parts, and decodePart turns
        // "a~3Ab" back into "a:b".
        String creatorNodeId = decodePart(components[1]);
        String packageName = decodePart(components[2]);
        int id = Integer.parseInt(components[3]);
        String tag = "null_tag".equals(components[4]) ? null : decodePart(components[4]);
        String notifKey = componentsCount == 6 ? decodePart(components[5]) : null;

        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.builder();
        builder.setPackageName(packageName);
        builder.tag = tag;
        builder.id = id;
        builder.notifKey = notifKey;
        builder.revision = revision;
        builder.originalRevision = originalRevision;
        // The path carries no update count, so it gets -1, the same default that fromBundle uses.
        builder.updateCount = -1;

        return new RemoteStreamItemId(creatorNodeId, builder.build());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{creatorNodeId, itemId});
    }

    static String decodePart(String part) {
        // Turns each '~' back into '%' and percent-decodes; a literal '~' was written as ~7E, so
        // it returns as '~'.
        return Uri.decode(part.replace('~', '%'));
    }

    // Percent-encodes the part and then swaps '%' for '~', so the result never holds ':' or '%'.
    static String encodePart(String part) {
        String unescapedTildes;
        if (part != null) {
            // Tildes are escaped to %7E before the swap: "a~b" becomes "a%7Eb" and then "a~7Eb".
            unescapedTildes = Uri.encode(part).replace("~", "%7E");
        } else {
            // A null part becomes empty, and decodePart gives back an empty string rather than
            // null.
            unescapedTildes = "";
        }
        return unescapedTildes.replace('%', '~');
    }

    @Override
    public final String toString() {
        return "RemoteStreamItemId[" + itemId + ", creatorNodeId=" + creatorNodeId + "]";
    }

    /**
     * The notifKey part is written only when it is non-null, which is how parsePath tells the
     * 5-part form from the 6-part form; a null tag is written as the null_tag marker.
     */
    public final String toWireSafeUriPath() {
        StringBuilder path = new StringBuilder(PATH_PREFIX);
        path.append(":");
        path.append(encodePart(creatorNodeId));
        path.append(":");
        path.append(encodePart(itemId.packageName));
        path.append(":");
        path.append(itemId.id);
        path.append(":");
        String str = itemId.tag;
        if (str == null) {
            str = "null_tag";
        }
        path.append(encodePart(str));
        if (itemId.notifKey != null) {
            path.append(":");
            path.append(encodePart(itemId.notifKey));
        }
        return path.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // itemId is written without a type header, so it must be non-null and the reader must take
        // it inline.
        out.writeString(creatorNodeId);
        itemId.writeToParcel(out, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
