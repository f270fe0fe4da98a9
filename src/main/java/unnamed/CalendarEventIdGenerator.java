package unnamed;

public final class CalendarEventIdGenerator {
    /**
     * One shared instance, obtained through PROVIDER with a Context.
     */
    public static final SingletonProvider PROVIDER = new SingletonProvider(SingletonFactories.CALENDAR_EVENT_ID_GENERATOR, "CalendarEventIdGenerator");
    /**
     * Becomes the package name in the stream item ids of calendar cards.
     */
    public final String packageName;

    public CalendarEventIdGenerator(String packageName) {
        this.packageName = packageName;
    }
}
