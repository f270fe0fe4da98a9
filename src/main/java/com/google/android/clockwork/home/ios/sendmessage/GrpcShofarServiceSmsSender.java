/*
 * Builds a SendMessageRequest from the device id, receiver number and message text, sends it as
 * one unary gRPC call on the injected channel, and reports the outcome through a reactive
 * observable whose subscribe body makes the call. A successful call passes the server's response
 * to the subscriber. A failed call is turned into a response as well, so the subscriber is only
 * ever given onComplete. The callbacks run wherever the executor passed to addCallback sends them.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.internal.android.wear.messaging.v1.MessagingServiceGrpc;
import com.google.internal.android.wear.messaging.v1.SendMessageRequest;
import com.google.internal.android.wear.messaging.v1.SendMessageResponse;
import com.google.internal.android.wear.messaging.v1.Status;
import com.google.protobuf.GeneratedMessageLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.ClientCalls;

/** Sends a reply through the messaging service's SendMessage call. */
final class GrpcShofarServiceSmsSender implements ShofarServiceSmsSender {
  private final Channel channel;

  GrpcShofarServiceSmsSender(Channel channel) {
    this.channel = channel;
  }

  @Override
  public final CwReactive$Observable<SendMessageResponse> sendMessageAsync(
      String selfRegNumber, String receipt, String messageText) {
    return new CwReactive$Observable<>(
        subscriber -> {
          GeneratedMessageLite.Builder builder = SendMessageRequest.DEFAULT_INSTANCE.createBuilder();
          // A protobuf lite builder shares its instance with DEFAULT_INSTANCE until it is copied,
          // so without this copy the direct field writes below would change the shared default
          // message.
          builder.copyOnWrite();
          SendMessageRequest request = (SendMessageRequest) builder.instance;
          request.deviceId_ = selfRegNumber;
          request.receiverPhoneNumber_ = receipt;
          request.content_ = messageText;
          // futureUnaryCall returns a future that completes with the server's response or fails
          // with the call's error, and the last argument chooses which thread runs the callback.
          Futures.addCallback(
              ClientCalls.futureUnaryCall(
                  channel.newCall(MessagingServiceGrpc.getSendMessageMethod(), CallOptions.DEFAULT),
                  builder.build()),
              new FutureCallback<Object>() {
                @Override
                public void onSuccess(Object response) {
                  subscriber.onComplete(response);
                }

                /** A call that fails reaches the subscriber as a response with status FAILURE. */
                @Override
                public void onFailure(Throwable t) {
                  GeneratedMessageLite.Builder failed = SendMessageResponse.DEFAULT_INSTANCE.createBuilder();
                  failed.copyOnWrite();
                  ((SendMessageResponse) failed.instance).status_ = Status.FAILURE.getNumber();
                  subscriber.onComplete(failed.build());
                }
              },
              // The subscriber shows toasts and finishes the screen, so it runs on the main thread.
              new Handler(Looper.getMainLooper())::post);
        });
  }
}
