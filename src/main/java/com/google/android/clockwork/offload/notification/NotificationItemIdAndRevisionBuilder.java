/*
 * Collects the identity and revision of a notification item and builds the immutable object,
 * either from scratch or copied from an existing one; build refuses to run while revision, source
 * or id is unset.
 */
package com.google.android.clockwork.offload.notification;

/** Builder of NotificationItemIdAndRevision: collects its properties and builds an AutoValue_NotificationItemIdAndRevision. */
public final class NotificationItemIdAndRevisionBuilder {
    public Long revision;
    public String packageName;
    /**
     * Boxed, like revision and id, so null means never set.
     */
    public Integer source;
    public String key;
    public String tag;
    public Integer id;

    public NotificationItemIdAndRevisionBuilder() {}

    /**
     * The parameter is also named source, so source.getSource() reads the given object while
     * this.source is the field being filled.
     */
    NotificationItemIdAndRevisionBuilder(NotificationItemIdAndRevision source) {
        this.revision = source.getRevision();
        this.packageName = source.getPackageName();
        this.source = source.getSource();
        this.key = source.getKey();
        this.tag = source.getTag();
        this.id = source.getId();
    }

    public NotificationItemIdAndRevisionBuilder setRevision(long revision) {
        this.revision = revision;
        return this;
    }

    public NotificationItemIdAndRevisionBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public NotificationItemIdAndRevisionBuilder setSource(int source) {
        this.source = source;
        return this;
    }

    public NotificationItemIdAndRevisionBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public NotificationItemIdAndRevisionBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public NotificationItemIdAndRevisionBuilder setId(int id) {
        this.id = id;
        return this;
    }

    /** Throws IllegalStateException when a primitive property was never set. */
    public NotificationItemIdAndRevision build() {
        // Each unset required property adds its name: a builder given only a package name and key
        // throws "Missing required properties: revision source id", while packageName, key and tag
        // may stay null.
        String missing = "";
        if (revision == null) {
            missing += " revision";
        }
        if (source == null) {
            missing += " source";
        }
        if (id == null) {
            missing += " id";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_NotificationItemIdAndRevision(revision, packageName, source, key, tag, id);
    }
}
