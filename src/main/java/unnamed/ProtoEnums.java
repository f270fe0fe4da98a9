package unnamed;

/** Converters from the wire numbers of the jovi messages' enum fields to their 1-based case numbers (0 = unrecognized). */
public final class ProtoEnums {

    private ProtoEnums() {
    }

    /**
     * The flight status of a FlightStatus's sequence: wire numbers 0 to 10 give 1 to 11, any
     * other number gives 0 (callers read 0 as 1).
     */
    public static int mapFieldSize(int number) {
        return (number >= 0 && number <= 10) ? number + 1 : 0;
    }
}
