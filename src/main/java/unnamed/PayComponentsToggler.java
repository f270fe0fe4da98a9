/*
 * Switches the payment components between three modes. On devices flagged as China devices, all
 * pay components are disabled. When pay is ready, the fast-pay activity and complication are
 * enabled and the active account is fetched. Otherwise the fast-pay parts are disabled and the pay
 * provider and wear pay activity are enabled.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.pay.PaymentStateManager;

public final class PayComponentsToggler extends NamedRunnable {

  public PayComponentsToggler(Context context) {
    super("EnableDisablePayComponentsRunnable");
    this.context = context;
  }

  final Context context;

  @Override
  public final void run() {
    if (((FeatureManager) FeatureManager.LOG.get(context)).isChinaDevice()) {
      CompanionUtil.disableFastPayActivity(context);
      CompanionUtil.disableFastPayComplication(context);
      CompanionUtil.disablePayProvider(context);
      CompanionUtil.disableWearPayActivity(context);
    } else if (CompanionUtil.isPayReady(context)) {
      CompanionUtil.disablePayProvider(context);
      CompanionUtil.disableWearPayActivity(context);
      CompanionUtil.enableComponent(
          context, CompanionUtil.getFastPayComplicationName(context));
      CompanionUtil.enableFastPayActivity(context);
      ((PaymentStateManager) PaymentStateManager.INSTANCE.get(context)).fetchActiveAccount();
    } else {
      CompanionUtil.disableFastPayActivity(context);
      CompanionUtil.disableFastPayComplication(context);
      CompanionUtil.enablePayProvider(context);
      CompanionUtil.enableComponent(
          context, CompanionUtil.getWearPayActivityComponent());
    }
  }
}
