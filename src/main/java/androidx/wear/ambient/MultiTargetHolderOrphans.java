/*
 * Wraps one target object in the field a, which is set by whichever constructor is used, and gives
 * that object a few actions. Each method casts a to the type it expects and works on that object.
 * ae refreshes a watch face picker's page count and then hides the picker. Q opens or closes a
 * toggle's connection. Y and Z either report a result to a request's callback or send the request
 * through its sender. Callers must pair each method with a holder built from the matching type,
 * because a cast to any other type throws ClassCastException.
 */
package androidx.wear.ambient;

import unnamed.ActiveNetworkModule;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import unnamed.StreamController2;
import unnamed.StreamManagerFacade;
import unnamed.MediaControlsHost;
import unnamed.WatchFacePickerAdapter;
import unnamed.ProtoTileRenderer;
import unnamed.ProtoCommController;
import unnamed.AccountSyncController;
import unnamed.CwEventLogger;
import unnamed.NotificationCollector;
import unnamed.NotificationBridger;
import unnamed.LauncherAppList;
import unnamed.AmbientOffBodyDetector;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.wearable.view.SwipeDismissFrameLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;
import com.google.android.clockwork.common.wearable.wearmaterial.slider.WearInlineSlider;
import com.google.android.clockwork.common.wearable.wearmaterial.time.WearTimeText;
import com.google.android.clockwork.home.accounts.AddAccountActivity;
import com.google.android.clockwork.home.embedded.EmbeddedDownloadManager;
import com.google.android.clockwork.home.accountsyncsink.ChannelAccountSinkService;
import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;
import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.mainui.module.tiles.TileIndicatorDrawable;
import com.google.android.clockwork.sysui.mainui.module.watchface.WatchFaceModule;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import com.google.android.clockwork.wcs.authentication.AuthenticationRequestService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.base.Preconditions;
import com.google.android.libraries.handwriting.gui.HandwritingOverlayView;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import java.time.Instant;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import unnamed.AccountIconLoader;
import unnamed.ActionArgs;
import unnamed.ActivityHelper;
import unnamed.AmbientChipManager;
import unnamed.AmbientMessengerClient;
import android.support.v7.view.menu.MenuItemImpl;
import unnamed.AmbientController;
import unnamed.ApiConnectionListener;
import unnamed.AssistantAccountOracle;
import unnamed.AssistantAccountProviderProxy;
import unnamed.AvatarHolder;
import unnamed.BatteryStatusState;
import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import unnamed.BluetoothStatusModule;
import unnamed.BrightnessController;
import unnamed.BrightnessModeModule;
import unnamed.OngoingChipListUi;
import unnamed.OngoingChipViewHolder;
import androidx.fragment.app.FragmentManager;
import unnamed.CardsRpc;
import unnamed.LicenseDataSource;
import unnamed.ChannelIoProvider;
import unnamed.CharacterEntry;
import unnamed.ChipViewHolder;
import unnamed.CloudSyncModule;
import unnamed.CompactHunStarter;
import unnamed.CompactStreamAdapter;
import unnamed.CompactStreamCard;
import unnamed.CompactStreamController;
import unnamed.ComplicationService;
import unnamed.ConnectionInfoCallback;
import unnamed.ConnectionToggle;
import unnamed.DataActivityModule;
import unnamed.ConsentTarget;
import unnamed.ConsentTargetHandle;
import unnamed.Envelope4;
import unnamed.DataStoreHolder;
import unnamed.DefaultConnection;
import unnamed.DialogDelegate;
import unnamed.ElapsedTimes;
import unnamed.EmojiCategoryAdapter;
import unnamed.EmojiRecognizerController;
import unnamed.EngineMode;
import unnamed.EngineModeUpdate;
import unnamed.EnteredTextAdapter;
import unnamed.WearableHelper;
import unnamed.FirstPartyLicenseSource;
import unnamed.FlagReader;
import unnamed.FlagTogglerActivity;
import unnamed.HideGroupListener;
import unnamed.HideHintAnimationListener;
import unnamed.HideOverlayAnimationListener;
import unnamed.HideSecondaryAnimationListener;
import unnamed.HomeHelper;
import unnamed.HomePrefsMigrations;
import unnamed.JoviSuggestionsProducer;
import unnamed.LayoutChangeHandler;
import unnamed.LicenseHtmlCache;
import unnamed.LicenseMetadataStore;
import unnamed.LicensePublisher;
import unnamed.MinusOneLifecycleOwner;
import unnamed.LogUtil;
import unnamed.MediaControlManager;
import unnamed.OptionalValue;
import android.support.v7.view.menu.BaseMenuPresenter;
import com.google.android.aidl.Codecs;
import android.support.v7.widget.LinearSnapHelper;
import unnamed.QuickActionsModule;
import unnamed.RawResourceLicenseSource;
import unnamed.ReferenceCounter;
import unnamed.ResetTranslationListener;
import unnamed.RestoreLayoutListener;
import unnamed.RetailDataModule;
import unnamed.RpcRequest;
import unnamed.RpcSender;
import unnamed.ScopedHandle;
import unnamed.ScopedSource;
import unnamed.ServiceBinding;
import unnamed.SetupController;
import unnamed.Shim;
import unnamed.SingletonProvider;
import unnamed.StateObserver;
import unnamed.StreamItemHost;
import unnamed.StringPair;
import unnamed.SyncManager;
import unnamed.TaskRunner;
import unnamed.TileAdapter;
import unnamed.TileWrapper;
import unnamed.TilesManager;
import unnamed.TimestampTracker;
import unnamed.ToggleTask;
import unnamed.UiModeController;
import unnamed.UserSettingsManager;
import javax.inject.Provider;
import unnamed.WatchFacePickerController;
import unnamed.WatchFaceSupport;
import unnamed.WearFlags;
import unnamed.WearUtils;
import unnamed.AgendaController;
import unnamed.DefaultLauncherCtrl;
import unnamed.SwipeDismissHandler;
import unnamed.WorldClockConfigFragment;
import unnamed.CompanionHomeInitializer;
import unnamed.WeatherAcController;
import unnamed.OffBodyAlarmTimer;
import unnamed.ProviderChooserHelper;
import unnamed.ValueCallback;
import com.google.android.gms.wearable.internal.NodeParcelable;

