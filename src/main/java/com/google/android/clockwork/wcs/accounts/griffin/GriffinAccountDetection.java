/*
 * Matches the stored status list to the watch's accounts by name and evicts an account whose
 * stored status maps to 3. An account with no stored entry is checked against Play services'
 * feature-filtered list, evicted if found there, and appended with its new status. The Data API
 * item is rewritten only when such entries are added. Eviction removes the account, sets a shared
 * preference flag and posts a notification. Its content depends on whether a connected phone
 * supports the account API. The flag makes later passes post the notification again until the user
 * taps its action.
 */
package com.google.android.clockwork.wcs.accounts.griffin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.api.common.account.AccountStatus;
import com.google.android.clockwork.api.common.account.WearGoogleAccountApi;
import com.google.android.clockwork.api.common.account.WearGoogleAccountState;
import com.google.android.clockwork.api.common.account.WearGoogleAccountState$Builder;
import com.google.android.clockwork.api.common.account.WearGoogleAccounts;
import com.google.android.clockwork.api.common.account.WearGoogleAccounts$Builder;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.api.manager.CapabilityManager;
import com.google.android.clockwork.common.api.manager.CapabilityManager$ConnectionStateFilter;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtilLight;
import com.google.android.gms.auth.GoogleAuthUtilWrapperImpl;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gsf.GoogleLoginServiceConstants;
import com.google.android.wearable.app.R;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * Removes watch accounts whose status is 3. It keeps a per-account status list in a Data API item
 * so each account is looked up only until one lookup succeeds.
 */
public final class GriffinAccountDetection {
  /**
   * The feature filter passed to the account lookup, so only accounts that have this service
   * feature are returned.
   */
  private static final String GRIFFIN_FEATURE = GoogleLoginServiceConstants.featureForService("griffin");
  private final AccountManager accountManager;
  /**
   * These Providers are resolved with get() only when used, and each use casts the raw result.
   */
  private final Provider capabilityManager;
  private final Provider dataApiReader;
  private final Provider dataApiWriter;
  private final Provider evictGriffinAccountNotification;
  private final Provider googleAuthUtilWrapper;
  /**
   * Home preferences, which share the "should_show_griffin_evicted_notif" flag with
   * CancelNotificationBroadcastReceiver.
   */
  private final SharedPreferences sharedPreferences;

  public GriffinAccountDetection(
      Provider dataApiReader,
      Provider dataApiWriter,
      AccountManager accountManager,
      Provider googleAuthUtilWrapper,
      Provider evictGriffinAccountNotification,
      Provider capabilityManager,
      Context appContext) {
    this.dataApiReader = dataApiReader;
    this.dataApiWriter = dataApiWriter;
    this.accountManager = accountManager;
    this.googleAuthUtilWrapper = googleAuthUtilWrapper;
    this.evictGriffinAccountNotification = evictGriffinAccountNotification;
    this.capabilityManager = capabilityManager;
    this.sharedPreferences = HomePrefs.INSTANCE.get(appContext);
  }

  private final void evictGriffinAccount(Account account) {
    // No callback or handler is given, so the removal's result is never read.
    this.accountManager.removeAccount(account, null, null, null);
    this.sharedPreferences.edit().putBoolean("should_show_griffin_evicted_notif", true).apply();
    // Several evictions in one pass post under the same tag and id, so each post replaces the one
    // before it.
    postNotificationOnTheWatch();
  }

  private final void postNotificationOnTheWatch() {
    // Absent when no connected phone advertises the account API feature, and that case leads to
    // the update-companion notification.
    Optional phone =
        ((CapabilityManager) this.capabilityManager.get())
            .getSupportedPhoneNode(
                CapabilityManager$ConnectionStateFilter.ONLY_CONNECTED,
                WearGoogleAccountApi.FEATURE_SPEC);
    EvictGriffinAccountNotification evictGriffinAccountNotification =
        (EvictGriffinAccountNotification) this.evictGriffinAccountNotification.get();
    // Registered before posting so that the action's broadcast finds a live receiver.
    evictGriffinAccountNotification.appContext.registerReceiver(
        evictGriffinAccountNotification.receiver,
        new IntentFilter("com.google.android.clockwork.wcs.CANCEL_NOTIFICATION"));
    if (!phone.isPresent()) {
      NotificationCompat.Builder builder =
          evictGriffinAccountNotification.createNotificationCompatBuilder(true);
      // A phone device type of 2 gets the App Store title and any other value gets the Play Store
      // title. Both titles use the update path, true.
      builder.addAction(
          evictGriffinAccountNotification.phoneDeviceType == 2
              ? new NotificationCompat.Action(
                  R.drawable.ic_full_openonphone,
                  evictGriffinAccountNotification.appContext.getString(
                      R.string.update_wear_app_ios_app_store_action_title),
                  CancelNotificationBroadcastReceiver.createPendingIntent(
                      evictGriffinAccountNotification.appContext, true))
              : new NotificationCompat.Action(
                  R.drawable.ic_full_openonphone,
                  evictGriffinAccountNotification.appContext.getString(
                      R.string.update_wear_app_play_store_action_title),
                  CancelNotificationBroadcastReceiver.createPendingIntent(
                      evictGriffinAccountNotification.appContext, true)));
      // This tag is the one the receiver cancels on the update path.
      evictGriffinAccountNotification.notificationManager.notify(
          "updateWearApp", 0, builder.build());
    } else {
      NotificationCompat.Builder builder2 =
          evictGriffinAccountNotification.createNotificationCompatBuilder(false);
      builder2.addAction(
          new NotificationCompat.Action(
              R.drawable.ic_full_openonphone,
              evictGriffinAccountNotification.appContext.getString(
                  R.string.open_wear_app_resync_action_title),
              CancelNotificationBroadcastReceiver.createPendingIntent(
                  evictGriffinAccountNotification.appContext, false)));
      // This tag is the one the receiver cancels on the resync path.
      evictGriffinAccountNotification.notificationManager.notify(
          "reSyncWearAccount", 0, builder2.build());
    }
  }

