/*
 * Value holder for the list of agenda items shown on screen. Its "agenda" tag is the data key that
 * AgendaFetcher and AgendaRepository return. Equality, hashing and the text form all depend only
 * on the item list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.Objects;

public final class DisplayAgendaData {
    public static final Tag KEY = Tag.of("agenda");
    public ImmutableList agendaItems;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DisplayAgendaData) {
            // Two instances are equal when their lists hold equal elements in the same order.
            return Objects.equals(this.agendaItems, ((DisplayAgendaData) obj).agendaItems);
        }
        return false;
    }

    public DisplayAgendaData() {
    }

    public static DisplayAgendaData of(ImmutableList immutableList) {
        return new DisplayAgendaData(immutableList);
    }

    public final int hashCode() {
        // The list's own hash is XORed with 1000003, so equal lists always give equal hash codes.
        return this.agendaItems.hashCode() ^ 1000003;
    }

    public final String toString() {
        String immutableList = this.agendaItems.toString();
        // The builder is sized for the list text plus the fixed label text, so appending rarely
        // has to grow it.
        StringBuilder sb = new StringBuilder(immutableList.length() + 34);
        sb.append("DisplayAgendaData{agendaItems=");
        sb.append(immutableList);
        sb.append("}");
        return sb.toString();
    }

    /**
     * of() goes through this constructor, so a null list is rejected with a NullPointerException
     * instead of being stored.
     */
    public DisplayAgendaData(ImmutableList immutableList) {
        if (immutableList != null) {
            this.agendaItems = immutableList;
            return;
        }
        throw new NullPointerException("Null agendaItems");
    }
}
