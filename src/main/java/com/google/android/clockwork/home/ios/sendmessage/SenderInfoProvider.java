package com.google.android.clockwork.home.ios.sendmessage;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;

/** Provider to load sender information. */
public interface SenderInfoProvider {

  /** Loads sender information asynchronously. */
  CwReactive$Observable loadSenderInfoAsync();
}
