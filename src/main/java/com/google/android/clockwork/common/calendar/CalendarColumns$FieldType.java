/*
 * Lists the kinds of column value, each with a cursor type code; integers and booleans share one
 * code.
 */
package com.google.android.clockwork.common.calendar;

/**
 * Types for event fields
 */
public enum CalendarColumns$FieldType {
    INTEGER(1),
    BOOLEAN(1),
    STRING(3);
    private final int cursorType;

    private CalendarColumns$FieldType(int cursorType) {
        this.cursorType = cursorType;
    }
}
