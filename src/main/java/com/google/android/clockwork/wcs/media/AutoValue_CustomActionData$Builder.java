/*
 * Holds the three string properties of a CustomActionData until build() checks them and creates
 * the immutable AutoValue_CustomActionData.
 */
package com.google.android.clockwork.wcs.media;

final class AutoValue_CustomActionData$Builder extends CustomActionData$Builder {
    public String action;
    private String iconToken;
    private String name;

    @Override
    public final void setIconToken(String iconToken) {
        // Setters reject null at once with NullPointerException, so a bad value fails where it is
        // set, not at build().
        if (iconToken != null) {
            this.iconToken = iconToken;
            return;
        }
        throw new NullPointerException("Null iconToken");
    }

    @Override
    public final void setName(String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("Null name");
    }

    @Override
    public final CustomActionData build() {
        String action = this.action;
        if (action != null) {
            String name = this.name;
            if (name != null) {
                String iconToken = this.iconToken;
                if (iconToken != null) {
                    return new AutoValue_CustomActionData(action, name, iconToken);
                }
            }
        }
        // Names each missing property in field order; with only name set the message is "Missing
        // required properties: action iconToken".
        StringBuilder missing = new StringBuilder();
        if (this.action == null) {
            missing.append(" action");
        }
        if (this.name == null) {
            missing.append(" name");
        }
        if (this.iconToken == null) {
            missing.append(" iconToken");
        }
        throw new IllegalStateException("Missing required properties:" + missing.toString());
    }

    public AutoValue_CustomActionData$Builder() {
    }
}
