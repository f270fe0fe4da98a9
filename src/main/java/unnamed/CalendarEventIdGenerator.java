package unnamed;

public final class CalendarEventIdGenerator {
    /**
     * One shared instance, obtained through PROVIDER with a Context; it carries the app's package
     * name.
     */
    public static final SingletonProvider PROVIDER = new SingletonProvider(
            context -> new CalendarEventIdGenerator(context.getPackageName()), "CalendarEventIdGenerator");
    /**
     * Becomes the package name in the stream item ids of calendar cards.
     */
    public final String packageName;

    public CalendarEventIdGenerator(String packageName) {
        this.packageName = packageName;
    }
}
