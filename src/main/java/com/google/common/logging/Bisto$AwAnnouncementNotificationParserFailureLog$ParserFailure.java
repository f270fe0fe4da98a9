/*
 * Protobuf-lite message holding an optional parser-type enum (field 1), a repeated failure-type
 * enum list (field 2) and any unknown fields. One dispatch method, switched on an operation
 * number, returns the default instance, merges, parses from a CodedInputStream, freezes, and
 * creates instances, builders and the shared parser. Parsing fills a mutable instance in place.
 * writeTo and getSerializedSize then read the same state in the same order: field 1 when its
 * presence bit is set, each list entry, then unknown fields. The size is cached on first
 * computation, so fields must stop changing before it is asked for.
 */
package com.google.common.logging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSetLite;

import java.io.IOException;

public final class Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * Created lazily by operation 8; volatile makes the fully built parser visible to other threads.
   */
  public static volatile Parser PARSER;
  public static final Internal.ListAdapter.Converter failureType_converter_ = new Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure$1();
  /**
   * Prototype returned by operations 1 and 7 and used to seed the builder and parser; the static
   * block below freezes it.
   */
  public static final Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure DEFAULT_INSTANCE = new Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure();
  /**
   * Bit 0x1 records that parserType_ was present, so an explicitly parsed 0 is still written back,
   * while an absent field is not.
   */
  public int bitField0_;
  public int parserType_;
  /**
   * Starts as the shared empty list; parsing swaps in a mutable copy before the first add, and
   * operation 4 freezes it again.
   */
  public Internal.IntList failureType_ = IntArrayList.EMPTY_LIST;

  static {
    // Make the default instance immutable.
    DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
    // Operation 4 reaches case 3 and freezes failureType_; the default's unknown fields are then
    // marked read-only as well.
    DEFAULT_INSTANCE.unknownFields.isMutable = false;
  }

  private Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure() {}

  @Override
  public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
    if ((bitField0_ & 0x00000001) == 0x00000001) {
      output.writeInt32(1, parserType_);
    }
    // Each entry goes out with its own tag 2 varint, the unpacked form, although parsing also
    // accepts packed input.
    for (int i = 0; i < this.failureType_.size(); i++) {
      output.writeInt32(2, this.failureType_.getInt(i));
    }
    this.unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    // -1 means not yet computed; otherwise the cached total is returned unchanged.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;

    if ((bitField0_ & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.computeEnumSize(1, parserType_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < this.failureType_.size(); i++) {
        dataSize += CodedOutputStream.computeEnumSizeNoTag(this.failureType_.getInt(i));
      }
      size += dataSize;
      // Field 2's tag byte is 16, so each entry costs one tag byte; entries 1 and 300 give data 1
      // + 2 plus 2 tag bytes, 5 bytes in all.
      size += (1) * this.failureType_.size();
    }

    size += this.unknownFields.getSerializedSize();

    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
    // Operations shift down by one: 1 default instance, 2 merge, 3 parse, 4 freeze, 5 new
    // instance, 6 new builder, 7 default instance, 8 parser; anything else throws.
    switch (method - 1) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        // Merge the fields of another message into this one.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure other = (Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure) arg1;
        // Both presence flags go to the visitor, which decides whether other's value replaces this
        // one.
        parserType_ = visitor.visitInt((bitField0_ & 1) == 1, parserType_,
            (other.bitField0_ & 1) == 1, other.parserType_);
        this.failureType_ = visitor.visitIntList(this.failureType_, other.failureType_);
        // Presence bits are carried over only for a real merge, so other visitors leave this
        // message's set or unset state alone.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        // Parse fields from the stream; unrecognized enum values are kept as unknown fields.
        CodedInputStream input = (CodedInputStream) arg0;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                continue;
              // Tag 8 is field 1 as a varint (1 << 3 | 0).
              case 8: {
                int rawValue = input.readEnum();
                // A number with no ParserType constant, such as 10, is kept raw in unknown fields
                // under the same tag, and the presence bit stays clear.
                if (Bisto$AwAnnouncementNotificationParserFailureLog$ParserType.forNumber(rawValue) == null) {
                  // The shared empty set must be replaced before anything is stored into it.
                  if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    this.unknownFields = new UnknownFieldSetLite();
                  }
                  UnknownFieldSetLite unknown = this.unknownFields;
                  unknown.checkMutable();
                  unknown.storeField(8, (long) rawValue);
                  continue;
                }
                bitField0_ |= 1;
                parserType_ = rawValue;
                continue;
              }
              case 16: {
                // Copy-on-write: the list may be the shared empty list or a frozen one, so a
                // mutable copy is made with room for 10 entries, or for double the current size.
                if (!this.failureType_.isModifiable()) {
                  int listSize = this.failureType_.size();
                  this.failureType_ = this.failureType_.mutableCopyWithCapacity(listSize == 0 ? 10 : listSize << 1);
                }
                int rawValue = input.readEnum();
                if (Bisto$AwAnnouncementNotificationParserFailureLog$FailureType.forNumber(rawValue) == null) {
                  if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    this.unknownFields = new UnknownFieldSetLite();
                  }
                  UnknownFieldSetLite unknown = this.unknownFields;
                  unknown.checkMutable();
                  unknown.storeField(16, (long) rawValue);
                  continue;
                }
                this.failureType_.addInt(rawValue);
                continue;
              }
              // Tag 18 is field 2 length-delimited: a varint byte count followed by packed enum
              // varints.
              case 18: {
                // Packed encoding of the repeated enum field.
                if (!this.failureType_.isModifiable()) {
                  int listSize = this.failureType_.size();
                  this.failureType_ = this.failureType_.mutableCopyWithCapacity(listSize == 0 ? 10 : listSize << 1);
                }
                // The limit stops reading at the end of the packed block; popLimit restores the
                // outer limit so later fields are still read.
                int oldLimit = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) {
                  int rawValue = input.readEnum();
                  if (Bisto$AwAnnouncementNotificationParserFailureLog$FailureType.forNumber(rawValue) == null) {
                    if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      this.unknownFields = new UnknownFieldSetLite();
                    }
                    UnknownFieldSetLite unknown = this.unknownFields;
                    unknown.checkMutable();
                    // Unrecognised packed values are stored under tag 16, the unpacked form, so
                    // they are written back as single entries.
                    unknown.storeField(16, (long) rawValue);
                    continue;
                  }
                  this.failureType_.addInt(rawValue);
                }
                input.popLimit(oldLimit);
                continue;
              }
              default: {
                boolean parsed;
                // Wire type 4 is an end-group tag and ends this message; any other unrecognised
                // tag is copied into unknown fields, and a false result also stops the loop.
                if ((tag & 7) == 4) {
                  parsed = false;
                } else {
                  if (this.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    this.unknownFields = new UnknownFieldSetLite();
                  }
                  parsed = this.unknownFields.mergeFieldFrom(tag, input);
                }
                if (!parsed) {
                  done = true;
                }
                continue;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed message rides on the exception, wrapped unchecked because the
            // dispatch method declares no checked exceptions.
            e.unfinishedMessage = this;
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O errors become InvalidProtocolBufferException with the same text, so
            // callers always find one exception type inside the wrapper.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw new RuntimeException(wrapped);
          }
        }
        // After parsing, fall through and return the default instance.
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        this.failureType_.makeImmutable();
        return null;
      }
      case 4: {
        return new Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure();
      }
      case 5: {
        return new Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure$Builder();
      }
      case 7: {
        // Double-checked locking: the outer check skips the lock once the parser exists, and the
        // inner one stops two threads from both creating it.
        if (PARSER == null) {
          synchronized (Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure.class) {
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
}
