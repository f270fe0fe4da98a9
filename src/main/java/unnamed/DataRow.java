package unnamed;

/**
 * One row of a contact's data table, as CursorRowSource reads it: one subclass per mime type
 * (structured name, organization, phone, email, nickname, group membership, postal address,
 * photo, chat), each a value with equals and hashCode. The data row id, source id and sync id are
 * the columns every mime type shares; CursorRowSource sets them after building the row.
 */
public abstract class DataRow {
    public long dataItemId;
    public String sourceId;
    public String syncId;
}