  /**
   * Runs synchronously on the caller's thread, doing account manager, Data API and Play services
   * calls, so it is meant for a background thread.
   */
  final void detectAndEvictGriffinWithoutParentalAuth() {
    Account[] androidAccountsFromWatch = this.accountManager.getAccounts();
    // Keys are account names only, ignoring account type. ImmutableMap's build rejects duplicate
    // keys, so only the first account with each name is kept.
    ImmutableMap.Builder<String, Account> builder = ImmutableMap.builder();
    Set<String> seenEmails = new HashSet<>();
    for (Account account : androidAccountsFromWatch) {
      String email = account.name;
      if (seenEmails.add(email)) {
        builder.put(email, account);
      }
    }
    ImmutableMap<String, Account> emailAddressToAccountMap = builder.build();
    boolean wasSomeGriffinAccountEvicted = false;
    Optional wearGoogleAccounts = Optional.absent();
    try {
      // getOnlyElement with a default returns null when no item exists, but throws
      // IllegalArgumentException if more than one item has this path.
      DataApiReader$DataItem dataItem =
          (DataApiReader$DataItem)
              Iterables.getOnlyElement(
                  ((DataApiReader) this.dataApiReader.get())
                      .dataItemsWithPath(((AutoValue_DataSpec)
                          WearGoogleAccountApi.DATA_WEAR_GOOGLE_ACCOUNTS).path).getAsList(),
                  null);
      if (dataItem != null) {
        byte[] payLoad = dataItem.payload;
        ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getGeneratedRegistry();
        // A malformed payload throws InvalidProtocolBufferException, an IOException. It is caught
        // below and leaves the list absent, so every account is looked up again.
        WearGoogleAccounts wearGoogleAccounts2 =
            (WearGoogleAccounts) GeneratedMessageLite.parseFrom(
                WearGoogleAccounts.DEFAULT_INSTANCE, payLoad, extensionRegistryLite);
        wearGoogleAccounts = Optional.of(wearGoogleAccounts2);
      }
    } catch (IOException e) {
      LogUtil.logD("DetectAndEvictGriffin", "Exception occurred while reading the data item.");
    }
    // Names that already have a stored entry. The second loop skips these, so their lookup is not
    // repeated.
    Set<String> evaluatedAccounts = new HashSet<>();
    WearGoogleAccounts existingWearGoogleAccounts = WearGoogleAccounts.DEFAULT_INSTANCE;
    WearGoogleAccounts$Builder wearGoogleAccountsbuilder = new WearGoogleAccounts$Builder();
    if (wearGoogleAccounts.isPresent()) {
      for (WearGoogleAccountState existingAccountState :
          (List<WearGoogleAccountState>) ((WearGoogleAccounts) wearGoogleAccounts.get()).accounts_) {
        Account androidAccount =
            (Account) emailAddressToAccountMap.get(existingAccountState.googleAccountEmail_);
        // Entries for accounts no longer on the watch are kept as they are.
        if (androidAccount == null) {
          wearGoogleAccountsbuilder.addAccounts(existingAccountState);
        } else {
          // The raw stored value goes through forNumber before being compared with 3. Entries
          // written below store the computed status minus one.
          int accountStatus = AccountStatus.forNumber(
              existingAccountState.accountStatus_);
          // The entry is kept after eviction, so an account that comes back with the same name is
          // evicted on the next pass without a lookup.
          if (accountStatus == 3) {
            evictGriffinAccount(androidAccount);
            wasSomeGriffinAccountEvicted = true;
          }
          evaluatedAccounts.add(existingAccountState.googleAccountEmail_);
          wearGoogleAccountsbuilder.addAccounts(existingAccountState);
        }
      }
    }
    boolean wearGoogleAccountsDirty = false;
    for (Iterator<Account> iterator =
        ((ImmutableList<Account>) emailAddressToAccountMap.values()).listIterator();
        iterator.hasNext(); )
    {
      Account missingAccound = (Account) iterator.next();
      // Only accounts with no stored entry are looked up, for example every account on the first
      // run or after a failed read.
      if (!evaluatedAccounts.contains(missingAccound.name)) {
        Optional griffinAccounts =
            Optional.absent();
        GoogleAuthUtilWrapperImpl googleAuthUtilWrapperImpl =
            (GoogleAuthUtilWrapperImpl) this.googleAuthUtilWrapper.get();
        String[] strArr = new String[1];
        strArr[0] = GRIFFIN_FEATURE;
        Task<Account[]> accountsRetrievalTask;
        try {
          // The accounts of the Google type that have the feature, as Play services reports them.
          Account[] accountArr = GoogleAuthUtilLight.getAccounts(
              googleAuthUtilWrapperImpl.context, "com.google", strArr);
          accountsRetrievalTask = Tasks.forResult(accountArr);
        } catch (IOException | GoogleAuthException exception) {
          TaskImpl taskImpl = new TaskImpl();
          taskImpl.setException(exception);
          accountsRetrievalTask = taskImpl;
        }
        // On failure the account gets no entry and the pass does not mark the list dirty for it,
        // so it is looked up again next time.
        if (accountsRetrievalTask.getException() == null) {
          griffinAccounts = Optional.of(accountsRetrievalTask.getResult());
        } else {
          LogUtil.logE("DetectAndEvictGriffin", accountsRetrievalTask.getException(),
              "Unable to retrieve griffin accounts.");
          continue;
        }
        int accountStatus;
        // An account gets status 3 only if the feature-filtered list contains it by
        // Account.equals, which compares name and type. Otherwise it gets status 1.
        if (griffinAccounts.isPresent()
            && Arrays.asList((Account[]) griffinAccounts.get())
            .contains(missingAccound)) {
          accountStatus = 3;
        } else {
          accountStatus = 1;
        }
        if (accountStatus == 3) {
          evictGriffinAccount(missingAccound);
          wasSomeGriffinAccountEvicted = true;
        }
        String emailAddress = missingAccound.name;
        WearGoogleAccountState wearGoogleAccountState =
            WearGoogleAccountState.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder createBuilder =
            new WearGoogleAccountState$Builder();
        // The stored value is the status minus one: status 3 is written as 2 and status 1 as 0.
        int i3 = accountStatus - 1;
        if (createBuilder.isBuilt) {
          createBuilder.copyOnWriteInternal();
          createBuilder.isBuilt = false;
        }
        WearGoogleAccountState wearGoogleAccountState2 =
            (WearGoogleAccountState) createBuilder.instance;
        wearGoogleAccountState2.accountStatus_ = i3;
        // Presence bits: 2 marks the status field as set and 1 marks the email field.
        wearGoogleAccountState2.bitField0_ |= 2;
        if (emailAddress == null) {
          // A null account name ends the pass with a NullPointerException.
          throw null;
        }
        wearGoogleAccountState2.bitField0_ |= 1;
        wearGoogleAccountState2.googleAccountEmail_ = emailAddress;
        wearGoogleAccountsbuilder.addAccounts(
            (WearGoogleAccountState) createBuilder.build());
        // After a successful lookup the account is now recorded and will not be queried again.
        wearGoogleAccountsDirty = true;
      }
    }
    // Evictions that come only from stored entries do not trigger a write, because those entries
    // are unchanged.
    if (wearGoogleAccountsDirty) {
      try {
        DataApiWriter dataApiWriter = (DataApiWriter) this.dataApiWriter.get();
        String path = ((AutoValue_DataSpec) WearGoogleAccountApi.DATA_WEAR_GOOGLE_ACCOUNTS).path;
        GeneratedMessageLite message = (WearGoogleAccounts) wearGoogleAccountsbuilder.build();
        // Serializes the accounts message into an exactly sized byte array.
        byte[] serialized;
        try {
          int serializedSize = message.memoizedSerializedSize;
          // -1 means the size has not been computed yet. It is computed once and cached on the
          // message.
          if (serializedSize == -1) {
            serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
            message.memoizedSerializedSize = serializedSize;
          }
          serialized = new byte[serializedSize];
          CodedOutputStream output = CodedOutputStream.newInstance(serialized);
          Protobuf.INSTANCE.schemaFor(message)
              .writeTo(
                  message, CodedOutputStreamWriter.forCodedOutput(output));
          // Checks that the writer filled the array exactly to its computed size.
          output.checkNoSpaceLeft();
        } catch (IOException e) {
          throw new RuntimeException(
              "Serializing " + message.getClass().getName() + " to a byte array"
                  + " threw an IOException (should never happen).",
              e);
        }
        // Writes to the same path the read above uses, so the next pass sees these entries.
        dataApiWriter.putDataItemForLocalNode(path, serialized, DataApiWriter.NO_ASSETS);
      } catch (IOException e) {
        LogUtil.logD("DetectAndEvictGriffin", "Exception occurred while writing the data item.");
      }
    }
    // Posts again when an earlier eviction's notification was never acted on. A pass that evicted
    // already posted, so it is skipped here.
    if (!wasSomeGriffinAccountEvicted && this.sharedPreferences.getBoolean(
        "should_show_griffin_evicted_notif", false)) {
      postNotificationOnTheWatch();
    }
  }
}
