/*
 * Names the two kinds of synced entries and maps each to the integer sent in a packet's "tag"
 * field.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

enum NoGmsCrossNodeComms$DataItemTag {
    CAPABILITY(1),
    DATA_ITEM(2);
    
    public final int value;

    private NoGmsCrossNodeComms$DataItemTag(int value) {
        this.value = value;
    }

    /**
     * Turns a wire value back into a tag; any value other than 1 or 2, including the 0 the
     * receiver uses when the field is absent, throws IllegalArgumentException.
     */
    public static NoGmsCrossNodeComms$DataItemTag from(int i) {
        if (i == CAPABILITY.value) {
            return CAPABILITY;
        }
        if (i == DATA_ITEM.value) {
            return DATA_ITEM;
        }
        StringBuilder sb = new StringBuilder(27);
        sb.append("Invalid variant ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }
}
