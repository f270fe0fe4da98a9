/*
 * Builds parcelable objects of five types, picked by the index fixed at construction: 10, 13, 14,
 * 15 and 19. createFromParcel and newArray switch on the same index values, so both must be kept
 * in step when a type is added. An unlisted index makes createFromParcel throw
 * IllegalStateException, while newArray falls back to a plain Parcelable array. Each case reads
 * the parcel strictly in the order the matching writer wrote it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.clockwork.wcs.ios.notification.common.AncsEventFlags;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.CustomActionData;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaMetadata;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionState;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.PlaybackState;

import java.util.List;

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
                // Java evaluates arguments left to right, so the reads happen in the written
                // order: two strings, a long, then two strings.
                return MediaMetadata.create(parcel.readString(), parcel.readString(),
                        parcel.readLong(), parcel.readString(), parcel.readString());
            case 14: {
                // The same class loader serves the nested metadata, playback state and bundle
                // reads.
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
                // Booleans travel as ints, and any nonzero value reads as true.
                boolean supportsNext = parcel.readInt() != 0;
                boolean supportsPrevious = parcel.readInt() != 0;
                long position = parcel.readLong();
                long lastPositionUpdateTime = parcel.readLong();
                return PlaybackState.create(state, supportsNext, supportsPrevious, position,
                        lastPositionUpdateTime, parcel.createTypedArrayList(CustomActionData.CREATOR));
            }
            case 19:
                return readTokenData(parcel);
            default:
                throw new IllegalStateException("No parcel reader for creator " + index);
        }
    }

    /**
     * TokenData's safe-parcel fields 1 to 7 as its writeToParcel writes them; a null expiry is not
     * written, so an absent field 3 stays null.
     */
    private static TokenData readTokenData(Parcel parcel) {
        // validateObjectHeader gives the parcel position where this object ends; the loop reads
        // field headers until that point, so fields may arrive in any order.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String token = null;
        Long expirationTimeSecs = null;
        boolean persistent = false;
        boolean blocking = false;
        List scopes = null;
        String callingPackage = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: token = SafeParcelReader.createString(parcel, header); break;
                // The primitive long is boxed on assignment; when field 3 is absent the variable
                // keeps its null start value.
                case 3: expirationTimeSecs = SafeParcelReader.readLong(parcel, header); break;
                case 4: persistent = SafeParcelReader.readBoolean(parcel, header); break;
                case 5: blocking = SafeParcelReader.readBoolean(parcel, header); break;
                case 6: scopes = SafeParcelReader.createStringList(parcel, header); break;
                case 7: callingPackage = SafeParcelReader.createString(parcel, header); break;
                // Unknown field ids are skipped by their encoded length, so a parcel with extra
                // fields still reads.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if the reads moved past the object's recorded end rather than stopping exactly on
        // it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenData(versionCode, token, expirationTimeSecs, persistent, blocking, scopes, callingPackage);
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
            case 19:
                return new TokenData[size];
            default:
                // An unknown index gives a Parcelable array rather than failing as
                // createFromParcel does.
                return new Parcelable[size];
        }
    }
}
