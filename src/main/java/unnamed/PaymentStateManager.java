/*
 * Tracks tap-and-pay payment state through a DataClient: the constructor registers this object as
 * a data-changed listener, and each onUpdate call sends a fresh payment-state request whose result
 * goes to a PaymentAccountCompletionHandler holding this manager. The store and client are fixed
 * at construction, and state starts at 0.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.wearable.DataClient;

public final class PaymentStateManager implements StateListener {
    public static final SingletonProvider LOG = new SingletonProvider(PaymentStateFactory.PAYMENT_STATE_FACTORY, "PaymentStateMgr");
    public final TapAndPayStore store;
    public final DataClient client;
    public int state;

    public PaymentStateManager(Context context) {
        // The store is given the application context while the client gets the context as passed.
        Context context2 = context.getApplicationContext();
        TapAndPayStore tapAndPayStore = new TapAndPayStore(context2);
        DataClient dataClient = new DataClient(context, Api.API, Key.CLIENT_KEY, ClientOptions.DEFAULT);
        this.state = 0;
        this.store = tapAndPayStore;
        this.client = dataClient;
        // The listener wraps this object, so data changes arrive through onUpdate.
        SignInRequest2 signInRequest2 = this.client.createListener(this, "tapAndPayDataChangedListener");
        RegistrationBuilder registrationBuilder = ListenerRegistrations.builder();
        registrationBuilder.listener = signInRequest2;
        registrationBuilder.adapter = new ListenerAdapter(signInRequest2, 6);
        registrationBuilder.requirement = Requirement.DEFAULT;
        registrationBuilder.code = 2154;
        this.client.register(registrationBuilder.build());
    }

    public final void requestPaymentState() {
        DataClient dataClient = this.client;
        RequestFactory requestFactory = ApiRequest.builder();
        requestFactory.requirement = new Requirement(4);
        requestFactory.code = 2117;
        // The request is sent without waiting; its result comes later through the completion
        // handler.
        dataClient.request(requestFactory.build()).onComplete(new PaymentAccountCompletionHandler(this));
    }

    @Override
    public final void onUpdate() {
        this.requestPaymentState();
    }
}
