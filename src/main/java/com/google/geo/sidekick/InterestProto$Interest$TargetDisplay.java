/*
 * Lists thirty display targets, each with a protobuf number from 1 to 32, with gaps. The numbers
 * do not follow the declaration order. forNumber maps a number back to its constant, and
 * TargetDisplayVerifier, reached through internalGetVerifier, uses that lookup to accept or reject
 * parsed values. Code that needs the protobuf number must use getNumber, never ordinal().
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum InterestProto$Interest$TargetDisplay implements Internal.EnumLite {
    MAIN_SCREEN(1),
    WIDGET(2),
    NOTIFICATIONS(3),
    SETTINGS(5),
    /**
     * Declared fifth, so its ordinal() is 4, but its number is 24.
     */
    SECONDARY_PAGE(24),
    LIST_ALL(6),
    FILTERED_LIST(7),
    SECONDARY_PAGE_BROWSE_TRAVEL(8),
    SECONDARY_PAGE_BROWSE(9),
    SECONDARY_PAGE_THINGS_TO_WATCH(11),
    CLOSET(12),
    SECONDARY_PAGE_SPORT(13),
    SECONDARY_PAGE_FIELD_TRIP(14),
    SECONDARY_PAGE_VEHICLE_PARK_LOCATIONS(15),
    SECONDARY_PAGE_AGENDA(16),
    /**
     * Declared sixteenth, with ordinal() 15, but numbered 31.
     */
    SECONDARY_PAGE_HQ_AGENDA(31),
    SECONDARY_PAGE_PACKAGE_TRACKING(17),
    SECONDARY_PAGE_PERSONAL(18),
    SECONDARY_PAGE_ULYSSES(19),
    SECONDARY_PAGE_THINGS_TO_DO(20),
    /**
     * Still mapped by forNumber (21), so parsed messages keep accepting it.
     */
    @Deprecated
    SECONDARY_PAGE_BILL(21),
    SECONDARY_PAGE_TRANSPORTATION(22),
    SECONDARY_PAGE_SHOPPING_TASK(23),
    SCREEN_ASSIST(25),
    /**
     * Still mapped by forNumber (26), so parsed messages keep accepting it.
     */
    @Deprecated
    CARDMAKER_PREVIEW(26),
    SECONDARY_PAGE_CLUSTERED(27),
    INTEREST_PICKER(28),
    CARD_SYNC(29),
    INTEREST_PICKER_SEARCH(30),
    ASSISTANT_HQ(32);
    
    private static final Internal.EnumLiteMap internalValueMap = new InterestProto$Interest$TargetDisplay$1();
    /**
     * The protobuf number given to the constructor. It is not the position in the declaration
     * list.
     */
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Looks a constant up by its protobuf number, not by its declaration position. The cases run
     * in number order while the constants do not, so adding a constant needs a matching case here.
     */
    public static InterestProto$Interest$TargetDisplay forNumber(int i) {
        switch (i) {
            // No case exists for 0, 4 or 10, so those fall to the default and give null.
            case 1:
                return MAIN_SCREEN;
            case 2:
                return WIDGET;
            case 3:
                return NOTIFICATIONS;
            case 5:
                return SETTINGS;
            case 6:
                return LIST_ALL;
            case 7:
                return FILTERED_LIST;
            case 8:
                return SECONDARY_PAGE_BROWSE_TRAVEL;
            case 9:
                return SECONDARY_PAGE_BROWSE;
            case 11:
                return SECONDARY_PAGE_THINGS_TO_WATCH;
            case 12:
                return CLOSET;
            case 13:
                return SECONDARY_PAGE_SPORT;
            case 14:
                return SECONDARY_PAGE_FIELD_TRIP;
            case 15:
                return SECONDARY_PAGE_VEHICLE_PARK_LOCATIONS;
            case 16:
                return SECONDARY_PAGE_AGENDA;
            case 17:
                return SECONDARY_PAGE_PACKAGE_TRACKING;
            case 18:
                return SECONDARY_PAGE_PERSONAL;
            case 19:
                return SECONDARY_PAGE_ULYSSES;
            case 20:
                return SECONDARY_PAGE_THINGS_TO_DO;
            case 21:
                return SECONDARY_PAGE_BILL;
            case 22:
                return SECONDARY_PAGE_TRANSPORTATION;
            case 23:
                return SECONDARY_PAGE_SHOPPING_TASK;
            case 24:
                return SECONDARY_PAGE;
            case 25:
                return SCREEN_ASSIST;
            case 26:
                return CARDMAKER_PREVIEW;
            case 27:
                return SECONDARY_PAGE_CLUSTERED;
            case 28:
                return INTEREST_PICKER;
            case 29:
                return CARD_SYNC;
            case 30:
                return INTEREST_PICKER_SEARCH;
            case 31:
                return SECONDARY_PAGE_HQ_AGENDA;
            case 32:
                return ASSISTANT_HQ;
            // Returns null for any unlisted number, such as 4, 10, 33 or a negative value.
            // TargetDisplayVerifier treats that null as out of range.
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return InterestProto$Interest$TargetDisplay$TargetDisplayVerifier.INSTANCE;
    }

    private InterestProto$Interest$TargetDisplay(int value) {
        this.value = value;
    }
}
