/*
 * Two tests of the smart reply service. The first starts the service under Robolectric, binds it
 * and sends a hand-built transaction with code 1 straight to the returned binder, expecting it to
 * be refused. It then asks the service's reply handler directly for predictions and expects none.
 * The second skips the service: it wraps a stub model in a SmartReplyPredictor and checks that a
 * hand-written Binder, standing in for the caller's callback, receives the model's replies.
 */
package com.google.android.clockwork.home.smartreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import com.google.android.clockwork.host.WearableHost;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.SmartReplyServiceCallback;
import unnamed.SmartReplyCallbackProxy;
import unnamed.SmartReplyPredictor;

/**
 * Binding the smart reply service builds its predictor from the launcher's component and
 * hands out the ISmartReplyService binder; a caller that is not Google-signed is refused, and
 * without an unpacked reply model a message gets no suggestions; a model's replies reach the
 * caller's callback as their texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class SmartReplyServiceTest {
  /**
   * The interface token: the binder must report it as its descriptor, and the transaction's data
   * must start with it.
   */
  private static final String DESCRIPTOR =
      "com.google.android.wearable.libraries.smartreply.ISmartReplyService";

  @Test
  public void bindBuildsPredictorAndRefusesUnsignedCallers() throws Exception {
    // As the process initializer does at start: the reply model's personalization reads through
    // the shared wearable client.
    WearableHost.initialize(RuntimeEnvironment.getApplication());
    SmartReplyService service = Robolectric.setupService(SmartReplyService.class);
    IBinder binder = service.onBind(new Intent());
    assertNotNull(service.replyHandler);
    assertEquals(DESCRIPTOR, binder.getInterfaceDescriptor());

    // Both parcels come from the pool and are filled by hand in the order the service's stub reads
    // them.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(DESCRIPTOR);
    data.writeInt(1);
    TextUtils.writeToParcel("Are you coming?", data, 0);
    data.writeStrongBinder(null);
    // Rewinds the data parcel to its start so the receiving side reads what was just written
    // instead of starting past its end.
    data.setDataPosition(0);
    // The SecurityException may be thrown by transact itself or rethrown from the reply by
    // readException, so both calls sit inside the try.
    try {
      binder.transact(1, data, reply, 0);
      reply.setDataPosition(0);
      reply.readException();
      fail("an unsigned caller was served");
    } catch (SecurityException expected) {
      // The caller's uid carries no Google certificate.
    }

    // Calls the reply handler directly, so the caller check on the binder is not involved here.
    List<?> replies = service.replyHandler.getPredictions("Are you coming?");
    assertTrue(replies.isEmpty());
  }

  @Test
  public void modelRepliesReachTheCallerAsTexts() throws Exception {
    Predictor model =
        new Predictor() {
          @Override
          public void close() {}

          @Override
          public ListenableFuture<String> getPredictions(CharSequence text) {
            // Throws, so any use of the single-text overload fails the test; only the conversation
            // overload is expected here.
            throw new UnsupportedOperationException();
          }

          @Override
          public ListenableFuture<List<String>> getPredictions(CharSequence[] conversation) {
            return Futures.immediateFuture(Arrays.asList("Yes", "On my way"));
          }
        };
    // With a direct executor service, the submitted task runs on the calling thread, so the future
    // is complete as soon as submit returns.
    SmartReplyPredictor predictor =
        new SmartReplyPredictor(model, MoreExecutors.newDirectExecutorService());
    List<String> sent = new ArrayList<>();
    Binder caller =
        new Binder() {
          @Override
          protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Checks that the proxy wrote the callback's interface token first; a different token
            // makes enforceInterface throw a SecurityException.
            data.enforceInterface("com.google.android.wearable.libraries.smartreply.ISmartReplyCallback");
            sent.addAll(data.createStringArrayList());
            return true;
          }
        };

    ListenableFuture<?> answer =
        predictor.executor.submit(() -> predictor.getPredictions("Are you coming?"));
    // The future is already done and the listener runs on the direct executor, so the callback
    // fires inside addListener and fills sent before the assertion below.
    answer.addListener(
        new SmartReplyServiceCallback(answer, new SmartReplyCallbackProxy(caller)),
        MoreExecutors.directExecutor());

    assertEquals(Arrays.asList("Yes", "On my way"), sent);
  }
}
