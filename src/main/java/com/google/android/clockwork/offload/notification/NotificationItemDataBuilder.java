/*
 * Assembles a notification's display data, its texts, icons, actions and alert settings, into an
 * immutable NotificationItemData, either from scratch or starting from an existing one whose
 * properties the setters then override. Each setter stores its argument and returns the builder
 * for chaining. build checks that every property held in a boxed field was set, then passes all
 * eighteen properties to the generated constructor in its parameter order.
 */
package com.google.android.clockwork.offload.notification;

import android.graphics.drawable.Icon;
import com.google.common.collect.ImmutableList;

/** Builder of NotificationItemData: collects its properties and builds an AutoValue_NotificationItemData. */
public final class NotificationItemDataBuilder {
    /**
     * The seven boxed fields stand for primitive properties; null marks one never set, which build
     * rejects.
     */
    public Long postTime;
    public Integer flags;
    public String summaryText;
    public String appName;
    public String title;
    public String text;
    public NotificationActionId contentIntent;
    public Icon appIcon;
    public Icon smallIcon;
    public Icon largeIcon;
    public Icon bigPicture;
    /**
     * Raw list type, so the element type is not checked here; build does not require it, and it
     * may stay null.
     */
    public ImmutableList actions;
    public Boolean hasPresented;
    public Boolean shouldOnlyAlertOnce;
    public Boolean hasSound;
    public Boolean shouldVibrate;
    public long[] vibrationPattern;
    public Integer importance;

    public NotificationItemDataBuilder() {}

    /**
     * Package-private starting point for editing: each of the eighteen properties is taken from
     * source, so only the properties that change need setter calls afterwards.
     */
    NotificationItemDataBuilder(NotificationItemData source) {
        this.postTime = source.getPostTime();
        this.flags = source.getFlags();
        this.summaryText = source.getSummaryText();
        this.appName = source.getAppName();
        this.title = source.getTitle();
        this.text = source.getText();
        this.contentIntent = source.getContentIntent();
        this.appIcon = source.getAppIcon();
        this.smallIcon = source.getSmallIcon();
        this.largeIcon = source.getLargeIcon();
        this.bigPicture = source.getBigPicture();
        this.actions = source.getActions();
        this.hasPresented = source.getHasPresented();
        this.shouldOnlyAlertOnce = source.getShouldOnlyAlertOnce();
        this.hasSound = source.getHasSound();
        this.shouldVibrate = source.getShouldVibrate();
        this.vibrationPattern = source.getVibrationPattern();
        this.importance = source.getImportance();
    }

    /**
     * Boxing the primitive into the field is what marks postTime as set for build.
     */
    public NotificationItemDataBuilder setPostTime(long postTime) {
        this.postTime = postTime;
        return this;
    }

    public NotificationItemDataBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public NotificationItemDataBuilder setSummaryText(String summaryText) {
        this.summaryText = summaryText;
        return this;
    }

    public NotificationItemDataBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public NotificationItemDataBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationItemDataBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public NotificationItemDataBuilder setContentIntent(NotificationActionId contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    public NotificationItemDataBuilder setAppIcon(Icon appIcon) {
        this.appIcon = appIcon;
        return this;
    }

    public NotificationItemDataBuilder setSmallIcon(Icon smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public NotificationItemDataBuilder setLargeIcon(Icon largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public NotificationItemDataBuilder setBigPicture(Icon bigPicture) {
        this.bigPicture = bigPicture;
        return this;
    }

    /**
     * Stores the list reference as given; null is accepted and passed on by build.
     */
    public NotificationItemDataBuilder setActions(ImmutableList actions) {
        this.actions = actions;
        return this;
    }

    public NotificationItemDataBuilder setHasPresented(boolean hasPresented) {
        this.hasPresented = hasPresented;
        return this;
    }

    public NotificationItemDataBuilder setShouldOnlyAlertOnce(boolean shouldOnlyAlertOnce) {
        this.shouldOnlyAlertOnce = shouldOnlyAlertOnce;
        return this;
    }

    public NotificationItemDataBuilder setHasSound(boolean hasSound) {
        this.hasSound = hasSound;
        return this;
    }

    public NotificationItemDataBuilder setShouldVibrate(boolean shouldVibrate) {
        this.shouldVibrate = shouldVibrate;
        return this;
    }

    /**
     * Not checked by build, so a pattern left unset reaches the constructor as null.
     */
    public NotificationItemDataBuilder setVibrationPattern(long[] vibrationPattern) {
        this.vibrationPattern = vibrationPattern;
        return this;
    }

    public NotificationItemDataBuilder setImportance(int importance) {
        this.importance = importance;
        return this;
    }

    /** Throws IllegalStateException when a primitive property was never set. */
    public NotificationItemData build() {
        // Appends a space and a name for each unset required property, in declaration order, then
        // throws once: if only flags and importance were never set, the message is "Missing
        // required properties: flags importance".
        String missing = "";
        if (postTime == null) {
            missing += " postTime";
        }
        if (flags == null) {
            missing += " flags";
        }
        if (hasPresented == null) {
            missing += " hasPresented";
        }
        if (shouldOnlyAlertOnce == null) {
            missing += " shouldOnlyAlertOnce";
        }
        if (hasSound == null) {
            missing += " hasSound";
        }
        if (shouldVibrate == null) {
            missing += " shouldVibrate";
        }
        if (importance == null) {
            missing += " importance";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The boxed values unbox here without risk of null because the checks above rejected
        // nulls; arguments follow the constructor's parameter order, so swapping two same-typed
        // neighbours such as title and text would still compile but mix up the values.
        return new AutoValue_NotificationItemData(postTime, flags, summaryText, appName, title, text, contentIntent, appIcon, smallIcon, largeIcon, bigPicture, actions, hasPresented, shouldOnlyAlertOnce, hasSound, shouldVibrate, vibrationPattern, importance);
    }
}
