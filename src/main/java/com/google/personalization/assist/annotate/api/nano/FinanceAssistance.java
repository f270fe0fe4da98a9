/*
 * Holds one stock quote as a nano protocol buffer message and converts it to and from the wire
 * format. writeTo, computeSerializedSize and mergeFrom handle fourteen fields. Thirteen of them
 * track presence with a bit in bitField0_, while lastPriceTime counts as present whenever it is
 * non-null. All three methods must agree on each field's bit, field number and wire type, and the
 * bit order does not follow field numbers: lastPriceDbl_ is bit 0x10 but field 11. Fields the
 * reader does not recognize go to the inherited unknown-field storage, which super.writeTo and
 * super.computeSerializedSize include.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A representation of a single piece of finance information.
 */
public final class FinanceAssistance extends ExtendableMessageNano {
    /**
     * A set bit makes writeTo emit the field even when its value equals the default, such as an
     * empty string or 0.0. The shown methods only OR bits in and never clear one.
     */
    private int bitField0_;  // Used to not encode optional fields that are not set.

    private String symbol_;  // Stock symbol.
    private String fullName_;  // Full name of stock.
    private String currency_;  // Currency the stock is traded in.
    // Last trade price as text.
    private String lastPrice_;
    // Last trade price as a double.
    private double lastPriceDbl_;
    private String change_;  // Change in value as text.
    // Change in value as a double.
    private double changeDbl_;
    private String changePercent_;  // Percent change.
    private String exchange_;  // Stock exchange symbol.

    /**
     * Written as field 8 under bit 0x200. disclaimerText_ below is field 10 under bit 0x400,
     * because field 9 is taken by lastPriceTime.
     */
    private String disclaimerUrl_;
    private String disclaimerText_;

    // The time of the last trade.
    private Time lastPriceTime;

    private String financeUrl_;

    private String actionText_;

    /**
     * Every field starts at its proto default with no presence bits set, so a new instance writes
     * no fields. A cachedSize of -1 marks the size as not yet computed, and a null
     * unknownFieldData means no unknown fields are held.
     */
    public FinanceAssistance() {
        symbol_ = "";
        fullName_ = "";
        currency_ = "";
        lastPrice_ = "";
        lastPriceDbl_ = 0.0;
        change_ = "";
        changeDbl_ = 0.0;
        changePercent_ = "";
        exchange_ = "";
        disclaimerUrl_ = "";
        disclaimerText_ = "";
        lastPriceTime = null;
        financeUrl_ = "";
        actionText_ = "";
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.symbol_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.fullName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.currency_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, this.lastPrice_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(5, this.change_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(6, this.changePercent_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(7, this.exchange_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(8, this.disclaimerUrl_);
        }
        // The nested Time has no presence bit; a non-null reference alone causes it to be written
        // as a length-delimited message.
        if (this.lastPriceTime != null) {
            output.writeMessage(9, this.lastPriceTime);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(10, this.disclaimerText_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeDouble(11, this.lastPriceDbl_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeDouble(12, this.changeDbl_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeString(13, this.financeUrl_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeString(14, this.actionText_);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.symbol_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.fullName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.currency_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.lastPrice_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.change_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.changePercent_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.exchange_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.disclaimerUrl_);
        }
        if (this.lastPriceTime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.lastPriceTime);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.disclaimerText_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // A double costs its tag plus 8 fixed bytes. 88 is 11 shifted left by 3 and is below
            // 128, so the tag takes one byte and this adds 1 + 8 = 9 bytes. The same holds for
            // field 12 with 96.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(88)
                    + 8;
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(96)
                    + 8;
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.financeUrl_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.actionText_);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.symbol_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    this.fullName_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    this.currency_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                case 34:
                    this.lastPrice_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                case 42:
                    this.change_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                case 50:
                    this.changePercent_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                case 58:
                    this.exchange_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                case 66:
                    this.disclaimerUrl_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                case 74:
                    // An existing Time is merged into rather than replaced, so a second occurrence
                    // of field 9 combines with the first.
                    if (this.lastPriceTime == null) {
                        this.lastPriceTime = new Time();
                    }
                    input.readMessage(this.lastPriceTime);
                    break;
                case 82:
                    this.disclaimerText_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                case 89:
                    // Reads eight little-endian bytes and reinterprets them as an IEEE 754 double,
                    // the reverse of writeDouble.
                    this.lastPriceDbl_ = Double.longBitsToDouble(input.readRawLittleEndian64());
                    bitField0_ |= 0x00000010;
                    break;
                case 97:
                    this.changeDbl_ = Double.longBitsToDouble(input.readRawLittleEndian64());
                    bitField0_ |= 0x00000040;
                    break;
                case 106:
                    this.financeUrl_ = input.readString();
                    bitField0_ |= 0x00000800;
                    break;
                case 114:
                    this.actionText_ = input.readString();
                    bitField0_ |= 0x00001000;
                    break;
                default:
                    // Unrecognized fields are kept for later output. A false result, as for an
                    // end-group tag, stops parsing and returns what was read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
