/*
 * Enum of topics numbered 0 to 14: the numbers TopicRequestBuilder stores and ValueValidator kind
 * 7 accepts. getNumber returns the number and toString its decimal text, so WEATHER prints 13.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum TopicType implements Internal.EnumLite {
    UNKNOWN_TOPIC(0),
    FLIGHT(1),
    TRANSPORTATION(2),
    HOTEL(3),
    ORDER(4),
    CAR(5),
    RESTAURANT(6),
    COMMUTE(7),
    QUOTE(8),
    SUGGESTION(9),
    DAILY_BRIEF(10),
    SOCIAL_EVENT(11),
    STATUS(12),
    WEATHER(13),
    ACCOUNT(14);

    @Override
    public final int getNumber() {
        return number;
    }

    @Override
    public final String toString() {
        return Integer.toString(number);
    }

    public final int number;

    TopicType(int number) {
        this.number = number;
    }
}
