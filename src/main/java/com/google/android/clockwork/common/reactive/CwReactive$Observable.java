/*
 * Wraps a Subscribable as a single-result observable and builds operators on it. Each operator
 * returns a new observable whose subscribable subscribes to this one through an intermediate
 * callback, so no work starts until the outer observable is subscribed. subscribe rejects a second
 * result and passes the result to CwReactive.dispatchResult, which releases it if the subscription
 * was cancelled.
 */
package com.google.android.clockwork.common.reactive;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** An asynchronous source of data that can be subscribed to. */
public final class CwReactive$Observable<T> {
  private final CwReactive$Subscribable subscribable;

  public CwReactive$Observable(CwReactive$Subscribable subscribable) {
    this.subscribable = subscribable;
  }

  /**
   * Subscribes to this observable with the given subscriber, which will receive a single response
   * at some point later.
   *
   * @return a {@code Subscription}
   * @throws IllegalStateException if the subscribable emitted a second result.
   */
  public CwReactive$Subscription subscribe(CwReactive$Subscriber subscriber) {
    // Unsubscribe nulls this object's subscriber, which is read only when the result arrives, so a
    // result arriving after cancellation is released instead of delivered.
    CwReactive$SubscriptionImpl subscription = new CwReactive$SubscriptionImpl(subscriber);
    subscribable.onSubscribe(
            result -> {
              // The first result flips the flag; any later result throws on the thread delivering
              // it.
              if (subscription.alreadySawAResult.getAndSet(true)) {
                throw new IllegalStateException("Observable generated two outputs");
              }
              CwReactive.dispatchResult(subscription.subscriber, result);
            });
    return subscription;
  }

  public static CwReactive$Observable just(Object object) {
    // Delivers the value synchronously inside onSubscribe, on the subscribing thread.
    return new CwReactive$Observable(subscriber -> subscriber.onComplete(object));
  }

  public static CwReactive$Observable fromSupplier(Functions$Supplier supplier) {
    // The supplier runs on every subscription, so each subscriber gets a freshly computed value.
    return new CwReactive$Observable(subscriber -> subscriber.onComplete(supplier.get()));
  }

  /**
   * Moves only the subscribe call onto the executor; the result then arrives on whatever thread
   * this observable delivers it on.
   */
  public CwReactive$Observable subscribeOn(Executor executor, String callbackThreadName) {
    return new CwReactive$Observable(
            subscriber ->
                    executor.execute(
                            new AbstractCwRunnable(callbackThreadName) {
                              @Override
                              public void run() {
                                subscribe(subscriber);
                              }
                            }));
  }

  /**
   * Subscribes at once but posts each result to the executor before passing it on.
   */
  public CwReactive$Observable observeOn(Executor executor, String callbackThreadName) {
    return new CwReactive$Observable(
            subscriber ->
                    subscribe(
                            result ->
                                    executor.execute(
                                            new AbstractCwRunnable(callbackThreadName) {
                                              @Override
                                              public void run() {
                                                subscriber.onComplete(result);
                                              }
                                            })));
  }

  /**
   * The function runs synchronously on the thread that delivers this observable's result.
   */
  public CwReactive$Observable map(Functions$Function function) {
    return new CwReactive$Observable(
            subscriber -> subscribe(result -> subscriber.onComplete(function.apply(result))));
  }

  /**
   * Blocks until there's a result to return.
   *
   * @return the result value
   */
  public Object blockingSubscribe() throws InterruptedException {
    AtomicReference<Object> resultReference = new AtomicReference<>();
    CountDownLatch resultLatch = new CountDownLatch(1);
    // Goes straight to the subscribable, so there is no second-result check and no Subscription;
    // await blocks until the first value counts down the latch or the thread is interrupted.
    subscribable.onSubscribe(
            value -> {
              resultReference.set(value);
              resultLatch.countDown();
            });

    resultLatch.await();
    return resultReference.get();
  }
}
