/*
 * Holds one assist action as a protocol buffer message (an action-type number, a title and up to
 * seven sub-actions) and moves it to and from the wire format. Call, email and view-URL
 * sub-actions are nano messages handled by the nano coded streams, while the SMS, set-alias,
 * hangout and watch-video sub-actions are lite messages routed through LiteNanoBridge. writeTo and
 * computeSerializedSize visit the same fields in field-number order and must stay in step.
 * mergeFrom fills those fields from the tags it reads.
 */
package com.google.personalization.assist.annotate.api.nano;

import com.google.protobuf.LiteNanoBridge;
import com.google.personalization.assist.annotate.api.ActionType;
import com.google.personalization.assist.annotate.api.HangoutAction;
import com.google.personalization.assist.annotate.api.SetAliasAction;
import com.google.personalization.assist.annotate.api.SmsAction;
import com.google.personalization.assist.annotate.api.WatchYoutubeAction;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Action extends ExtendableMessageNano {

  /**
   * One zero-length array shared by every caller; volatile plus the second null check under
   * LAZY_INIT_LOCK keeps racing threads from publishing different arrays.
   */
  private static volatile Action[] _emptyArray;
  public static Action[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {

          _emptyArray = new Action[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bit 0x1 marks actionType_ as present and bit 0x2 marks title_; only mergeFrom sets them, so a
   * newly built Action writes neither field.
   */
  private int bitField0_;

  private Integer actionType_;
  private String title_;
  private CallAction callAction_;
  private EmailAction emailAction_;
  private SmsAction smsAction_;
  private ViewUrlAction viewUrlAction_;
  private SetAliasAction setAliasAction_;
  private HangoutAction hangoutAction_;
  private WatchYoutubeAction watchYoutubeAction_;

  public Action() {
    bitField0_ = 0;
    // Default is the NONE number, but with its bit clear it is not serialized.
    actionType_ = ActionType.NONE != null ? Integer.valueOf(ActionType.NONE.value) : null;
    title_ = "";

    callAction_ = null;
    emailAction_ = null;
    smsAction_ = null;
    viewUrlAction_ = null;
    setAliasAction_ = null;
    hangoutAction_ = null;
    watchYoutubeAction_ = null;

    unknownFieldData = null;
    // A cachedSize of -1 means the size has not been computed yet.
    cachedSize = -1;
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Field 1 is written only when its bit is set and the value is non-null.
    if ((bitField0_ & 0x00000001) != 0) {
      if (actionType_ != null) {
        output.writeInt32(1, actionType_);
      }
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, title_);
    }
    if (callAction_ != null) {
      output.writeMessage(3, callAction_);
    }
    if (emailAction_ != null) {
      output.writeMessage(4, emailAction_);
    }
    if (smsAction_ != null) {
      // Lite sub-messages are written through the bridge, and their sizes below come from
      // CodedOutputStream.
      LiteNanoBridge.writeMessageLite(output, 5, smsAction_);
    }
    if (viewUrlAction_ != null) {
      output.writeMessage(6, viewUrlAction_);
    }
    if (setAliasAction_ != null) {
      LiteNanoBridge.writeMessageLite(output, 7, setAliasAction_);
    }
    if (hangoutAction_ != null) {
      LiteNanoBridge.writeMessageLite(output, 8, hangoutAction_);
    }
    if (watchYoutubeAction_ != null) {
      LiteNanoBridge.writeMessageLite(output, 9, watchYoutubeAction_);
    }
    // Unknown fields kept by mergeFrom are written after the known ones.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    // The count starts from the size of the stored unknown fields, matching the last write in
    // writeTo.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      if (actionType_ != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, actionType_);
      }
    }
    if ((bitField0_ & 0x00000002) != 0) {
      // For example, a title of "hi" adds 4 bytes: one tag byte, one length byte and two
      // characters.
      size += CodedOutputByteBufferNano.computeStringSize(2, title_);
    }
    if (callAction_ != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, callAction_);
    }
    if (emailAction_ != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, emailAction_);
    }
    if (smsAction_ != null) {
      size += CodedOutputStream.computeMessageSize(5, smsAction_);
    }
    if (viewUrlAction_ != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, viewUrlAction_);
    }
    if (setAliasAction_ != null) {
      size += CodedOutputStream.computeMessageSize(7, setAliasAction_);
    }
    if (hangoutAction_ != null) {
      size += CodedOutputStream.computeMessageSize(8, hangoutAction_);
    }
    if (watchYoutubeAction_ != null) {
      size += CodedOutputStream.computeMessageSize(9, watchYoutubeAction_);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the input has ended.
        case 0:

          return this;
        // A tag is the field number shifted left by 3, plus the wire type, so 8 is field 1 as a
        // varint and 18 to 74 are fields 2 to 9, length-delimited.
        case 8:
          {
            // The position is saved so an unrecognised enum value can be rewound and kept whole.
            int position = input.getPosition();
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
                this.actionType_ = value;
                bitField0_ |= 0x00000001;
                break;
              default:
                // A value such as 12 is stored with its tag as an unknown field, so writeTo emits
                // it again while actionType_ keeps its earlier value.
                input.rewindToPosition(position);
                storeUnknownField(input, tag);
                break;
            }
            break;
          }
        case 18:
          title_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        case 26:

          // The nano sub-message is reused, so a repeated field 3 merges into the same object.
          if (callAction_ == null) {
            callAction_ = new CallAction();
          }
          input.readMessage(callAction_);
          break;
        case 34:

          if (emailAction_ == null) {
            emailAction_ = new EmailAction();
          }
          input.readMessage(emailAction_);
          break;
        case 42:

          // Each occurrence of a lite sub-message replaces the earlier one, so the last one read
          // wins.
          smsAction_ = (SmsAction) LiteNanoBridge.readMessageLite(input, (Parser) SmsAction.DEFAULT_INSTANCE
              .getParserForType());
          break;
        case 50:

          if (viewUrlAction_ == null) {
            viewUrlAction_ = new ViewUrlAction();
          }
          input.readMessage(viewUrlAction_);
          break;
        case 58:

          setAliasAction_ = (SetAliasAction) LiteNanoBridge.readMessageLite(input, (Parser) SetAliasAction.DEFAULT_INSTANCE
              .getParserForType());
          break;
        case 66:

          hangoutAction_ = (HangoutAction) LiteNanoBridge.readMessageLite(input, (Parser) HangoutAction.DEFAULT_INSTANCE
              .getParserForType());
          break;
        case 74:

          watchYoutubeAction_ = (WatchYoutubeAction) LiteNanoBridge.readMessageLite(input, 
              (Parser) WatchYoutubeAction.DEFAULT_INSTANCE.getParserForType());
          break;
        default:
          {
            // When storeUnknownField returns false, parsing stops and the message is returned as
            // read so far.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
      }
    }
  }
}
