/*
 * One data-item update sent to the remote and awaiting its ack; a null payload marks a deletion.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

final class NoGmsCrossNodeComms$Write {
    int id;
    NoGmsCrossNodeComms$DataItemKey key;
    byte[] payload;
}
