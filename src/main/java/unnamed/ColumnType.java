/*
 * Value kinds a calendar column can hold, used by CalendarSchemas.
 */
package unnamed;

public enum ColumnType {
    INTEGER,
    BOOLEAN,
    STRING
}
