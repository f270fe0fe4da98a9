/*
 * Declares the sender-name decision and a supplier that builds the implementation from a Context
 * through its constructor, registered under a fixed name.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Logic for sizing card title and text.
 */
public interface AutoTextSizingLogic {
  LazyContextSupplier INSTANCE = new LazyContextSupplier(
      AutoTextSizingLogic$AutoTextSizingLogicImpl::new, "AutoTextSizingLogic");

  boolean shouldSeparateSenderName(int appIcon, int numChars, boolean hasTitle);
}
