/*
 * Value type for a shown suggestion: a label, an optional icon resource, an optional icon intent,
 * and the execution info. equals, hashCode and toString all cover these four fields.
 */
package unnamed;

import com.google.common.base.Optional;

public final class Suggestion {
    public String label;
    public Optional iconResource;
    public Optional intentForIcon;
    public SuggestionExecutionInfo executionInfo;

    /**
     * Leaves every field null, and equals and hashCode dereference the fields, so all of them must
     * be set before use.
     */
    public Suggestion() {}

    @Override
    public final int hashCode() {
        // Starts from the label and folds in each later field by multiplying by 1000003 and XORing
        // its hash, so field order is fixed.
        int hashCode = label.hashCode() ^ 1000003;
        return ((((hashCode * 1000003) ^ iconResource.hashCode()) * 1000003) ^ intentForIcon.hashCode()) * 1000003 ^ executionInfo.hashCode();
    }

    public Suggestion(String label, Optional iconResource, Optional intentForIcon, SuggestionExecutionInfo executionInfo) {
        this.label = label;
        this.iconResource = iconResource;
        this.intentForIcon = intentForIcon;
        this.executionInfo = executionInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Suggestion) {
            Suggestion sug = (Suggestion) obj;
            if (label.equals(sug.label) && iconResource.equals(sug.iconResource) && intentForIcon.equals(sug.intentForIcon) && executionInfo.equals(sug.executionInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "Suggestion{label=" + label + ", iconResource=" + iconResource + ", intentForIcon=" + intentForIcon + ", executionInfo=" + executionInfo + "}";
    }
}
