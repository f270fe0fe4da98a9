/*
 * Picks the observable at subscribe time: each subscription calls the supplier afresh and
 * subscribes the subscriber to the observable it returns.
 */
package com.google.android.clockwork.common.reactive;

public final class CwReactive$Observable$SupplierSubscribable implements CwReactive$Subscribable {
  private final Functions$Supplier supplier;

  @Override
  public void onSubscribe(CwReactive$Subscriber subscriber) {
    ((CwReactive$Observable) supplier.get()).subscribe(subscriber);
  }

  public CwReactive$Observable$SupplierSubscribable(Functions$Supplier supplier) {
    this.supplier = supplier;
  }
}
