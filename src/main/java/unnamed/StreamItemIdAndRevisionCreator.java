package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.wcs.ios.notification.common.AncsEventFlags;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.CustomActionData;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaMetadata;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionState;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.PlaybackState;

/**
 * One Parcelable.Creator shared by several parcelable classes; the index given by each class's
 * CREATOR picks the class to read, in the field order of that class's writeToParcel.
 */
public final class StreamItemIdAndRevisionCreator implements Parcelable.Creator {
    private final int index;

    public StreamItemIdAndRevisionCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (index) {
            case 10:
                return new AncsEventFlags(parcel);
            case 13:
                return MediaMetadata.create(parcel.readString(), parcel.readString(),
                        parcel.readLong(), parcel.readString(), parcel.readString());
            case 14: {
                ClassLoader loader = MediaSessionState.class.getClassLoader();
                String sessionToken = parcel.readString();
                MediaMetadata mediaMetadata = parcel.readParcelable(loader);
                PlaybackState playbackState = parcel.readParcelable(loader);
                float volume = parcel.readFloat();
                Bundle mediaBundle = parcel.readBundle(loader);
                return MediaSessionState.create(sessionToken, mediaMetadata, playbackState, volume,
                        mediaBundle);
            }
            case 15: {
                int state = parcel.readInt();
                boolean supportsNext = parcel.readInt() != 0;
                boolean supportsPrevious = parcel.readInt() != 0;
                long position = parcel.readLong();
                long lastPositionUpdateTime = parcel.readLong();
                return PlaybackState.create(state, supportsNext, supportsPrevious, position,
                        lastPositionUpdateTime, parcel.createTypedArrayList(CustomActionData.CREATOR));
            }
            default:
                throw new IllegalStateException("No parcel reader for creator " + index);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 10:
                return new AncsEventFlags[size];
            case 13:
                return new MediaMetadata[size];
            case 14:
                return new MediaSessionState[size];
            case 15:
                return new PlaybackState[size];
            default:
                return new Parcelable[size];
        }
    }
}
