/*
 * Immutable value of type, state and time that is compared field by field and printed as type,
 * state and time in brackets.
 */
package unnamed;

/**
 * Holds a status type, state and time.
 */
public final class StatusRecord {

    public final int type;
    public final int state;
    public final long time;

    public StatusRecord(
            int type,
            int state,
            long time) {

        this.type = type;
        this.state = state;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The class is final, so this getClass check accepts the same objects an instanceof check
        // would.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StatusRecord that = (StatusRecord) o;

        if (type != that.type) {
            return false;
        }
        if (state != that.state) {
            return false;
        }
        return time == that.time;
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + state;
        // Folds the 64-bit time into an int by XORing its high and low halves; for example, time
        // 0x100000001 contributes 0.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "[type:" + type + " state:" + state + " time:" + time + "]";
    }
}
