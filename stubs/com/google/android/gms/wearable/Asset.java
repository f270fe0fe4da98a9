// Stand-in for the Play services wearable data layer's Asset: a blob attached to a data item,
// given as bytes, as a file descriptor, or by the digest of stored bytes.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Objects;

public class Asset extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Asset> CREATOR = new Parcelable.Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] data = null;
            String digest = null;
            ParcelFileDescriptor fd = null;
            Uri uri = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        data = SafeParcelReader.createByteArray(parcel, header);
                        break;
                    case 3:
                        digest = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        fd = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        break;
                    case 5:
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Asset(data, digest, fd, uri);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    private byte[] data;
    private String digest;
    private final ParcelFileDescriptor fd;
    private final Uri uri;

    public Asset(byte[] data, String digest, ParcelFileDescriptor fd, Uri uri) {
        this.data = data;
        this.digest = digest;
        this.fd = fd;
        this.uri = uri;
    }

    public static Asset createFromBytes(byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("Asset data cannot be null");
        }
        return new Asset(data, null, null, null);
    }

    public static Asset createFromFd(ParcelFileDescriptor fd) {
        if (fd == null) {
            throw new IllegalArgumentException("Asset fd cannot be null");
        }
        return new Asset(null, null, fd, null);
    }

    public static Asset createFromRef(String digest) {
        if (digest == null) {
            throw new IllegalArgumentException("Asset digest cannot be null");
        }
        return new Asset(null, digest, null, null);
    }

    public static Asset createFromUri(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("Asset uri cannot be null");
        }
        return new Asset(null, null, null, uri);
    }

    public byte[] getData() {
        return data;
    }

    public String getDigest() {
        return digest;
    }

    public ParcelFileDescriptor getFd() {
        return fd;
    }

    public Uri getUri() {
        return uri;
    }

    void setDigest(String digest) {
        this.digest = digest;
    }

    void clearData() {
        this.data = null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeByteArray(out, 2, data, true);
        SafeParcelWriter.writeString(out, 3, digest, false);
        SafeParcelWriter.writeParcelable(out, 4, fd, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE, false);
        SafeParcelWriter.writeParcelable(out, 5, uri, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Asset)) {
            return false;
        }
        Asset that = (Asset) other;
        return Arrays.equals(data, that.data) && Objects.equals(digest, that.digest)
                && Objects.equals(fd, that.fd) && Objects.equals(uri, that.uri);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] {data, digest, fd, uri});
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Asset[@").append(Integer.toHexString(hashCode()));
        if (digest == null) {
            sb.append(", nodigest");
        } else {
            sb.append(", ").append(digest);
        }
        if (data != null) {
            sb.append(", size=").append(data.length);
        }
        if (fd != null) {
            sb.append(", fd=").append(fd);
        }
        if (uri != null) {
            sb.append(", uri=").append(uri);
        }
        return sb.append("]").toString();
    }
}
