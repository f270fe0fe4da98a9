/*
 * Regular OOBE service whose recipe depends on the stored upgrade flag: upgraded users get the
 * upgrading recipe, others the new-user one.
 */
package com.google.android.clockwork.home2.module.oobe;

public class OobeService extends OobeServiceBase {
    @Override
    public final OobeRecipe createOobeRecipe() {
        return ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(this)).didUserUpgrade()
                ? new UpgradingUserOobeRecipe(this)
                : new NewUserOobeRecipe(this);
    }
}
