/*
 * Immutable record of one pending map change: a mutation code, a key and a value. The sync and
 * cache code treat code 1 as a put and any other code as a remove. toString renders it for debug
 * logs.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

final class SynchronousDataItemStringMap$Operation {
    final int mutation;
    final String key;
    final String value;

    public SynchronousDataItemStringMap$Operation(int mutation, String key, String value) {
        this.mutation = mutation;
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 33 + String.valueOf(value).length());
        sb.append("{type:");
        sb.append(mutation);
        sb.append(", key:");
        sb.append(key);
        sb.append(", value: ");
        sb.append(value);
        sb.append("}");
        return sb.toString();
    }
}
