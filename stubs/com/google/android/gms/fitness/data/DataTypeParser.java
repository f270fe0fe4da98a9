// Stand-in for the Play services fitness API's DataTypeParser: finds a data type by its name among
// the types this stand-in knows; a name it does not know gives null.
package com.google.android.gms.fitness.data;

public final class DataTypeParser {
    private static final DataType[] KNOWN = {DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_LOCATION_SAMPLE};

    private DataTypeParser() {
    }

    public static DataType forName(String name) {
        for (DataType type : KNOWN) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
