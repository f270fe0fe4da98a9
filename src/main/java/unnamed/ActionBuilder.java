/*
 * Collects up to three values in untyped public fields and builds one of three products from them:
 * a CustomActionData2 from three Strings, a ParameterizedSuggestion from a SuggestionData plus two
 * Optionals, or a CellularInfo that receives the builder itself. The action field holds either the
 * action string or the suggestion data. The name and iconToken fields hold either Strings or
 * Optionals. Which setters to call therefore depends on which build method follows, because each
 * build method casts the fields to the types it needs.
 */
package unnamed;

import com.google.common.base.Optional;

import com.google.android.clockwork.common.system.connection.CellularInfo;

/**
 * Builder for {@link CustomActionData2}, {@link ParameterizedSuggestion} and {@link CellularInfo}.
 */
public final class ActionBuilder {

    /**
     * Set by setAction to a String or by setData to a SuggestionData; buildAction casts it to
     * String, and buildData casts it to SuggestionData.
     */
    public Object action;
    public Object iconToken;
    public Object name;

    public ActionBuilder() {

    }

    /** Starts with both tokens set to the absent value. */
    public ActionBuilder(byte[] unusedFirst, byte[] unusedSecond) {
        // The absent default lets buildData and buildCellularInfo pass their checks without either
        // token being set; the byte arrays are never read.
        name = iconToken = Optional.absent();
    }

    public final CustomActionData2 buildAction() {

        // All missing fields are reported in one message; for example, with only action set the
        // message is "Missing required properties: name iconToken".
        if (action == null || name == null || iconToken == null) {

            StringBuilder missing = new StringBuilder();
            if (action == null) {
                missing.append(" action");
            }
            if (name == null) {
                missing.append(" name");
            }
            if (iconToken == null) {
                missing.append(" iconToken");
            }
            throw new IllegalStateException(
                    "Missing required properties:".concat(missing.toString()));
        }

        return new CustomActionData2((String) action, (String) name, (String) iconToken);
    }

    public final ParameterizedSuggestion buildData() {

        // Only action is checked here; the message calls it data because setData stores into the
        // action field.
        if (action == null) {
            throw new IllegalStateException("Missing required properties: data");
        }

        return new ParameterizedSuggestion((SuggestionData) action,
                (Optional) iconToken, (Optional) name);
    }

    public final void setAction(String action) {

        if (action == null) {
            throw new NullPointerException("Null action");
        }

        this.action = action;
    }

    public final void setData(SuggestionData data) {

        if (data == null) {
            throw new NullPointerException("Null data");
        }

        this.action = data;
    }

    /**
     * Guava's Optional.of throws NullPointerException on null, so a null token is rejected here.
     */
    public final void setIconToken(String iconToken) {
        this.iconToken = Optional.of(iconToken);
    }

    public final void setName(String name) {

        if (name == null) {
            throw new NullPointerException("Null name");
        }

        this.name = name;
    }

    public final void setNameToken(String nameToken) {
        name = Optional.of(nameToken);
    }

    public final CellularInfo buildCellularInfo() {
        // Returns null instead of throwing when either token is missing; action is not checked at
        // all.
        return iconToken == null || name == null ? null : new CellularInfo(this);
    }

    public final boolean hasAction() {
        return action != null;
    }
}
