/*
 * Enum of parser types, each carrying its wire number in value. The numbers run contiguously from
 * 0 to 9 in declaration order.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwAnnouncementNotificationParserFailureLog$ParserType implements Internal.EnumLite {
    UNKNOWN_PARSER_TYPE(0),
    DEFAULT_GENERIC(1),
    DEFAULT_MESSAGING(2),
    MESSAGING_STYLE(3),
    ALLO(4),
    FACEBOOK_MESSENGER(5),
    WHATSAPP(6),
    GENERIC_GOOGLE_MESSAGING(7),
    CALENDERING_AND_EVENTS(8),
    EXTRA_TITLE_AND_TEXT_MESSAGING(9);

    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwAnnouncementNotificationParserFailureLog$ParserType$1();
    public final int value;

    /**
     * Any number outside 0 to 9, such as 10 or -1, gives null, which ParserFailure's parsing uses
     * to divert the raw number into unknown fields.
     */
    public static Bisto$AwAnnouncementNotificationParserFailureLog$ParserType forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_PARSER_TYPE;
            case 1: return DEFAULT_GENERIC;
            case 2: return DEFAULT_MESSAGING;
            case 3: return MESSAGING_STYLE;
            case 4: return ALLO;
            case 5: return FACEBOOK_MESSENGER;
            case 6: return WHATSAPP;
            case 7: return GENERIC_GOOGLE_MESSAGING;
            case 8: return CALENDERING_AND_EVENTS;
            case 9: return EXTRA_TITLE_AND_TEXT_MESSAGING;
            default: return null;
        }
    }

    Bisto$AwAnnouncementNotificationParserFailureLog$ParserType(int value) {
        this.value = value;
    }
}
