package unnamed;

/**
 * One data request that reached a complication provider: the complication's id, the type of data
 * the watch face asked for, and the request message it came with. Providers answer it through
 * their onRequestData callback.
 */
public final class ComplicationDataBuilder2 {
    public final int complicationId;
    public final Object complicationType;
    public final Object request;

    public ComplicationDataBuilder2(int complicationId, Object complicationType, Object request) {
        this.complicationId = complicationId;
        this.complicationType = complicationType;
        this.request = request;
    }
}
