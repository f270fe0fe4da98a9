/*
 * Stores five required collaborators in final fields. Each one is checked for null at
 * construction, so a missing dependency fails at once instead of at first use.
 */
package com.google.android.clockwork.home.ios.notification;

import android.content.res.Resources;

import com.google.android.clockwork.home.ios.sendmessage.DisambigPhoneNumberManager;
import com.google.android.clockwork.home.ios.sendmessage.Reply2iMessageNotificationCustomizer$PendingIntentFactory;
import com.google.android.clockwork.home.ios.sendmessage.ReplyToImessageFeature;

import com.google.common.base.Preconditions;

public final class IosNotificationCustomizer {
  public final DisambigPhoneNumberManager disambigPhoneNumberManager;
  public final Reply2iMessageNotificationCustomizer$PendingIntentFactory pendingIntentFactory;
  public final ReplyToImessageFeature replyToImessageFeature;
  public final Resources resources;
  public final RequestCodeGenerator requestCodeGenerator;

  public IosNotificationCustomizer(Reply2iMessageNotificationCustomizer$PendingIntentFactory pendingIntentFactory,
      RequestCodeGenerator requestCodeGenerator, DisambigPhoneNumberManager disambigPhoneNumberManager,
      Resources resources, ReplyToImessageFeature replyToImessageFeature) {
    // Preconditions.checkNotNull throws NullPointerException on a null argument, and the checks
    // run in parameter order, so when several arguments are null the exception comes from the
    // first one.
    this.pendingIntentFactory = (Reply2iMessageNotificationCustomizer$PendingIntentFactory) Preconditions.checkNotNull(pendingIntentFactory);
    this.requestCodeGenerator = (RequestCodeGenerator) Preconditions.checkNotNull(requestCodeGenerator);
    this.disambigPhoneNumberManager = (DisambigPhoneNumberManager) Preconditions.checkNotNull(disambigPhoneNumberManager);
    this.resources = (Resources) Preconditions.checkNotNull(resources);
    // The casts only restore the types that checkNotNull returns generically, and they cannot fail
    // because each argument already has that type.
    this.replyToImessageFeature = (ReplyToImessageFeature) Preconditions.checkNotNull(replyToImessageFeature);
  }
}
