/*
 * Defines Fitness API fields and data types as static constants. Only FIELD_PROBABILITY and
 * DATA_TYPE_DEVICE_ON_BODY are public; the rest are private. Each data type is built from a name
 * plus the fields declared above, except one that is looked up by name.
 */
package com.google.android.libraries.gcoreclient.fitness.impl;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.DataTypeParser;
import com.google.android.gms.fitness.data.Field;

/**
 * Constants and DataTypes used in Fitness API. Some constants may not be in use, but can remain in
 * code for documentation.
 */
public final class GcoreConstants {
    public static final Field FIELD_PROBABILITY = Field.asField("probability", 2);
    private static final Field FIELD_GOAL_PROTO = Field.asField("google.android.fitness.GoalV2", 7);
    private static final Field FIELD_DURATION = Field.asField("duration", 1);
    private static final Field FIELD_INTENSITY = Field.asField("intensity", 2);

    public static final DataType DATA_TYPE_DEVICE_ON_BODY = new DataType("com.google.device_on_body",
            GcoreConstants.FIELD_PROBABILITY);
    private static final DataType DATA_TYPE_INTERNAL_GOAL = new DataType("com.google.internal.goal",
            GcoreConstants.FIELD_GOAL_PROTO);
    /**
     * The summary type carries two fields, intensity then duration. The non-summary heart minutes
     * type below carries intensity alone.
     */
    private static final DataType DATA_TYPE_AGGREGATE_HEART_MINUTES = new DataType("com.google.heart_minutes.summary", GcoreConstants.FIELD_INTENSITY,
            GcoreConstants.FIELD_DURATION);
    private static final DataType DATA_TYPE_HEART_MINUTES = new DataType("com.google.heart_minutes", GcoreConstants.FIELD_INTENSITY);
    private static final DataType DATA_TYPE_ACTIVE_MINUTES = new DataType("com.google.active_minutes", GcoreConstants.FIELD_DURATION);
    /**
     * This uses the same name and the same single duration field as the active minutes type above,
     * so the two definitions have identical shape.
     */
    private static final DataType DATA_TYPE_AGGREGATE_ACTIVE_MINUTES = new DataType("com.google.active_minutes", GcoreConstants.FIELD_DURATION);
    /**
     * This type is looked up by name through DataTypeParser instead of being built from fields
     * here.
     */
    private static final DataType DATA_TYPE_SESSION_V2 = DataTypeParser.forName("com.google.internal.session.v2");
}
