/*
 * Describes one mute or unmute request waiting in the list's FIFO queue until the data layer
 * acknowledges it. Operations built from incoming data events carry no callbacks and are never
 * queued.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

final class RefMutedAppsListImpl$Operation {
    /**
     * unmuteApp stores its caller's callback here and leaves putCallback null.
     */
    final ResultCallback deleteCallback;
    final String packageName;
    /**
     * muteApp stores its caller's callback here and leaves deleteCallback null.
     */
    final ResultCallback putCallback;
    // 1 mutes the package, 2 unmutes it.
    final int type;

    public RefMutedAppsListImpl$Operation(int type, String packageName, ResultCallback putCallback, ResultCallback deleteCallback) {
        this.type = type;
        this.packageName = packageName;
        this.putCallback = putCallback;
        this.deleteCallback = deleteCallback;
    }

    public final String toString() {
        int type = this.type;
        String packageName = this.packageName;
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(packageName).length() + 41);
        stringBuilder.append("Operation{type:");
        stringBuilder.append(type);
        stringBuilder.append(", packageName:");
        stringBuilder.append(packageName);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
