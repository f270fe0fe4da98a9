/*
 * Holds a named place alias: string fields, a location-type number limited to 0 through 3, and
 * optional nested Address and GeoLocation messages. Parsing goes through mergeFromInternal. It
 * records scalar fields in bitField0_ and creates nested messages on demand, so a non-null
 * reference is what marks them present. Writing and sizing test the same bits and null checks in
 * field-number order, then add unknown fields from the base class. A location type outside 0
 * through 3 is not rejected. It is kept as an unknown field instead.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Alias extends ExtendableMessageNano {

    /**
     * Holds the presence bits for the seven scalar fields: 0x01 sync_id, 0x02 name, 0x04
     * location_type, 0x08 metadata, 0x10 category_id, 0x20 place_reference and 0x40 place_id. Only
     * the parser sets them.
     */
    private int bitField0_ = 0;

    /**
     * <code>optional string sync_id = 1;</code>
     */
    private String syncId_ = "";
    /**
     * User-readable name of the alias.
     *
     * <code>optional string name = 2;</code>
     */
    private String name_ = "";
    /**
     * Type of location; values 0 to 3 are accepted.
     *
     * <code>location_type = 8;</code>
     */
    private int locationType_ = 0;
    /**
     * <code>optional string metadata = 3;</code>
     */
    private String metadata_ = "";
    /**
     * The place category id of the place.
     *
     * <code>optional string category_id = 7;</code>
     */
    private String categoryId_ = "";
    /**
     * The address of the place.
     *
     * <code>address = 4;</code>
     */
    private Address address = null;
    /**
     * The latlng of the place.
     *
     * <code>latlng = 5;</code>
     */
    private GeoLocation latlng = null;
    /**
     * The place reference of the place.
     *
     * <code>optional string place_reference = 6;</code>
     */
    private String placeReference_ = "";
    /**
     * Field 9, read with tag 74 and tracked by bit 0x40. It is written last.
     */
    private String placeId_ = "";

    /**
     * Starts with no unknown fields and cachedSize -1, so the size is computed on first request.
     */
    public Alias() {
        super();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, syncId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, name_);
        }
        // metadata is field 3 but uses bit 0x08, while location_type holds 0x04. Output follows
        // field numbers, not bit order.
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(3, metadata_);
        }
        // Nested messages have no presence bit. Non-null means present, and even an empty nested
        // message is written as a zero-length field.
        if (address != null) {
            output.writeMessage(4, address);
        }
        if (latlng != null) {
            output.writeMessage(5, latlng);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, placeReference_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(7, categoryId_);
        }
        // Parsing only stores values 0 through 3 here, and it sets this bit only for an accepted
        // value.
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(8, locationType_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(9, placeId_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Mirrors writeTo branch by branch, starting from the unknown-field bytes. The total
        // serves as the length prefix when an Alias is nested, so the two methods must agree
        // exactly.
        int _size_ = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            final int syncIdSize = CodedOutputByteBufferNano.computeStringSize(1, syncId_);
            _size_ += syncIdSize;
        }
        if ((bitField0_ & 0x00000002) != 0) {
            final int nameSize = CodedOutputByteBufferNano.computeStringSize(2, name_);
            _size_ += nameSize;
        }
        if ((bitField0_ & 0x00000008) != 0) {
            final int metadataSize = CodedOutputByteBufferNano.computeStringSize(3, metadata_);
            _size_ += metadataSize;
        }
        if (address != null) {
            final int addressSize = CodedOutputByteBufferNano.computeMessageSize(4, address);
            _size_ += addressSize;
        }
        if (latlng != null) {
            final int latlngSize = CodedOutputByteBufferNano.computeMessageSize(5, latlng);
            _size_ += latlngSize;
        }
        if ((bitField0_ & 0x00000020) != 0) {
            final int placeReferenceSize = CodedOutputByteBufferNano.computeStringSize(6, placeReference_);
            _size_ += placeReferenceSize;
        }
        if ((bitField0_ & 0x00000010) != 0) {
            final int categoryIdSize = CodedOutputByteBufferNano.computeStringSize(7, categoryId_);
            _size_ += categoryIdSize;
        }
        if ((bitField0_ & 0x00000004) != 0) {
            final int locationTypeSize = CodedOutputByteBufferNano.computeInt32Size(8, locationType_);
            _size_ += locationTypeSize;
        }
        if ((bitField0_ & 0x00000040) != 0) {
            final int placeIdSize = CodedOutputByteBufferNano.computeStringSize(9, placeId_);
            _size_ += placeIdSize;
        }
        return _size_;
    }

    @SuppressWarnings("ProtoBufferExtension")
    private Alias mergeFromInternal(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    syncId_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    name_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    metadata_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                // A second field 4 merges into the existing Address rather than replacing it, so
                // fields from both occurrences combine and later strings win.
                case 34:
                    if (address == null) {
                        address = new Address();
                    }
                    input.readMessage(address);
                    break;
                case 42:
                    if (latlng == null) {
                        latlng = new GeoLocation();
                    }
                    input.readMessage(latlng);
                    break;
                case 50:
                    placeReference_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                case 58:
                    categoryId_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                // Tag 64 is field 8 with varint wire type. The position just after the tag is
                // saved so that a rejected value can be read again.
                case 64: {
                    final int rawValue = input.getPosition();
                    try {
                        int value = input.readRawVarint32();
                        {
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    locationType_ = value;
                                    break;
                                // For example, a value of 5 throws here. The catch rewinds to the
                                // saved position and stores tag 64 with value 5 as an unknown
                                // field. locationType_ and its bit keep their previous state, and
                                // super.writeTo still writes the 5 back out.
                                default:
                                    throw new IllegalArgumentException(
                                            value + " is not a valid enum LocationType");
                            }
                        }
                        bitField0_ |= 0x00000004;
                    } catch (final IllegalArgumentException e) {
                        // Unknown enum values are kept as unknown fields.
                        input.rewindToPosition(rawValue);
                        super.storeUnknownField(input, tag);
                    }
                    // continue restarts the read loop exactly as break would.
                    continue;
                }
                case 74:
                    placeId_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                // Unrecognised tags become unknown fields. If the base class returns false,
                // parsing stops with what was read so far.
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @SuppressWarnings("ProtoBufferExtension")
    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        // Public entry point; all parsing is done in mergeFromInternal.
        return this.mergeFromInternal(input);
    }
}
