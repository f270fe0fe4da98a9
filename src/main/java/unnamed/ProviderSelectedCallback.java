/*
 * Reacts to the slot-configuration lookup made after a provider is picked. A non-null config
 * launches the chosen provider's configuration screen, while a null result or a failure clears the
 * helper's selection through ProviderChooserHelper.clearSelection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;

import java.util.concurrent.Future;

final class ProviderSelectedCallback extends NamedFutureCallback {
   final ProviderChooserHelper control;

   @Override
   public final void onSuccess(Object result) {
      SysUiComplicationSlotConfig slotConfig = (SysUiComplicationSlotConfig)result;
      if (slotConfig != null) {
         ProviderChooserHelper helper = this.control;
         ProviderChooserSession session = helper.chooserSession;
         ProviderOption provider = helper.currentProvider;
         int complicationId = slotConfig.complicationId;
         int type;
         // Without a current provider the type falls back to 2, though no screen is launched in
         // that case.
         if (provider != null) {
            type = provider.type;
         } else {
            type = 2;
         }

         if (provider != null) {
            String action = provider.action;
            // A screen is launched only when the provider declares a config action and has both a
            // package and a class; otherwise the method returns without clearing the selection and
            // nothing starts.
            if (action != null && provider.packageName != null && provider.className != null) {
               // The intent carries the slot id, type and provider component as extras, and is
               // started for a result with request code 1 through the activity held in
               // session.queue.
               Intent configIntent = (new Intent(action)).addCategory("android.support.wearable.complications.category.PROVIDER_CONFIG").setPackage(provider.packageName).putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", complicationId).putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_TYPE", type).putExtra("android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT", new ComponentName(provider.packageName, provider.className));
               ((ProviderChooserActivity)session.queue).startActivityForResult(configIntent, 1);
            }
         }
         return;
      }
      ProviderChooserHelper.clearSelection(this.control);
   }

   public ProviderSelectedCallback(ProviderChooserHelper helper, Future future) {
      super("ProviderChooserControl#providerSelected", future);
      this.control = helper;
   }

   @Override
   public final void onFailure(Throwable error) {
      LogUtil.warn("ProviderChooserControl", "getComplicationSlotConfig returned null.");
      ProviderChooserHelper.clearSelection(this.control);
   }
}
