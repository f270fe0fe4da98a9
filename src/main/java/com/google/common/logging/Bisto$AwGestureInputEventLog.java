/*
 * A lite protocol-buffer message that records one gesture input event: an input type, a start
 * flag, an audio source sub-message, a configuration and an action. Bits in bitField0_ track which
 * fields are present; writeTo, getSerializedSize, the visit case and the stream parser all read
 * and set them with the same masks. One dispatch method, keyed by an integer code, creates
 * instances and builders, merges from another message or a CodedInputStream, and builds a shared
 * parser. Enum numbers the matching enum does not recognize are kept as unknown fields.
 */
package com.google.common.logging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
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

/**
 * Logs for the Aw gesture input sources.
 */
public final class Bisto$AwGestureInputEventLog extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  /**
   * Presence bits are 0x1 type_, 0x2 isStart_, 0x4 audioSource_, 0x8 configuration_ and 0x10
   * action_. A field counts as set only when its bit is on, whatever its value.
   */
  public int bitField0_;
  public int type_;
  public boolean isStart_;
  public Bisto$Source audioSource_;
  public int configuration_;
  public int action_;

  /**
   * A shared empty instance that the default-instance and is-initialized codes return and that the
   * parser is built from. The static block freezes it.
   */
  public static final Bisto$AwGestureInputEventLog DEFAULT_INSTANCE = new Bisto$AwGestureInputEventLog();
  static {
    // Make the default instance immutable.
    DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(
        4, null, null);
    // Code 4 reaches the make-immutable case, which returns null and changes nothing. The
    // unknown-field set is therefore frozen here directly.
    DEFAULT_INSTANCE.unknownFields.isMutable = false;
  }

  private Bisto$AwGestureInputEventLog() {}

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException,
                          InvalidProtocolBufferException.InvalidWireTypeException {
    // Fields are written in ascending field-number order, each only when its presence bit is set,
    // so an unset field costs no bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, type_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBool(2, isStart_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      // A null sub-message is written as Bisto$Source.DEFAULT_INSTANCE.
      output.writeMessage(3, audioSource_ == null ? Bisto$Source.DEFAULT_INSTANCE : audioSource_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, configuration_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, action_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    // A stored size of -1 means not yet computed. Any other value is returned without re-summing,
    // so changes made after the first call are not reflected.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeEnumSize(1, type_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBoolSize$514LKAA90(2);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeMessageSize(3, audioSource_ == null ? Bisto$Source.DEFAULT_INSTANCE : audioSource_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeEnumSize(4, configuration_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeEnumSize(5, action_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(
      int method,
      Object arg0, Object arg1) {
    // Codes are shifted down by one before dispatch. For example, code 5 reaches case 4 (new
    // instance), code 7 reaches case 6 (default instance) and code 8 reaches case 7 (parser).
    switch (method - 1) {
      case 4: { // new mutable instance
        return new Bisto$AwGestureInputEventLog();
      }
      case 0: { // is initialized
        return DEFAULT_INSTANCE;
      }
      case 3: { // make immutable
        return null;
      }
      case 5: { // new builder
        return new Bisto$AwGestureInputEventLog$Builder();
      }
      case 1: { // visit
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Bisto$AwGestureInputEventLog other = (Bisto$AwGestureInputEventLog) arg1;
        // Each scalar is combined through the visitor, which receives both messages' presence bits
        // along with both values.
        type_ = visitor.visitInt(((bitField0_ & 0x00000001) == 0x00000001), type_,
            ((other.bitField0_ & 0x00000001) == 0x00000001), other.type_);
        isStart_ = visitor.visitBoolean(((bitField0_ & 0x00000002) == 0x00000002), isStart_,
            ((other.bitField0_ & 0x00000002) == 0x00000002), other.isStart_);
        audioSource_ = (Bisto$Source) visitor.visitMessage(audioSource_, other.audioSource_);
        configuration_ = visitor.visitInt(((bitField0_ & 0x00000008) == 0x00000008), configuration_,
            ((other.bitField0_ & 0x00000008) == 0x00000008), other.configuration_);
        action_ = visitor.visitInt(((bitField0_ & 0x00000010) == 0x00000010), action_,
            ((other.bitField0_ & 0x00000010) == 0x00000010), other.action_);
        // Only the merge-from visitor unions the presence bits, so after a merge every field set
        // in either message counts as set here.
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: { // merge from stream
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag packs (field << 3) | wireType. So 8 is field 1 varint, 16 is field 2
            // varint, 26 is field 3 length-delimited (3 << 3 | 2), and 32 and 40 are fields 4 and
            // 5 as varints.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                boolean handled;
                if ((tag & 7) == 4) {
                  // End-group tag ends this message.
                  handled = false;
                } else {
                  // The unknown-field set starts as the shared default, so a private one is
                  // created before the first write into it.
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  handled = unknownFields.mergeFieldFrom(tag, input);
                }
                // An end-group tag, or a field the unknown set does not accept, stops parsing this
                // message.
                if (!handled) {
                  done = true;
                }
                break;
              }
              case 8: {
                int rawValue = input.readEnum();
                if (Bisto$AwGestureInputEventLog$Type.forNumber(rawValue) == null) {
                  // Keep unrecognized enum values as unknown fields.
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  UnknownFieldSetLite fields = unknownFields;
                  fields.checkMutable();
                  fields.storeField(8, (long) rawValue);
                } else {
                  bitField0_ |= 0x00000001;
                  type_ = rawValue;
                }
                break;
              }
              case 16: {
                bitField0_ |= 0x00000002;
                isStart_ = input.readBool();
                break;
              }
              case 26: {
                Bisto$Source$Builder subBuilder = null;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                  // Copy the current audio source into a new builder so the parsed value merges into it.
                  Bisto$Source current = audioSource_;
                  GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) current.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(
                      6, null, null);
                  builder.mergeFrom(current);
                  subBuilder = (Bisto$Source$Builder) builder;
                }
                // The new source is parsed on its own first. When an earlier field 3 existed, the
                // new one is merged on top of a copy of it, so repeated occurrences combine
                // instead of the last one replacing the others.
                audioSource_ = (Bisto$Source) input.readMessage(Bisto$Source.DEFAULT_INSTANCE, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(audioSource_);
                  audioSource_ = (Bisto$Source) subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000004;
                break;
              }
              case 32: {
                int rawValue = input.readEnum();
                // An unrecognized configuration number is stored under tag 32, and bit 0x8 stays
                // clear.
                if (Bisto$AwGestureInputEventLog$Configuration.forNumber(rawValue) == null) {
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  UnknownFieldSetLite fields = unknownFields;
                  fields.checkMutable();
                  fields.storeField(32, (long) rawValue);
                } else {
                  bitField0_ |= 0x00000008;
                  configuration_ = rawValue;
                }
                break;
              }
              case 40: {
                int rawValue = input.readEnum();
                // An action number that Bisto$AwGestureInputEventLog$Action does not recognize is
                // stored under tag 40, and bit 0x10 stays clear.
                if (Bisto$AwGestureInputEventLog$Action.forNumber(rawValue) == null) {
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  UnknownFieldSetLite fields = unknownFields;
                  fields.checkMutable();
                  fields.storeField(40, (long) rawValue);
                } else {
                  bitField0_ |= 0x00000010;
                  action_ = rawValue;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached before the exception is wrapped in an
            // unchecked one, because the dispatch method declares no checked exceptions.
            e.unfinishedMessage = this;
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Other I/O errors become InvalidProtocolBufferException first, so callers see one
            // exception type that carries the unfinished message.
            InvalidProtocolBufferException wrapped =
                new InvalidProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw new RuntimeException(wrapped);
          }
        }
        // Falls through to return the default instance.
      }
      // After a stream merge, control falls into this case and returns DEFAULT_INSTANCE, not this.
      case 6: { // get default instance
        return DEFAULT_INSTANCE;
      }
      case 7: { // get parser
        // Double-checked locking creates the parser once. The volatile PARSER field lets later
        // calls see it without taking the lock.
        if (PARSER == null) {
          synchronized (Bisto$AwGestureInputEventLog.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        // Codes outside 1 to 8 land here.
        throw new UnsupportedOperationException();
    }
  }

  public static volatile Parser PARSER;
}
