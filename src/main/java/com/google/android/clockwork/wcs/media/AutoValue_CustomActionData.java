/*
 * Immutable CustomActionData whose equality, hash and text form all come from action, name and
 * iconToken. These methods dereference every field, so they need the non-null values the builder's
 * build() enforces.
 */
package com.google.android.clockwork.wcs.media;

final class AutoValue_CustomActionData extends CustomActionData {
    private final String action;
    private final String iconToken;
    private final String name;

    @Override
    public final int hashCode() {
        // Folds the three field hashes in the order action, name, iconToken, multiplying by
        // 1000003 and XOR-ing between them; it uses exactly the fields equals compares, keeping
        // the two consistent.
        return ((((this.action.hashCode() ^ 1000003) * 1000003) ^ this.name.hashCode()) * 1000003)
                ^ this.iconToken.hashCode();
    }

    public AutoValue_CustomActionData(String action, String name, String iconToken) {
        this.action = action;
        this.name = name;
        this.iconToken = iconToken;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any CustomActionData and compares through its getters, so another subclass
        // holding the same three values counts as equal.
        if (!(obj instanceof CustomActionData)) {
            return false;
        }
        CustomActionData customActionData = (CustomActionData) obj;
        return this.action.equals(customActionData.getAction())
                && this.name.equals(customActionData.getName())
                && this.iconToken.equals(customActionData.getIconToken());
    }

    public String getAction() {
        return this.action;
    }

    public String getIconToken() {
        return this.iconToken;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        String action = this.action;
        String name = this.name;
        String iconToken = this.iconToken;
        // 44 is the length of the fixed text appended below (24 + 7 + 12 + 1), so the capacity
        // equals the final length; action "play", name "Play", iconToken "i" gives 53.
        StringBuilder stringBuilder =
                new StringBuilder(
                        (((action.length() + 44) + name.length()) + iconToken.length()));
        stringBuilder.append("CustomActionData{action=");
        stringBuilder.append(action);
        stringBuilder.append(", name=");
        stringBuilder.append(name);
        stringBuilder.append(", iconToken=");
        stringBuilder.append(iconToken);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
