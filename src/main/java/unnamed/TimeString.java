/*
 * Value that pairs a display string with a highlight flag and is built through the highlighted and
 * plain factories. equals, hashCode and toString all use both fields.
 */
package unnamed;

public final class TimeString {
    public String text;
    public boolean highlighted;

    public TimeString(String text, boolean highlighted) {
        // A null text is rejected, so objects from this constructor can always be compared and
        // hashed.
        if (text == null) {
            throw new NullPointerException("Null string");
        }
        this.text = text;
        this.highlighted = highlighted;
    }

    /**
     * Leaves text null. It must be assigned before equals or hashCode, which call methods on text.
     */
    public TimeString() {
    }

    public static TimeString highlighted(String text) {
        return new TimeString(text, true);
    }

    public static TimeString plain(String text) {
        return new TimeString(text, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TimeString) {
            TimeString timeString = (TimeString) obj;
            if (this.text.equals(timeString.text) && this.highlighted == timeString.highlighted) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal objects have equal text and flag, so they produce equal hashes.
        return (this.highlighted ? 1231 : 1237) ^ ((this.text.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        String text = this.text;
        boolean highlighted = this.highlighted;
        // The capacity is the text length plus room for the fixed parts; String.valueOf turns a
        // null text into the word null.
        StringBuilder sb = new StringBuilder(String.valueOf(text).length() + 59);
        sb.append("TimeString{string=");
        sb.append(text);
        sb.append(", isHighlighted=");
        sb.append(highlighted);
        sb.append("}");
        return sb.toString();
    }
}
