/*
 * Value type describing a suggestion: a label resource id, an optional icon and icon intent, a
 * category, execution info and requirements. create makes the common kind with preset icon and
 * requirements. builder() supplies defaults so that only the label and execution info need to be
 * set before build.
 */
package unnamed;

import com.google.common.base.Optional;

public final class SuggestionData {
    public int label;
    public Optional icon;
    public Optional intentForIcon;
    public ActionCategory category;
    public ExecutionInfo executionInfo;
    public Requirements requirements;

    /**
     * Leaves the object fields null, and equals and hashCode dereference them.
     */
    public SuggestionData() {}

    /**
     * Builds a suggestion with a fixed icon resource, an AssistantExecutionInfo for actionId, and
     * requirements that need connectivity and an account. Category NONE and an absent
     * intentForIcon come from builder().
     */
    public static SuggestionData create(int label, int actionId) {
        SuggestionDataBuilder builder = builder();
        builder.setLabel(label);
        builder.setIconResource(2131231710);
        builder.executionInfo = new AssistantExecutionInfo(actionId);
        RequirementsBuilder reqBuilder = Requirements.builder();
        reqBuilder.setRequiresConnectivity(true);
        reqBuilder.setRequiresAccount(true);
        builder.requirements = reqBuilder.build();
        return builder.build();
    }
    
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SuggestionData) {
            SuggestionData suggestionData = (SuggestionData) object;
            if (label == suggestionData.label && icon.equals(suggestionData.icon) && intentForIcon.equals(suggestionData.intentForIcon) && category.equals(suggestionData.category) && executionInfo.equals(suggestionData.executionInfo) && requirements.equals(suggestionData.requirements)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int label2 = label;
        // Label, icon and intent are folded in first; category, executionInfo and requirements
        // follow in the return, using the same multiply-by-1000003 and XOR steps.
        int hashCode = (((((label2 ^ 1000003) * 1000003) ^ icon.hashCode()) * 1000003) ^ intentForIcon.hashCode()) * 1000003;
        return (((((hashCode ^ category.hashCode()) * 1000003) ^ executionInfo.hashCode()) * 1000003) ^ requirements.hashCode());
    }

    public SuggestionData(int labelId, Optional icon, Optional intentForIcon, ActionCategory category, ExecutionInfo executionInfo, Requirements requirements) {
        this.label = labelId;
        this.icon = icon;
        this.intentForIcon = intentForIcon;
        this.category = category;
        this.executionInfo = executionInfo;
        this.requirements = requirements;
    }

    /**
     * Uses the constructor that presets icon and intent to absent, then presets all-false
     * requirements and category NONE. That leaves only the label and executionInfo to set before
     * build.
     */
    public static SuggestionDataBuilder builder() {
        SuggestionDataBuilder builder = new SuggestionDataBuilder(null);
        builder.requirements = Requirements.builder().build();
        builder.setCategory(ActionCategory.NONE);
        return builder;
    }
    
    @Override
    public final String toString() {
        return "SuggestionData{label=" + label + ", icon=" + icon + ", intentForIcon=" + intentForIcon + ", category=" + category + ", executionInfo=" + executionInfo + ", requirements=" + requirements + "}";
    }
}
