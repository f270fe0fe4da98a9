// Stand-in for the Play services fitness API's Field: a named, typed field of a data type.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;
    public static final int FORMAT_STRING = 3;
    public static final int FORMAT_MAP = 4;

    public static final Field FIELD_STEPS = asField("steps", FORMAT_INT32);

    public final String name;
    public final int format;

    public Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public static Field asField(String name, int format) {
        return new Field(name, format);
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Field && name.equals(((Field) other).name) && format == ((Field) other).format;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name + "(" + (format == FORMAT_INT32 ? "i" : format == FORMAT_FLOAT ? "f" : format == FORMAT_STRING ? "s" : "m") + ")";
    }
}
