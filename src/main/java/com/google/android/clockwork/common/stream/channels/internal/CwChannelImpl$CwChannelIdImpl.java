/*
 * Immutable value that identifies a channel by id string, package name and bridged flag, with
 * equality and hashing over those three values.
 */
package com.google.android.clockwork.common.stream.channels.internal;

import com.google.common.base.Objects;
import com.google.android.clockwork.common.stream.channels.CwChannelId;

import java.util.Arrays;

public final class CwChannelImpl$CwChannelIdImpl implements CwChannelId {
    private final String id;
    private final boolean bridged;
    private final String packageName;

    @Override // com.google.android.clockwork.common.stream.channels.CwChannelId
    public String getId() {
        return this.id;
    }

    @Override // com.google.android.clockwork.common.stream.channels.CwChannelId
    public boolean isBridged() {
        return this.bridged;
    }

    @Override // com.google.android.clockwork.common.stream.channels.CwChannelId
    public String getPackage() {
        return this.packageName;
    }

    public CwChannelImpl$CwChannelIdImpl(String id, String packageName, boolean bridged) {
        this.id = id;
        this.packageName = packageName;
        this.bridged = bridged;
    }

    /**
     * Hashes the same three values that equals compares, in a fixed order.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.packageName, Boolean.valueOf(this.bridged)});
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CwChannelId implementation can compare equal, because the comparison goes through
        // the interface getters rather than the concrete class. A null id or package compares
        // equal only to null.
        if (obj == null || !(obj instanceof CwChannelId)) {
            return false;
        }
        return Objects.equal(this.id, ((CwChannelId) obj).getId()) && Objects.equal(this.packageName, ((CwChannelId) obj).getPackage()) && this.bridged == ((CwChannelId) obj).isBridged();
    }

    public String toString() {
        String id = this.id;
        String packageName = this.packageName;
        boolean bridged = this.bridged;
        // The capacity 38 is the literal text (33 characters) plus five for the longest boolean,
        // false, so only the two string lengths vary.
        return new StringBuilder(38 + String.valueOf(id).length() + String.valueOf(packageName).length()).append("mId='").append(id).append('\'').append(", packageName=").append(packageName).append(", mIsBridged=").append(bridged).toString();
    }
}
