package unnamed;

import com.google.common.base.Function;

/**
 * The key a quick settings button is indexed by (ResultMapper3's INVOKE_RESULT, split from it: only
 * QuickSettingsButtonFactory uses it).
 */
public final class QuickSettingsButtonKey implements Function {
    public static final QuickSettingsButtonKey INSTANCE = new QuickSettingsButtonKey();

    private QuickSettingsButtonKey() {}

    @Override
    public Object apply(Object input) {
        // QuickSettingsButtonFactory indexes its buttons by this value and looks up
        // "Settings" and "RetailSettings" by it, so each button needs a distinct key.
        return ((ButtonItem) input).getItem();
    }
}
