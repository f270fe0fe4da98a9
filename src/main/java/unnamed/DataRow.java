package unnamed;

/**
 * One row of a contact's data table, as CursorRowSource reads it: one subclass per mime type
 * (structured name, organization, phone, photo, chat), each a value with equals and hashCode.
 */
public abstract class DataRow {
}
