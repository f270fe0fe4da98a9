/*
 * Holds one assistance record as a nano protocol buffer message whose fields are either nano
 * messages or lite messages passed through LiteNanoBridge, plus an optional user location type
 * stored as an int. writeTo emits every non-null field in ascending field-number order and then
 * the unknown fields kept by the superclass. computeSerializedSize must add up exactly the same
 * fields under the same conditions, so the size the runtime caches matches the bytes written.
 * mergeFrom reads tags until the end of input, sends each known tag to its field and hands
 * anything else to the superclass so it is kept and written back out. Field 19 is emitted only
 * when bit 0 of bitField0_ is set, which happens only after a parsed value in the accepted range.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.personalization.assist.annotate.UserLocationType;
import com.google.personalization.assist.annotate.api.BillAssistance;
import com.google.personalization.assist.annotate.api.ContactDeadlineAssistance;
import com.google.personalization.assist.annotate.api.ContactSetDeadlineAction;
import com.google.personalization.assist.annotate.api.DeadlineAssistance;
import com.google.personalization.assist.annotate.api.EventAssistance;
import com.google.personalization.assist.annotate.api.FinanceAssistance;
import com.google.personalization.assist.annotate.api.FlightStatusAssistance;
import com.google.personalization.assist.annotate.api.HangoutAction;
import com.google.personalization.assist.annotate.api.LocalAssistance;
import com.google.personalization.assist.annotate.api.ProductAssistance;
import com.google.personalization.assist.annotate.api.RecurringDeadlineAction;
import com.google.personalization.assist.annotate.api.ReturnProductAssistance;
import com.google.personalization.assist.annotate.api.SetAliasAction;
import com.google.personalization.assist.annotate.api.SetDeadlineAction;
import com.google.personalization.assist.annotate.api.SmsAction;
import com.google.personalization.assist.annotate.api.TrackPackageAction;
import com.google.personalization.assist.annotate.api.WatchYoutubeAction;
import com.google.personalization.assist.annotate.api.WeatherAssistance;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Assistance extends ExtendableMessageNano {
  /**
   * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it non-null
   * also sees the fully constructed array.
   */
  private static volatile Assistance[] _emptyArray;
  /**
   * Presence bits for the scalar field: bit 0x1 means userLocationType_ was set by a parse and
   * must be written; no other bit is used here.
   */
  private int bitField0_;
  /**
   * Each message field stays null until parsed or assigned, and a null field is skipped by both
   * writeTo and computeSerializedSize, so null means absent on the wire.
   */
  private ProductAssistance productAssistance = null;

  private LocalAssistance localAssistance = null;

  private FlightStatusAssistance flightStatusAssistance = null;

  private WeatherAssistance weatherAssistance = null;

  private FinanceAssistance financeAssistance = null;

  private ReturnProductAssistance returnProductAssistance = null;

  private EventAssistance eventAssistance = null;

  private CalendarAssistance calendarAssistance = null;

  private DeadlineAssistance deadlineAssistance = null;

  private OrganizationAssistance organizationAssistance = null;

  private BillAssistance billAssistance = null;

  private ContactDeadlineAssistance contactDeadlineAssistance = null;

  /**
   * CallAction, EmailAction, ViewUrlAction, CalendarAssistance and OrganizationAssistance are nano
   * messages read and written through the nano buffer calls; every other message field is a lite
   * message that crosses over through LiteNanoBridge.
   */
  private CallAction callAction = null;

  private EmailAction emailAction = null;

  private SmsAction smsAction = null;

  private ViewUrlAction viewUrlAction = null;

  private SetAliasAction setAliasAction = null;

  private SetDeadlineAction setDeadlineAction = null;

  private RecurringDeadlineAction recurringDeadlineAction = null;

  private ContactSetDeadlineAction contactSetDeadlineAction = null;

  private HangoutAction hangoutAction = null;

  private WatchYoutubeAction watchYoutubeAction = null;

  private TrackPackageAction trackPackageAction = null;

  // Field 19; defaults to HOME_CITY.
  private Integer userLocationType_ = UserLocationType.HOME_CITY != null
      ? Integer.valueOf(UserLocationType.HOME_CITY.value) : null;

  /**
   * Returns one shared empty array, created on first use with double-checked locking on the
   * runtime's common lazy-init lock; the second null test inside the lock stops two racing threads
   * from each creating an array.
   */
  public static Assistance[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Assistance[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Starts with no presence bits and no unknown fields; a cachedSize of -1 marks the serialized
   * size as not yet computed, so the next size request runs computeSerializedSize.
   */
  public Assistance() {
    bitField0_ = 0;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Fields go out in ascending field-number order, 3 to 14 and then 16 to 27, since no field
    // here uses number 15; each is a length-delimited entry.
    if (productAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 3, productAssistance);
    }
    if (localAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 4, localAssistance);
    }
    if (flightStatusAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 5, flightStatusAssistance);
    }
    if (weatherAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 6, weatherAssistance);
    }
    if (financeAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 7, financeAssistance);
    }
    if (returnProductAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 8, returnProductAssistance);
    }
    if (eventAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 9, eventAssistance);
    }
    // CallAction is a nano message, so it goes through the buffer's own writeMessage instead of
    // the lite bridge.
    if (callAction != null) {
      output.writeMessage(10, callAction);
    }
    if (emailAction != null) {
      output.writeMessage(11, emailAction);
    }
    if (smsAction != null) {
      LiteNanoBridge.writeMessageLite(output, 12, smsAction);
    }
    if (viewUrlAction != null) {
      output.writeMessage(13, viewUrlAction);
    }
    if (setAliasAction != null) {
      LiteNanoBridge.writeMessageLite(output, 14, setAliasAction);
    }
    if (hangoutAction != null) {
      LiteNanoBridge.writeMessageLite(output, 16, hangoutAction);
    }
    if (watchYoutubeAction != null) {
      LiteNanoBridge.writeMessageLite(output, 17, watchYoutubeAction);
    }
    if (trackPackageAction != null) {
      LiteNanoBridge.writeMessageLite(output, 18, trackPackageAction);
    }
    // The value is written only when the presence bit is set and the value is non-null; the
    // HOME_CITY default alone, with the bit clear, produces no bytes.
    if ((bitField0_ & 0x00000001) == 0x00000001) {
      if (userLocationType_ != null) {
        output.writeInt32(19, userLocationType_);
      }
    }
    // CalendarAssistance and OrganizationAssistance are nano messages, so they use writeMessage
    // even though they sit among lite fields.
    if (calendarAssistance != null) {
      output.writeMessage(20, calendarAssistance);
    }
    if (deadlineAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 21, deadlineAssistance);
    }
    if (organizationAssistance != null) {
      output.writeMessage(22, organizationAssistance);
    }
    if (billAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 23, billAssistance);
    }
    if (recurringDeadlineAction != null) {
      LiteNanoBridge.writeMessageLite(output, 24, recurringDeadlineAction);
    }
    if (setDeadlineAction != null) {
      LiteNanoBridge.writeMessageLite(output, 25, setDeadlineAction);
    }
    if (contactDeadlineAssistance != null) {
      LiteNanoBridge.writeMessageLite(output, 26, contactDeadlineAssistance);
    }
    if (contactSetDeadlineAction != null) {
      LiteNanoBridge.writeMessageLite(output, 27, contactSetDeadlineAction);
    }
    // Unknown fields kept by mergeFrom are written last, after every known field.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the size of the stored unknown fields, then adds each non-null field with the
    // same conditions writeTo uses; any condition that differs between the two methods makes the
    // cached size disagree with the bytes actually written.
    int size = super.computeSerializedSize();
    if (productAssistance != null) {
      // For lite messages the protobuf CodedOutputStream size helper is used, which counts the
      // tag, the length prefix and the message body.
      size += CodedOutputStream
        .computeMessageSize(3, productAssistance);
    }
    if (localAssistance != null) {
      size += CodedOutputStream
        .computeMessageSize(4, localAssistance);
    }
    if (flightStatusAssistance != null) {
      size += CodedOutputStream
        .computeMessageSize(5, flightStatusAssistance);
    }
    if (weatherAssistance != null) {
      size += CodedOutputStream
        .computeMessageSize(6, weatherAssistance);
    }
    if (financeAssistance != null) {
      size += CodedOutputStream
        .computeMessageSize(7, financeAssistance);
    }
    if (returnProductAssistance != null) {
      size += CodedOutputStream
        .computeMessageSize(8, returnProductAssistance);
    }
    if (eventAssistance != null) {
      size += CodedOutputStream
        .computeMessageSize(9, eventAssistance);
    }
    if (callAction != null) {
      // Nano messages are sized with the nano buffer's helper, matching the writeMessage call used
      // for them in writeTo.
      size += CodedOutputByteBufferNano.computeMessageSize(10, callAction);
    }
    if (emailAction != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, emailAction);
    }
    if (smsAction != null) {
      size += CodedOutputStream
        .computeMessageSize(12, smsAction);
    }
    if (viewUrlAction != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(13, viewUrlAction);
    }
    if (setAliasAction != null) {
      size += CodedOutputStream
        .computeMessageSize(14, setAliasAction);
    }
    if (hangoutAction != null) {
      size += CodedOutputStream
        .computeMessageSize(16, hangoutAction);
    }
    if (watchYoutubeAction != null) {
      size += CodedOutputStream
        .computeMessageSize(17, watchYoutubeAction);
    }
    if (trackPackageAction != null) {
      size += CodedOutputStream
        .computeMessageSize(18, trackPackageAction);
    }
    if ((bitField0_ & 0x00000001) == 0x00000001) {
      if (userLocationType_ != null) {
        // Field 19 is a varint, so its size depends on the value: tag 152 is at least 128 and
        // takes two bytes, and a value from 1 to 6 takes one more, three in all.
        size += CodedOutputByteBufferNano.computeInt32Size(19, userLocationType_);
      }
    }
    if (calendarAssistance != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(20, calendarAssistance);
    }
    if (deadlineAssistance != null) {
      size += CodedOutputStream
              .computeMessageSize(21, deadlineAssistance);
    }
    if (organizationAssistance != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(22, organizationAssistance);
    }
    if (billAssistance != null) {
      size += CodedOutputStream
          .computeMessageSize(23, billAssistance);
    }
    if (recurringDeadlineAction != null) {
      size += CodedOutputStream
              .computeMessageSize(24, recurringDeadlineAction);
    }
    if (setDeadlineAction != null) {
      size += CodedOutputStream
              .computeMessageSize(25, setDeadlineAction);
    }
    if (contactDeadlineAssistance != null) {
      size += CodedOutputStream
          .computeMessageSize(26, contactDeadlineAssistance);
    }
    if (contactSetDeadlineAction != null) {
      size += CodedOutputStream
          .computeMessageSize(27, contactSetDeadlineAction);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(
      CodedInputByteBufferNano input) throws IOException {
    // Each tag is field number times 8 plus wire type; for example 26 is field 3 with wire type 2
    // (length-delimited) and 152 is field 19 with wire type 0 (varint).
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, which ends the merge.
        case 0:
          return this;
        default: {
          // Unrecognised tags are stored as unknown fields so a later writeTo emits them again; a
          // false result from storeUnknownField ends the merge and returns the message as read so
          // far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 26: {
          // Each lite field is parsed with the parser of its type's default instance, and the
          // returned message is assigned over any earlier value, so a repeated tag keeps only the
          // last occurrence.
          productAssistance = (ProductAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) ProductAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 34: {
          localAssistance = (LocalAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) LocalAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 42: {
          flightStatusAssistance = (FlightStatusAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) FlightStatusAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 50: {
          weatherAssistance = (WeatherAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) WeatherAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 58: {
          financeAssistance = (FinanceAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) FinanceAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 66: {
          returnProductAssistance = (ReturnProductAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) ReturnProductAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 74: {
          eventAssistance = (EventAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) EventAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 82: {
          // Nano message fields are created once and then merged into, so a repeated tag combines
          // its contents with the earlier occurrence instead of replacing it.
          if (callAction == null) {
            callAction = new CallAction();
          }
          input.readMessage(callAction);
          break;
        }
        case 90: {
          if (emailAction == null) {
            emailAction = new EmailAction();
          }
          input.readMessage(emailAction);
          break;
        }
        case 98: {
          smsAction = (SmsAction) LiteNanoBridge.readMessageLite(input, 
              (Parser) SmsAction.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 106: {
          if (viewUrlAction == null) {
            viewUrlAction = new ViewUrlAction();
          }
          input.readMessage(viewUrlAction);
          break;
        }
        case 114: {
          setAliasAction = (SetAliasAction) LiteNanoBridge.readMessageLite(input, 
              (Parser) SetAliasAction.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 130: {
          hangoutAction = (HangoutAction) LiteNanoBridge.readMessageLite(input, 
              (Parser) HangoutAction.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 138: {
          watchYoutubeAction = (WatchYoutubeAction) LiteNanoBridge.readMessageLite(input, 
              (Parser) WatchYoutubeAction.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 146: {
          trackPackageAction = (TrackPackageAction) LiteNanoBridge.readMessageLite(input, 
              (Parser) TrackPackageAction.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 152: {
          // The position before the varint is recorded so an out-of-range value can be read again
          // as an unknown field.
          int position = input.getPosition();
          int rawValue = input.readRawVarint32();
          switch (rawValue) {
            // Only the values 1 to 6 are accepted; they are stored and the presence bit is set so
            // writeTo will emit the field.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              userLocationType_ = rawValue;
              bitField0_ |= 0x00000001;
              break;
            default:
              // Unknown enum value: keep it as an unknown field
              input.rewindToPosition(position);
              // For example a raw value of 9 leaves userLocationType_ and the presence bit
              // unchanged; after the rewind, storeUnknownField reads the varint again under tag
              // 152 and keeps it, so writeTo later writes it from the unknown fields rather than
              // as field 19.
              storeUnknownField(input, tag);
              break;
          }
          break;
        }
        case 162: {
          // Same create-then-merge pattern as the other nano fields, so a second occurrence of
          // field 20 adds to the existing CalendarAssistance.
          if (calendarAssistance == null) {
            calendarAssistance = new CalendarAssistance();
          }
          input.readMessage(calendarAssistance);
          break;
        }
        case 170: {
          deadlineAssistance = (DeadlineAssistance) LiteNanoBridge.readMessageLite(input, 
                  (Parser) DeadlineAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 178: {
          if (organizationAssistance == null) {
            organizationAssistance = new OrganizationAssistance();
          }
          input.readMessage(organizationAssistance);
          break;
        }
        case 186: {
          billAssistance = (BillAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) BillAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 194: {
          recurringDeadlineAction = (RecurringDeadlineAction) LiteNanoBridge.readMessageLite(input, 
                  (Parser) RecurringDeadlineAction.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 202: {
          setDeadlineAction = (SetDeadlineAction) LiteNanoBridge.readMessageLite(input, 
                  (Parser) SetDeadlineAction.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 210: {
          contactDeadlineAssistance = (ContactDeadlineAssistance) LiteNanoBridge.readMessageLite(input, 
              (Parser) ContactDeadlineAssistance.DEFAULT_INSTANCE.getParserForType());
          break;
        }
        case 218: {
          // Field 27 is the highest number handled; any larger tag falls to the default branch and
          // is kept as an unknown field.
          contactSetDeadlineAction = (ContactSetDeadlineAction) LiteNanoBridge.readMessageLite(input, 
              (Parser) ContactSetDeadlineAction.DEFAULT_INSTANCE.getParserForType());
          break;
        }
      }
    }
  }

}