/**
 * Members of the MultiTargetHolder hub that no file of the launcher start calls and that need types
 * declared nowhere (split from it): the connection toggle (Q; nothing builds a ConnectionToggle) and
 * the RPC request pair (Y, Z; nothing builds an RpcRequest, CompanionNodeCallback calls Z), and the
 * watch face picker's hide with the page count (ae; only DispatchRunnable6Orphans calls it, and the
 * controller has no page indicator). Out of the build.
 */
public final class MultiTargetHolderOrphans {
  /**
   * Holds the single target object that every method reads back through a cast. It is public and
   * non-final, so code outside this class can replace the object after construction, and the next
   * call then acts on the new one. If it holds null, each cast still succeeds, but the next field
   * access throws NullPointerException.
   */
  public Object a;

  /**
   * The page count is updated before the picker hides.
   */
  public final void ae() {
    // The cast works only for a holder built with a WatchFacePickerController stored in a; any
    // other stored object throws ClassCastException here, before anything changes.
    WatchFacePickerController controller = (WatchFacePickerController) a;
    // The count comes from the current size of the favorites list. For example, a list of 4
    // favorites gives setPageCount(4), so the indicator matches the list at the moment the picker
    // is hidden.
    controller.pageIndicator.setPageCount(controller.favorites.size());
    // Hiding runs last, after the indicator already shows the fresh count, so hidePicker sees the
    // updated indicator.
    controller.hidePicker();
  }

  /**
   * A true argument opens the toggle's connection directly. A false argument closes it and passes
   * a ToggleTask that was built from this same toggle.
   */
  public final void Q(boolean open) {
    if (open) {
      ((ConnectionToggle) a).connection.open();
      // This early return keeps the open path from falling through to the close call below, so one
      // call either opens or closes the connection, never both.
      return;
    }
    // The close path repeats the cast so that it can hand the toggle itself to the task
    // constructor as well as use its connection.
    ConnectionToggle toggle = (ConnectionToggle) a;
    // The task is given the toggle and the constant 11, and closeWith receives it as its only
    // argument; how it is run is up to closeWith.
    toggle.connection.closeWith(new ToggleTask(toggle, 11));
  }

  /**
   * Takes the first commit's download manager type (unnamed.EmbeddedDownloadManager, declared
   * nowhere); nothing constructs a holder with one.
   */
  public MultiTargetHolderOrphans(unnamed.EmbeddedDownloadManager manager) {
    // The manager becomes the target, so ae, Q, Y and Z throw ClassCastException on a holder built
    // this way unless a is first replaced.
    a = manager;
  }

  /**
   * Takes the bridger (unnamed.NotificationBridger), which only provideStreamBackend in
   * ComponentFactory4Orphans constructs; its own constructor is the only caller of these two.
   */
  public MultiTargetHolderOrphans(NotificationBridger bridger) {
    // The bridger becomes the target, and none of the shown methods cast a to NotificationBridger.
    a = bridger;
  }

  /**
   * Stores only the bridger, exactly like the one-argument overload; the byte array is not kept
   * anywhere in this class.
   */
  public MultiTargetHolderOrphans(NotificationBridger bridger, byte[] marker) {
    a = bridger;
  }

  /**
   * A holder built this way is the one that Y and Z expect, since both cast a to RpcRequest.
   */
  public MultiTargetHolderOrphans(RpcRequest request) {
    a = request;
  }

  /**
   * A holder built this way is the one that Q expects, since Q casts a to ConnectionToggle on both
   * of its paths.
   */
  public MultiTargetHolderOrphans(ConnectionToggle toggle) {
    a = toggle;
  }

  /**
   * Reports the value 0 to the request's own callback without sending anything. It is the same
   * callback object that Z passes along to the sender.
   */
  public final void Y() {
    ((RpcRequest) a).callback.onResult(0);
  }

  /**
   * Sends the stored request under the given key. The request supplies the sender, the payload,
   * the options and the callback, so only the key varies from one call to the next.
   */
  public final void Z(String key) {
    RpcRequest store = (RpcRequest) a;
    RpcSender sender = store.sender;
    // The raw payload is wrapped in an OptionalValue before it is sent, because send takes the
    // wrapped type rather than the payload's own field type.
    OptionalValue payload = OptionalValue.of(store.payload);
    // The callback is handed to the sender unchanged, so any result from the send reaches the same
    // listener that Y calls with 0.
    sender.send(key, payload, store.options, store.callback);
  }
}
