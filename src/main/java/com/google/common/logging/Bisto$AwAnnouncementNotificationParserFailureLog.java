/*
 * Protobuf-lite message whose only field is a repeated list of ParserFailure messages (field 1),
 * plus unknown fields. A dispatch method, switched on an operation number, supplies the default
 * instance, merges, parses from a CodedInputStream, freezes, and creates instances, builders and
 * the shared parser. Parsing appends each nested ParserFailure read from the stream. writeTo and
 * getSerializedSize walk the same list and then the unknown fields, in the same order. The
 * computed size is cached, so the list must be complete before the size is first asked for.
 */
package com.google.common.logging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.UnknownFieldSetLite;

import java.io.IOException;

public final class Bisto$AwAnnouncementNotificationParserFailureLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * Built lazily by operation 8; volatile makes the fully built parser visible to other threads.
   */
  public static volatile Parser PARSER;
  public static final Bisto$AwAnnouncementNotificationParserFailureLog DEFAULT_INSTANCE = new Bisto$AwAnnouncementNotificationParserFailureLog();
  /**
   * Shared empty list until parsing copies it to add the first element.
   */
  public Internal.ProtobufList parserFailure_ = ProtobufArrayList.EMPTY_LIST;

  static {
    // Make the default instance immutable.
    DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(4, null, null);
    // Operation 4 reaches case 3 and freezes parserFailure_; the default's unknown fields are then
    // marked read-only too.
    DEFAULT_INSTANCE.unknownFields.isMutable = false;
  }

  private Bisto$AwAnnouncementNotificationParserFailureLog() {}

  @Override
  public final void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException {
    for (int i = 0; i < this.parserFailure_.size(); i++) {
      // Each element is written in list order as tag 1 with a length prefix; unknown fields
      // follow.
      output.writeMessage(1, (MessageLite) this.parserFailure_.get(i));
    }
    this.unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    // -1 means not computed yet; later calls reuse the cached total.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < this.parserFailure_.size(); i++) {
      // computeMessageSize counts the tag, the length varint and the nested message's own size.
      size += CodedOutputStream.computeMessageSize(1, (MessageLite) this.parserFailure_.get(i));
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
        Bisto$AwAnnouncementNotificationParserFailureLog other = (Bisto$AwAnnouncementNotificationParserFailureLog) arg1;
        // A repeated field has no presence bit, so merging only combines the two lists as the
        // visitor defines.
        this.parserFailure_ = visitor.visitList(this.parserFailure_, other.parserFailure_);
        return this;
      }
      case 2: {
        // Parse fields from the stream.
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                continue;
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): one length-delimited
              // ParserFailure.
              case 10: {
                // Copy-on-write: a frozen or shared list is copied with capacity 10 when empty,
                // else double its size.
                if (!this.parserFailure_.isModifiable()) {
                  int listSize = this.parserFailure_.size();
                  this.parserFailure_ = this.parserFailure_.mutableCopyWithCapacity(listSize == 0 ? 10 : listSize << 1);
                }
                // The nested message is parsed against ParserFailure's default instance using the
                // same extension registry; enum numbers it does not recognise stay in its own
                // unknown fields.
                this.parserFailure_.add((Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure) input.readMessage(
                    Bisto$AwAnnouncementNotificationParserFailureLog$ParserFailure.DEFAULT_INSTANCE, extensionRegistry));
                continue;
              }
              default: {
                boolean parsed;
                // An end-group tag ends this message; other unrecognised tags go to unknown
                // fields, and a false result from mergeFieldFrom also ends the loop.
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
            // The partly parsed message is attached before the exception is wrapped unchecked.
            e.unfinishedMessage = this;
            throw new RuntimeException(e);
          } catch (IOException e) {
            // I/O errors are converted to InvalidProtocolBufferException, so the wrapper always
            // carries that type.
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
        // Once frozen, the list rejects adds, which is why parsing copies it first.
        this.parserFailure_.makeImmutable();
        return null;
      }
      case 4: {
        return new Bisto$AwAnnouncementNotificationParserFailureLog();
      }
      case 5: {
        return new Bisto$AwAnnouncementNotificationParserFailureLog$Builder();
      }
      case 7: {
        // Double-checked locking ensures only one parser is ever created and avoids locking after
        // that.
        if (PARSER == null) {
          synchronized (Bisto$AwAnnouncementNotificationParserFailureLog.class) {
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
