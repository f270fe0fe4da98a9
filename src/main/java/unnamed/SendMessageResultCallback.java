package unnamed;

import com.google.android.gms.wearable.internal.StatusCodesUtil;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.wearable.internal.SendMessageResponse;

/**
 * Answers a SendMessageOperation: the service's status code and the request id it gave the message.
 */
final class SendMessageResultCallback extends ResponseCallback {
    public SendMessageResultCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onSendMessage(SendMessageResponse sendMessageResponse) {
        deliverResult(new StatusResult2(StatusCodesUtil.create(sendMessageResponse.statusCode), sendMessageResponse.requestId, 0));
    }
}
