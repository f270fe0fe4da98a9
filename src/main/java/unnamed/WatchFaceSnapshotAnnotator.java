/*
 * Stamps each snapshot message with the current watch face. It reads the wallpaper component and
 * falls back to a default component when none is set. The component's short flattened name then
 * goes into an identity message that is attached to the incoming message builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.content.ComponentName;
import com.google.common.base.Preconditions;

/** A {@link SnapshotMessageConsumer} that annotates messages with the current watch face. */
public final class WatchFaceSnapshotAnnotator implements SnapshotMessageConsumer {
    private final TileWrapper watchFaceSource;
    /**
     * Checked non-null in the constructor, so the fallback lookup in accept() has a source to
     * call.
     */
    private final Shim defaultWatchFaceSource;

    public WatchFaceSnapshotAnnotator(TileWrapper watchFaceSource, Shim defaultWatchFaceSource) {
        this.watchFaceSource = watchFaceSource;
        Preconditions.checkNotNull(defaultWatchFaceSource);
        this.defaultWatchFaceSource = defaultWatchFaceSource;
    }

    @Override
    public void accept(Object message) {
        ComponentName currentComponent = watchFaceSource.getWallpaperComponent();
        if (currentComponent == null) {
            // The fallback must return a component: a null here fails at flattenToShortString
            // below.
            currentComponent = defaultWatchFaceSource.getFallbackComponent();
        }

        LogUtil.debugLoggableFormat(
                "WFSnapshotAnnotator", "Annotating. Current watch face: %s", currentComponent);

        EntryIdentity defaultIdentity = EntryIdentity.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder identityBuilder = new EntryIdentityBuilder();
        String name = currentComponent.flattenToShortString();
        // The builder's instance must be mutable before fields are written.
        if ((identityBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            identityBuilder.copyOnWrite();
        }
        EntryIdentity identity = (EntryIdentity) identityBuilder.instance;
        // Throws NullPointerException for a null name before any field is set, the same guard
        // later applied to builtIdentity.
        name.getClass();
        identity.bitField |= 1;
        identity.name = name;

        // The message must be a builder whose instance is an EntryRecord; any other type fails
        // these casts.
        GeneratedMessageLite.Builder wrapperBuilder = (GeneratedMessageLite.Builder) message;
        if ((wrapperBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            wrapperBuilder.copyOnWrite();
        }
        EntryRecord wrapper = (EntryRecord) ((GeneratedMessageLite.Builder) message).instance;
        EntryIdentity builtIdentity = (EntryIdentity) identityBuilder.build();
        EntryRecord defaultWrapper = EntryRecord.DEFAULT_INSTANCE;
        builtIdentity.getClass();
        wrapper.identity = builtIdentity;
        // Sets presence bit 0x1 together with the identity field, as the identity builder did for
        // name; any earlier identity on the record is replaced.
        wrapper.bitField0_ |= 1;
    }
}
