/*
 * Holds one on-head detection log record as a lite protobuf message with seven optional scalar
 * fields, each paired with a bit in bitField0_ that records whether it was set. Parsing, in case 2
 * of the int-switched dispatch method, sets a field and its bit together. writeTo and
 * getSerializedSize then emit or count only fields whose bit is on, followed by any retained
 * unknown fields. The static block builds a single default instance; the dispatcher returns it for
 * instance queries, and the shared parser is built from it.
 */
package com.google.common.logging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSetLite;

import java.io.IOException;

public final class Bisto$AwOhdEventLog extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  /**
   * Volatile so that the double-checked creation in dispatch case 7 publishes a fully built parser
   * to other threads; it stays null until the parser is first requested.
   */
  public static volatile Parser PARSER;
  public static final Bisto$AwOhdEventLog DEFAULT_INSTANCE = new Bisto$AwOhdEventLog();
  /**
   * Presence bits are 1 ohdState_, 2 isOhdEnabled_, 4 ohdStartTimeTs_, 8 leftCapacitance_, 16
   * rightCapacitance_, 32 leftBaseline_ and 64 rightBaseline_. A field whose bit is clear is
   * skipped when writing and sizing, even if its value is nonzero.
   */
  public int bitField0_;
  public boolean isOhdEnabled_;
  public int leftBaseline_;
  public int leftCapacitance_;
  public long ohdStartTimeTs_;
  /**
   * Parsing stores a number here only after OnHeadDetectionState.forNumber accepts it; numbers it
   * rejects never reach this field.
   */
  public int ohdState_;
  public int rightBaseline_;
  public int rightCapacitance_;

  static {
    // Make the default instance immutable.
    DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4,
        null, null);
    // The dispatch call above selects case 3 (4 minus 1), which only returns null. Clearing this
    // flag is what locks the shared instance's unknown fields, and checkMutable runs before an
    // unrecognized enum value is stored.
    DEFAULT_INSTANCE.unknownFields.isMutable = false;
  }

  /**
   * Private, so inside this class new instances come only from the default-instance initializer
   * and dispatch case 4.
   */
  private Bisto$AwOhdEventLog() {
  }

  /**
   * Writes set fields in field-number order 1 through 7 and then the retained unknown fields, so
   * an unrecognized state value kept under tag 8 is emitted after the known fields.
   */
  @Override
  public final void writeTo(CodedOutputStream output)
      throws CodedOutputStream.OutOfSpaceException,
      InvalidProtocolBufferException.InvalidWireTypeException {
    if (((bitField0_ & 1) == 1)) {
      output.writeInt32(1, ohdState_);
    }
    if (((bitField0_ & 2) == 2)) {
      output.writeBool(2, isOhdEnabled_);
    }
    if (((bitField0_ & 4) == 4)) {
      output.writeUInt64(3, ohdStartTimeTs_);
    }
    if (((bitField0_ & 8) == 8)) {
      output.writeUInt32(4, leftCapacitance_);
    }
    if (((bitField0_ & 16) == 16)) {
      output.writeUInt32(5, rightCapacitance_);
    }
    if (((bitField0_ & 32) == 32)) {
      output.writeUInt32(6, leftBaseline_);
    }
    if (((bitField0_ & 64) == 64)) {
      output.writeUInt32(7, rightBaseline_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Chooses behaviour by method minus 1: 0 and 6 return the default instance, 1 visits or merges
   * another message, 2 parses from a CodedInputStream, 3 returns null, 4 and 5 create a fresh
   * message or builder, 7 returns the shared parser, and any other value throws
   * UnsupportedOperationException.
   */
  @Override
  protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method,
      Object arg0, Object arg1) {
    switch (method - 1) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Bisto$AwOhdEventLog other = (Bisto$AwOhdEventLog) arg1;
        // Each visitor call receives both presence flags and both values, and its result replaces
        // this message's value. The rule for combining the two is left entirely to the visitor.
        ohdState_ = visitor.visitInt(((bitField0_ & 1) == 1), ohdState_,
            ((other.bitField0_ & 1) == 1), other.ohdState_);
        isOhdEnabled_ = visitor.visitBoolean(((bitField0_ & 2) == 2), isOhdEnabled_,
            ((other.bitField0_ & 2) == 2), other.isOhdEnabled_);
        ohdStartTimeTs_ = visitor.visitLong(((bitField0_ & 4) == 4), ohdStartTimeTs_,
            ((other.bitField0_ & 4) == 4), other.ohdStartTimeTs_);
        leftCapacitance_ = visitor.visitInt(((bitField0_ & 8) == 8), leftCapacitance_,
            ((other.bitField0_ & 8) == 8), other.leftCapacitance_);
        rightCapacitance_ = visitor.visitInt(((bitField0_ & 16) == 16), rightCapacitance_,
            ((other.bitField0_ & 16) == 16), other.rightCapacitance_);
        leftBaseline_ = visitor.visitInt(((bitField0_ & 32) == 32), leftBaseline_,
            ((other.bitField0_ & 32) == 32), other.leftBaseline_);
        rightBaseline_ = visitor.visitInt(((bitField0_ & 64) == 64), rightBaseline_,
            ((other.bitField0_ & 64) == 64), other.rightBaseline_);
        // Presence bits are unioned only for the merge visitor; with any other visitor this
        // message's bits stay as they were. For example, bits 1 here and 8 in other give 9 after a
        // merge.
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        CodedInputStream input = (CodedInputStream) arg0;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at end of input, which ends the loop. Every other tag is the field
            // number times 8 plus the wire type, so 8 is field 1 as a varint and 56 is field 7 as
            // a varint.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.readEnum();
                // When forNumber rejects the number, it goes into unknown fields under the same
                // tag 8 and bit 1 stays clear. writeTo then re-emits it only through
                // unknownFields.
                if (Bisto$AwOhdEventLog$OnHeadDetectionState.forNumber(rawValue) == null) {
                  // Keep unrecognized enum values as unknown fields.
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  UnknownFieldSetLite fields = unknownFields;
                  fields.checkMutable();
                  fields.storeField(8, (long) rawValue);
                } else {
                  bitField0_ |= 1;
                  ohdState_ = rawValue;
                }
                break;
              }
              case 16: {
                bitField0_ |= 2;
                isOhdEnabled_ = input.readBool();
                break;
              }
              case 24: {
                bitField0_ |= 4;
                ohdStartTimeTs_ = input.readInt64();
                break;
              }
              case 32: {
                bitField0_ |= 8;
                leftCapacitance_ = input.readUInt32();
                break;
              }
              case 40: {
                bitField0_ |= 16;
                rightCapacitance_ = input.readUInt32();
                break;
              }
              case 48: {
                bitField0_ |= 32;
                leftBaseline_ = input.readUInt32();
                break;
              }
              case 56: {
                bitField0_ |= 64;
                rightBaseline_ = input.readUInt32();
                break;
              }
              default: {
                boolean merged;
                // An end-group tag stops parsing.
                if ((tag & 7) == 4) {
                  merged = false;
                } else {
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  // mergeFieldFrom consumes the field's value, and a false result ends the loop.
                  // An end-group wire type also ends it, for example tag 44, which is field 5 with
                  // wire type 4.
                  merged = unknownFields.mergeFieldFrom(tag, input);
                }
                if (!merged) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaching this message lets the caller reach the fields parsed before the failure;
            // the exception leaves wrapped in a RuntimeException.
            e.unfinishedMessage = this;
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O failures are turned into InvalidProtocolBufferException with the same
            // message, so callers find one exception type inside the wrapper.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw new RuntimeException(wrapped);
          }
        }
        // The parsed values live in this instance; the default instance returned here is a fixed
        // value, not the parse result.
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new Bisto$AwOhdEventLog();
      }
      case 5: {
        return new Bisto$AwOhdEventLog$Builder();
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 7: {
        // Checked both outside and inside the class lock, so concurrent first calls create only
        // one parser.
        if (PARSER == null) {
          synchronized (Bisto$AwOhdEventLog.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final int getSerializedSize() {
    // A value of -1 means no size is cached yet, and any other value is returned at once. Fields
    // therefore must not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 1) == 1)) {
      size += CodedOutputStream
        .computeEnumSize(1, ohdState_);
    }
    if (((bitField0_ & 2) == 2)) {
      size += CodedOutputStream
        .computeBoolSize$514LKAA90(2);
    }
    if (((bitField0_ & 4) == 4)) {
      size += CodedOutputStream
        .computeInt64Size(3, ohdStartTimeTs_);
    }
    if (((bitField0_ & 8) == 8)) {
      size += CodedOutputStream
        .computeUInt32Size(4, leftCapacitance_);
    }
    if (((bitField0_ & 16) == 16)) {
      size += CodedOutputStream
        .computeUInt32Size(5, rightCapacitance_);
    }
    if (((bitField0_ & 32) == 32)) {
      size += CodedOutputStream
        .computeUInt32Size(6, leftBaseline_);
    }
    if (((bitField0_ & 64) == 64)) {
      size += CodedOutputStream
        .computeUInt32Size(7, rightBaseline_);
    }
    // Unknown fields, including unrecognized state values, count toward the total just as writeTo
    // emits them.
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }
}
