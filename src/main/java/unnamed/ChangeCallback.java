/*
 * Pairs two objects in untyped fields, first and second, with one constructor per pairing. Each
 * method casts the fields back, so it works only on instances built by the matching constructor:
 * onChanged needs the (muter, context) one and unregisterObserver the (settings, observer) one,
 * while any other pairing makes the casts throw ClassCastException.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;

import java.util.concurrent.Executor;

/** Holds a pair of objects for the callbacks that act on them. */
public final class ChangeCallback {
  public final Object first;
  public final Object second;

  public void onChanged() {
    Context context = (Context) first;
    // The setting is read, stored on the muter, and only then applied by updateMuting.
    boolean enabled = OffBodyAlertingMuter.isMuteWhenOffBodyEnabled(context);
    OffBodyAlertingMuter muter = (OffBodyAlertingMuter) second;
    muter.muteWhenOffBody = enabled;
    muter.updateMuting();
  }

  public void unregisterObserver() {
    ContentResolverSettings contentResolverSettings = (ContentResolverSettings) second;
    ContentObserver contentObserver = (ContentObserver) first;
    contentResolverSettings.resolver.unregisterContentObserver(contentObserver);
  }

  public ChangeCallback(Account account, Bundle authenticationIntent) {
    this.first = account;
    this.second = authenticationIntent;
  }

  public ChangeCallback(Context context, Provider2 complicationProviderFactory) {
    this.first = context;
    this.second = complicationProviderFactory;
  }

  /**
   * The settings go into second and the observer into first, opposite to the parameter order, as
   * unregisterObserver expects.
   */
  public ChangeCallback(ContentResolverSettings settings, ContentObserver contentObserver) {
    this.second = settings;
    this.first = contentObserver;
  }

  public ChangeCallback(OffBodyAlertingMuter muteWhenOffBodyHelper, Context context) {
    this.second = muteWhenOffBodyHelper;
    this.first = context;
  }

  public ChangeCallback(Shim shim, Executor executor) {
    this.first = shim;
    this.second = executor;
  }
}
