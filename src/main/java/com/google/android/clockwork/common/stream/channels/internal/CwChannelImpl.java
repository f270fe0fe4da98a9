/*
 * Immutable snapshot of a notification channel's settings that implements the CwChannel view. It
 * also carries name, bypassDnd, lockscreen visibility, lights, badge, group and deleted flag,
 * which only equals, hashCode and toString read. The constructor sets every value once. Equality
 * compares every field, and the vibration pattern is compared by content.
 */
package com.google.android.clockwork.common.stream.channels.internal;

import com.google.common.base.Objects;
import com.google.android.clockwork.common.stream.channels.CwChannel;
import com.google.android.clockwork.common.stream.channels.CwChannelId;

import java.util.Arrays;

public final class CwChannelImpl implements CwChannel {
    private final CwChannelId id;
    private final boolean isDefaultChannel;
    private final boolean hasSound;
    private final CharSequence name;
    private final int importance;
    private final boolean bypassDnd;
    private final int lockscreenVisibility;
    private final boolean lights;
    private final int lightColor;
    /**
     * This holds the same array reference the constructor received, and the getter returns it.
     * Changing its contents afterwards changes this channel and its hash.
     */
    private final long[] vibration;
    private final boolean vibrationEnabled;
    private final boolean showBadge;
    private final boolean deleted;
    private final String group;

    @Override // com.google.android.clockwork.common.stream.channels.CwChannel
    public boolean isDefaultChannel() {
        return this.isDefaultChannel;
    }

    @Override // com.google.android.clockwork.common.stream.channels.CwChannel
    public CwChannelId getId() {
        return this.id;
    }

    @Override // com.google.android.clockwork.common.stream.channels.CwChannel
    public int getImportance() {
        return this.importance;
    }

    @Override // com.google.android.clockwork.common.stream.channels.CwChannel
    public boolean hasSound() {
        return this.hasSound;
    }

    @Override // com.google.android.clockwork.common.stream.channels.CwChannel
    public boolean getShouldVibrate() {
        // Reports the vibrationEnabled flag, so a vibration pattern can be present while this
        // returns false.
        return this.vibrationEnabled;
    }

    @Override // com.google.android.clockwork.common.stream.channels.CwChannel
    public long[] getVibrationPattern() {
        return this.vibration;
    }

    /**
     * Parameter order differs from field order. lights and lightColor come before vibrationEnabled
     * and vibration, and lockscreenVisibility follows those, so positional calls must follow this
     * list exactly.
     */
    public CwChannelImpl(CwChannelId id, boolean isDefaultChannel, boolean hasSound, CharSequence name, int importance, boolean bypassDnd, boolean lights, int lightColor, boolean vibrationEnabled, long[] vibration, int lockscreenVisibility, boolean showBadge, String group, boolean deleted) {
        this.id = id;
        this.isDefaultChannel = isDefaultChannel;
        this.hasSound = hasSound;
        this.name = name;
        this.importance = importance;
        this.bypassDnd = bypassDnd;
        this.lights = lights;
        this.lightColor = lightColor;
        this.vibrationEnabled = vibrationEnabled;
        this.vibration = vibration;
        this.lockscreenVisibility = lockscreenVisibility;
        this.showBadge = showBadge;
        this.deleted = deleted;
        this.group = group;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof accepts only other CwChannelImpl instances. The id
        // comparison delegates to the id object's own equals.
        if (!(obj instanceof CwChannelImpl)) {
            return false;
        }
        CwChannelImpl channel = (CwChannelImpl) obj;
        return Objects.equal(this.id, channel.id) && Objects.equal(this.name, channel.name) && this.isDefaultChannel == channel.isDefaultChannel && this.hasSound == channel.hasSound && this.importance == channel.importance && this.bypassDnd == channel.bypassDnd && this.lockscreenVisibility == channel.lockscreenVisibility && this.lights == channel.lights && this.lightColor == channel.lightColor && Arrays.equals(this.vibration, channel.vibration) && this.vibrationEnabled == channel.vibrationEnabled && this.showBadge == channel.showBadge && this.deleted == channel.deleted && Objects.equal(this.group, channel.group);
    }

    /**
     * Leaves out isDefaultChannel and hasSound. Equal channels still hash alike because equals
     * checks those fields too, but channels that differ only there share a hash. The array is
     * folded in by content to match Arrays.equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.name, Integer.valueOf(this.importance), Boolean.valueOf(this.bypassDnd), Integer.valueOf(this.lockscreenVisibility), Boolean.valueOf(this.lights), Integer.valueOf(this.lightColor), Integer.valueOf(Arrays.hashCode(this.vibration)), Boolean.valueOf(this.vibrationEnabled), Boolean.valueOf(this.showBadge), Boolean.valueOf(this.deleted), this.group});
    }

    public String toString() {
        String id = String.valueOf(this.id);
        String name = String.valueOf(this.name);
        boolean hasSound = this.hasSound;
        boolean isDefaultChannel = this.isDefaultChannel;
        int importance = this.importance;
        boolean bypassDnd = this.bypassDnd;
        int lockscreenVisibility = this.lockscreenVisibility;
        boolean lights = this.lights;
        int lightColor = this.lightColor;
        String vibration = Arrays.toString(this.vibration);
        boolean vibrationEnabled = this.vibrationEnabled;
        boolean showBadge = this.showBadge;
        boolean deleted = this.deleted;
        String group = this.group;
        // A null id, name or group prints as "null" through String.valueOf, and the pattern prints
        // through Arrays.toString, for example [0, 100].
        return new StringBuilder(257 + id.length() + name.length() + vibration.length() + String.valueOf(group).length()).append("NotificationChannel{id='").append(id).append('\'').append(", name=").append(name).append(", hasSound=").append(hasSound).append(", isDefault=").append(isDefaultChannel).append(", importance=").append(importance).append(", bypassDnd=").append(bypassDnd).append(", lockscreenVisibility=").append(lockscreenVisibility).append(", lights=").append(lights).append(", lightColor=").append(lightColor).append(", vibration=").append(vibration).append(", vibrationEnabled=").append(vibrationEnabled).append(", showBadge=").append(showBadge).append(", deleted=").append(deleted).append(", group='").append(group).append('\'').append('}').toString();
    }
}
