/*
 * Value type that pairs a SuggestionData with an optional label parameter and an optional query
 * parameter. Equality, hashing and the string form cover all three fields.
 */
package unnamed;

import com.google.common.base.Optional;

public final class ParameterizedSuggestion {
    public SuggestionData data;
    public Optional labelParam;
    public Optional queryParam;

    /**
     * Leaves every field null. equals and hashCode dereference the fields, so all three must be
     * set before either is used.
     */
    public ParameterizedSuggestion() {}

    @Override
    public final int hashCode() {
        // Mixes the fields in a fixed order: XOR the next field's hash, then multiply by 1000003.
        // Two objects hash alike when their fields are equal.
        return ((data.hashCode() ^ 1000003) * 1000003 ^ labelParam.hashCode()) * 1000003 ^ queryParam.hashCode();
    }

    public ParameterizedSuggestion(SuggestionData suggestionData, Optional labelParam, Optional queryParam) {
        this.data = suggestionData;
        this.labelParam = labelParam;
        this.queryParam = queryParam;
    }

    /**
     * Builds through ActionBuilder with only the data set; the two parameters come from whatever
     * that builder gives them by default.
     */
    public static ParameterizedSuggestion of(SuggestionData suggestionData) {
        ActionBuilder builder = ParameterizedSuggestion.builder();
        builder.setData(suggestionData);
        return builder.buildData();
    }

    public static ActionBuilder builder() {
        return new ActionBuilder(null, null);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ParameterizedSuggestion) {
            ParameterizedSuggestion suggestion = (ParameterizedSuggestion) object;
            if (data.equals(suggestion.data) && labelParam.equals(suggestion.labelParam) && queryParam.equals(suggestion.queryParam)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ParameterizedSuggestion{data=" + data + ", labelParam=" + labelParam + ", queryParam=" + queryParam + "}";
    }
}
