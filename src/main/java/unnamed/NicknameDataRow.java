package unnamed;

import java.util.Objects;

/** Nickname row of a contact's data table, compared and hashed by the name. */
public final class NicknameDataRow extends DataRow {
    private final String name;

    public NicknameDataRow(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof NicknameDataRow && Objects.equals(name, ((NicknameDataRow) o).name);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public final String toString() {
        return "NicknameDataRow{name=" + name + "}";
    }
}
