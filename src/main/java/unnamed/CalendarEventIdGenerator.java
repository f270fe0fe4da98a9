package unnamed;

public final class CalendarEventIdGenerator {
    /**
     * One shared instance, obtained through INSTANCE with a Context; it carries the app's package
     * name.
     */
    public static final SingletonProvider INSTANCE = new SingletonProvider(
            context -> new CalendarEventIdGenerator(context.getPackageName()), "CalendarEventIdGenerator");
    /**
     * Becomes the package name in the stream item ids of calendar cards.
     */
    public final String packageName;

    public CalendarEventIdGenerator(String packageName) {
        this.packageName = packageName;
    }
}
