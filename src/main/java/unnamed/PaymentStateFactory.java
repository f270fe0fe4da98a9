package unnamed;

import android.content.Context;

/** Creates the payment state manager for its singleton provider. */
public final class PaymentStateFactory implements InstanceFactory {
    public static final PaymentStateFactory PAYMENT_STATE_FACTORY = new PaymentStateFactory();

    @Override
    public final Object createNewInstance(Context context) {
        return new PaymentStateManager(context);
    }
}
