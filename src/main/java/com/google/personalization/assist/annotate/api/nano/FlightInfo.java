/*
 * Holds one flight's airline, flight number, scheduled and actual times, airports, cities,
 * terminals, gates, status, image and expiry as a nano protocol buffer message. writeTo,
 * computeSerializedSize and mergeFrom walk fields 1 to 19 in the same order. String, int and long
 * fields track presence through bits in bitField0_, while the five nested messages (four Time
 * values and one Image) count as present when non-null. mergeFrom accepts only status codes 0 to 5
 * and sends any other value to unknown-field storage. emptyArray supplies a shared zero-length
 * array, which FlightStatusAssistance uses as its initial list.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FlightInfo extends ExtendableMessageNano {
    /**
     * Created lazily by emptyArray. It is volatile so that a thread seeing it non-null also sees
     * the fully built array.
     */
    private static volatile FlightInfo[] _emptyArray;
    /**
     * Bits 0x01 to 0x2000 cover the 14 scalar fields in field-number order and skip the nested
     * messages.
     */
    private int bitField0_;  // Used to not encode optional fields that are not set.
    // Airline name for this flight.
    private String airlineName_;
    // Airline code for this flight.
    private String airlineCode_;
    // Flight Number for this flight.
    private String flightNumber_;
    // Scheduled departure time of the flight.
    private Time departureTime;
    // Actual departure time of the flight.
    private Time actualDepartureTime;
    // Scheduled arrival time of the flight.
    private Time arrivalTime;
    // Actual arrival time of the flight.
    private Time actualArrivalTime;
    // Departure airport's code.
    private String departureAirportCode_;
    // Departure city.
    private String departureCity_;
    // Arrival airport's code.
    private String arrivalAirportCode_;
    // Arrival city.
    private String arrivalCity_;
    // Departure terminal.
    private String departureTerminal_;
    // Arrival terminal.
    private String arrivalTerminal_;
    /**
     * Departure gate, written as field 14 under bit 0x200.
     */
    private String departureGate_;
    // Arrival gate.
    private String arrivalGate_;
    // Status of the flight, one of the StatusCode values 0 to 5.
    private int statusCode_;
    // A URL of a flight image, if available.
    private String imageUrl_;
    /**
     * Nested Image, field 18, written whenever it is non-null and given no presence bit.
     */
    private Image image;

    // Expiration time in milliseconds.
    private long expirationDatetimeMillis_;

    /**
     * Uses double-checked locking on InternalNano.LAZY_INIT_LOCK. The outer check skips the lock
     * once the array exists, and the inner check stops two racing threads from each creating one.
     * Every caller gets the same zero-length array, which holds nothing to change.
     */
    public static FlightInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FlightInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Strings start empty, nested messages null and numbers 0, with no bits set, so no field is
     * written until one is assigned. A cachedSize of -1 means the size has not been computed yet.
     */
    public FlightInfo() {
        airlineName_ = "";
        airlineCode_ = "";
        flightNumber_ = "";
        departureTime = null;
        actualDepartureTime = null;
        arrivalTime = null;
        actualArrivalTime = null;
        departureAirportCode_ = "";
        departureCity_ = "";
        arrivalAirportCode_ = "";
        arrivalCity_ = "";
        departureTerminal_ = "";
        arrivalTerminal_ = "";
        departureGate_ = "";
        arrivalGate_ = "";
        statusCode_ = 0;
        imageUrl_ = "";
        image = null;
        expirationDatetimeMillis_ = 0L;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.airlineName_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.airlineCode_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.flightNumber_);
        }
        if (this.departureTime != null) {
            output.writeMessage(4, this.departureTime);
        }
        if (this.actualDepartureTime != null) {
            output.writeMessage(5, this.actualDepartureTime);
        }
        if (this.arrivalTime != null) {
            output.writeMessage(6, this.arrivalTime);
        }
        if (this.actualArrivalTime != null) {
            output.writeMessage(7, this.actualArrivalTime);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(8, this.departureAirportCode_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(9, this.departureCity_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(10, this.arrivalAirportCode_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(11, this.arrivalCity_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(12, this.departureTerminal_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(13, this.arrivalTerminal_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(14, this.departureGate_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(15, this.arrivalGate_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            // Only values 0 to 5 reach this field through mergeFrom, and each is written as a
            // one-byte varint.
            output.writeInt32(16, this.statusCode_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeString(17, this.imageUrl_);
        }
        if (this.image != null) {
            output.writeMessage(18, this.image);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            // The millisecond count is written as a varint that carries 7 bits per byte. For
            // example, 1,000,000 needs 3 bytes, since it is at least 2^14 and below 2^21.
            output.writeInt64(19, this.expirationDatetimeMillis_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.airlineName_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.airlineCode_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.flightNumber_);
        }
        if (this.departureTime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.departureTime);
        }
        if (this.actualDepartureTime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.actualDepartureTime);
        }
        if (this.arrivalTime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.arrivalTime);
        }
        if (this.actualArrivalTime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.actualArrivalTime);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.departureAirportCode_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.departureCity_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.arrivalAirportCode_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.arrivalCity_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.departureTerminal_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.arrivalTerminal_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.departureGate_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.arrivalGate_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.statusCode_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(17, this.imageUrl_);
        }
        if (this.image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, this.image);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(19, this.expirationDatetimeMillis_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.airlineName_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    this.airlineCode_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    this.flightNumber_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                case 34:
                    // Reuses an existing Time, so a repeated field 4 merges into it instead of
                    // dropping earlier values; fields 5, 6, 7 and 18 follow the same pattern.
                    if (this.departureTime == null) {
                        this.departureTime = new Time();
                    }
                    input.readMessage(this.departureTime);
                    break;
                case 42:
                    if (this.actualDepartureTime == null) {
                        this.actualDepartureTime = new Time();
                    }
                    input.readMessage(this.actualDepartureTime);
                    break;
                case 50:
                    if (this.arrivalTime == null) {
                        this.arrivalTime = new Time();
                    }
                    input.readMessage(this.arrivalTime);
                    break;
                case 58:
                    if (this.actualArrivalTime == null) {
                        this.actualArrivalTime = new Time();
                    }
                    input.readMessage(this.actualArrivalTime);
                    break;
                case 66:
                    this.departureAirportCode_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                case 74:
                    this.departureCity_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                case 82:
                    this.arrivalAirportCode_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                case 90:
                    this.arrivalCity_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                case 98:
                    this.departureTerminal_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                case 106:
                    this.arrivalTerminal_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                case 114:
                    this.departureGate_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                case 122:
                    this.arrivalGate_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                case 128:
                    // Remembers where the status value starts so an out-of-range value can be read
                    // again as a raw unknown field.
                    int position = input.getPosition();
                    try {
                        // Example: a value of 3 falls through to the assignment and sets bit
                        // 0x800. A value of 9 throws instead, which leaves statusCode_ and its bit
                        // as they were.
                        int value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.statusCode_ = value;
                                bitField0_ |= 0x00000800;
                                break;
                            default:
                                throw new IllegalArgumentException(value + " is not a valid enum StatusCode");
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum value: keep it as an unknown field.
                        input.rewindToPosition(position);
                        // Re-reads the varint from the rewound position and keeps it under tag
                        // 128, so writeTo later emits the rejected value unchanged.
                        storeUnknownField(input, tag);
                    }
                    break;
                case 138:
                    this.imageUrl_ = input.readString();
                    bitField0_ |= 0x00001000;
                    break;
                case 146:
                    if (this.image == null) {
                        this.image = new Image();
                    }
                    input.readMessage(this.image);
                    break;
                case 152:
                    // Reads the full 64-bit varint that writeInt64 produces, so negative values,
                    // written as ten-byte varints, come back intact.
                    this.expirationDatetimeMillis_ = input.readRawVarint64();
                    bitField0_ |= 0x00002000;
                    break;
                default:
                    // Unrecognized fields are kept. A false result, as for an end-group tag, stops
                    // parsing and returns the fields read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
