/*
 * Builder for SuggestionData. build needs the label to have been set, plus non-null category,
 * executionInfo and requirements; otherwise it throws and names each missing one.
 */
package unnamed;

import com.google.common.base.Optional;

import android.content.Intent;

public final class SuggestionDataBuilder {
    private int label;
    private Optional iconResource;
    private Optional intentForIcon;
    private ActionCategory category;
    public ExecutionInfo executionInfo;
    public Requirements requirements;
    /**
     * Becomes 1 once setLabel runs, since any int, including 0, is a valid label.
     */
    private byte initBits;

    public final SuggestionData build() {
        if (initBits == 1 && category != null && executionInfo != null && requirements != null) {
            return new SuggestionData(label, iconResource, intentForIcon, category, executionInfo, requirements);
        }
        StringBuilder sb = new StringBuilder();
        // Example: a builder from SuggestionData.builder() with no label or execution info yields
        // "Missing required properties: label executionInfo".
        if (initBits == 0) {
            sb.append(" label");
        }
        if (category == null) {
            sb.append(" category");
        }
        if (executionInfo == null) {
            sb.append(" executionInfo");
        }
        if (requirements == null) {
            sb.append(" requirements");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    /**
     * Rejects null right away, so a bad category fails here rather than later in build.
     */
    public final void setCategory(ActionCategory actionCategory) {
        if (actionCategory == null) {
            throw new NullPointerException("Null category");
        }
        category = actionCategory;
    }

    /**
     * Wraps the id in a present Optional, replacing the preset absent value.
     */
    public final void setIconResource(int id) {
        iconResource = Optional.of(id);
    }

    public final void setIntentForIcon(Intent intent) {
        intentForIcon = Optional.of(intent);
    }

    public final void setLabel(int labelId) {
        label = labelId;
        initBits = 1;
    }

    /**
     * Leaves iconResource and intentForIcon null, and build does not check either of them.
     * SuggestionData.builder uses the other constructor instead.
     */
    public SuggestionDataBuilder() {}

    /**
     * The array is ignored. Icon and intent are preset to Optional.absent(), so build works
     * without them.
     */
    public SuggestionDataBuilder(byte[] discarded) {
        iconResource = Optional.absent();
        intentForIcon = Optional.absent();
    }
}
