/*
 * Stateless singleton passed as the lock screen DataSpec's access policy.
 */
package unnamed;

public final class SettingAccessPolicy {
    public static final SettingAccessPolicy INSTANCE = new SettingAccessPolicy();

    private SettingAccessPolicy() {
    }
}
