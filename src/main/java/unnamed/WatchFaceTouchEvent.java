/*
 * Value object for one touch event: its type, position and time, with equality and a hash code
 * over all four fields. create behaves the same as the four-argument constructor.
 */
package unnamed;

public final class WatchFaceTouchEvent {
    public int eventType;
    public int xPos;
    public int yPos;
    public long eventTime;

    public static WatchFaceTouchEvent create(int n, int n2, int n3, long l) {
        return new WatchFaceTouchEvent(n, n2, n3, l);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof WatchFaceTouchEvent)) {
            return false;
        }
        WatchFaceTouchEvent watchFaceTouchEvent = (WatchFaceTouchEvent) object;
        return this.eventType == watchFaceTouchEvent.eventType
                && this.xPos == watchFaceTouchEvent.xPos
                && this.yPos == watchFaceTouchEvent.yPos
                && this.eventTime == watchFaceTouchEvent.eventTime;
    }

    public int hashCode() {
        // The long eventTime is folded to an int by XOR-ing its high 32 bits into its low 32 bits,
        // as Long.hashCode does, before the last multiply-and-XOR step.
        return (((this.eventType ^ 1000003) * 1000003 ^ this.xPos)
                * 1000003 ^ this.yPos) * 1000003 ^ (int) (
                (long) this.eventTime ^ this.eventTime >>> 32);
    }

    public String toString() {
        return new StringBuilder(178).append("WatchFaceTouchEvent{eventType=")
                .append(this.eventType)
                .append(", xPos=")
                .append(this.xPos)
                .append(", yPos=")
                .append(this.yPos)
                .append(", eventTime=")
                .append(this.eventTime)
                .append("}").toString();
    }

    /**
     * All fields stay zero; they are public and can be set afterwards.
     */
    public WatchFaceTouchEvent() {
    }

    public WatchFaceTouchEvent(int n, int n2, int n3, long l) {
        this.eventType = n;
        this.xPos = n2;
        this.yPos = n3;
        this.eventTime = l;
    }
}
