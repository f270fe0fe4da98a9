/*
 * Builds a UserStyleSchema by appending UserStyleSetting entries to its list. Each add builds the
 * passed setting builder on the spot and copies the held schema first if build has already run.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserStyleSchema$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addUserStyleCategories$ar$ds(UserStyleSetting.Builder builder) {
        // Same effect as copyOnWrite: after build, the held schema is copied so the returned one
        // is untouched.
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        UserStyleSchema userStyleSchema = (UserStyleSchema) this.instance;
        // The setting is built at the moment it is added, so later edits to builder do not change
        // the schema.
        UserStyleSetting setting = (UserStyleSetting) builder.build();
        UserStyleSchema defaultSchema = UserStyleSchema.DEFAULT_INSTANCE;
        // Dereferencing setting makes a null fail here, before the list is changed.
        setting.getClass();
        Internal.ProtobufList categories = userStyleSchema.userStyleCategories_;
        // Copy the list before the first write if it is still the shared immutable one
        if (!categories.isModifiable()) {
            userStyleSchema.userStyleCategories_ = GeneratedMessageLite.mutableCopy(categories);
        }
        // Appends in call order. Adding the same setting twice stores it twice.
        userStyleSchema.userStyleCategories_.add(setting);
    }

    /** Appends the built setting; the builder form of addUserStyleCategories$ar$ds. */
    public UserStyleSchema$Builder addUserStyleCategories(UserStyleSetting.Builder builder) {
        // Delegates the work and returns this so calls can chain.
        addUserStyleCategories$ar$ds(builder);
        return this;
    }

    public UserStyleSchema$Builder() {
        super(UserStyleSchema.DEFAULT_INSTANCE);
    }

    @Override
    public UserStyleSchema build() {
        return (UserStyleSchema) super.build();
    }
}
