/*
 * Wraps one object of any of many unrelated types in the single field a and offers operations on
 * it. Each constructor only stores its argument, and each instance method casts a to the one type
 * it works with, then forwards a call or edits that object's fields. A method works only when a
 * holds an object of the type it casts to; a non-null object of another type throws
 * ClassCastException at the cast. The operations fall into groups for an emoji handwriting
 * controller and its activity, a tile renderer, a contacts screen, a launcher list, a notification
 * collector, an inline slider, ambient mode and license publishing. Apart from a, the class keeps
 * no state, so any required order of calls comes from the wrapped objects.
 */
package androidx.wear.ambient;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Bitmap;
import unnamed.ActiveNetworkModule;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import unnamed.StreamController2;
import unnamed.StreamManagerFacade;
import unnamed.ProtoTileRenderer;
import unnamed.SettingsListMessage;
import unnamed.TileConnectionTrigger;
import unnamed.TileResponse;
import unnamed.ProtoCommController;
import unnamed.AccountSyncController;
import unnamed.CwEventLogger;
import unnamed.NotificationCollector;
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
import com.google.android.clockwork.home.accountsyncsink.ChannelAccountSinkService;
import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;
import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.clockwork.sysui.mainui.module.tiles.TileIndicatorDrawable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.base.Preconditions;
import com.google.android.libraries.handwriting.base.Stroke;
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
import unnamed.ConnectionInfoCallback;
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
import unnamed.LayoutChangeHandler;
import unnamed.LicenseHtmlCache;
import unnamed.LicenseMetadataStore;
import unnamed.LicensePublisher;
import unnamed.MinusOneLifecycleOwner;
import unnamed.LogUtil;
import unnamed.MediaControlManager;
import android.support.v7.view.menu.BaseMenuPresenter;
import com.google.android.aidl.Codecs;
import android.support.v7.widget.LinearSnapHelper;
import unnamed.RawResourceLicenseSource;
import unnamed.ReferenceCounter;
import unnamed.ResetTranslationListener;
import unnamed.RestoreLayoutListener;
import unnamed.RetailDataModule;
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
import unnamed.TileWrapper;
import unnamed.TimestampTracker;
import unnamed.UserSettingsManager;
import javax.inject.Provider;
import unnamed.WatchFaceSupport;
import unnamed.WearFlags;
import unnamed.WearUtils;
import unnamed.AgendaController;
import unnamed.DefaultLauncherCtrl;
import unnamed.ContactMethodsDrawer;
import unnamed.ContactSectionIndex;
import unnamed.ContactsActivity2;
import unnamed.SwipeDismissHandler;
import unnamed.BaseHomeInitializer;
import unnamed.OffBodyAlarmTimer;
import unnamed.ValueCallback;
import com.google.android.gms.wearable.internal.NodeParcelable;

public final class MultiTargetHolder {
  /**
   * The wrapped target. No method here reassigns it after construction, and every method that
   * reads it casts it to a fixed type. That cast, not the constructor used, decides whether a call
   * can succeed: an Activity stored by one constructor also satisfies the Context casts in X, A
   * and getBroadcastPendingIntent.
   */
  public Object a;

  /**
   * Like nearly every constructor below, this one stores its argument in a and does nothing else,
   * so building a holder never touches the wrapped object.
   */
  public MultiTargetHolder(ActiveNetworkModule module) {
    a = module;
  }

  public MultiTargetHolder(SignInHubActivity activity) {
    a = activity;
  }

  public MultiTargetHolder(StreamController2 controller) {
    a = controller;
  }

  public MultiTargetHolder(StreamManagerFacade facade) {
    a = facade;
  }

  public MultiTargetHolder(ProtoTileRenderer renderer) {
    a = renderer;
  }

  public MultiTargetHolder(ProtoCommController controller) {
    a = controller;
  }

  public MultiTargetHolder(AccountSyncController controller) {
    a = controller;
  }

  public MultiTargetHolder(CwEventLogger logger) {
    a = logger;
  }

  public MultiTargetHolder(NotificationCollector collector) {
    this.a = collector;
  }

  public MultiTargetHolder(LauncherAppList list) {
    a = list;
  }

  public MultiTargetHolder(AmbientOffBodyDetector detector) {
    a = detector;
  }

  /** Hands an off-body change to the listener registered with the wrapped detector. */
  public final void onOffBodyChanged(boolean offBody) {
    ((AmbientOffBodyDetector) a).callback.onOffBodyChanged(!offBody);
  }

  /**
   * Leaves a null. Methods that dereference a then throw NullPointerException until the public
   * field is assigned. Casting null succeeds, so no ClassCastException signals the missing target.
   */
  public MultiTargetHolder() {}

  public final boolean canDismiss() {
    return ((CompactStreamCard) a).canDismiss();
  }

  /**
   * The card's swipe controller gets the raw event, and its boolean result is returned unchanged
   * to the caller.
   */
  public final boolean onSwipeTouchEvent(MotionEvent motionEvent) {
    return ((CompactStreamCard) a).swipeController.onTouchEvent(motionEvent);
  }

  /**
   * The renderer's tile response (null when the request failed, which schedules a retry). Without
   * resources yet, they are requested as well.
   */
  public final void B(TileResponse response) {
    ProtoTileRenderer renderer = (ProtoTileRenderer) a;
    if (response == null) {
      // A failed response retries with null as the data, while C's failure path hands over the
      // renderer's current tileData instead.
      renderer.scheduleRetry(null);
      return;
    }
    // A successful response sets the retry counter back to 0 before the data is applied.
    renderer.retryCount = 0;
    renderer.applyTileData(response);
    // C is the method that fills tileResources. Until it has done so, each successful response
    // starts another TileConnectionTrigger load, and once resources are held, later responses
    // reuse them.
    if (renderer.tileResources == null) {
      new TileConnectionTrigger(renderer, 0).load();
    }
  }

  /** The renderer's tile resources (null when the request failed, which schedules a retry). */
  public final void C(SettingsListMessage resources) {
    ProtoTileRenderer renderer = (ProtoTileRenderer) a;
    if (resources == null) {
      // A failed resources request retries with whatever tileData the renderer currently holds.
      renderer.scheduleRetry(renderer.tileData);
      return;
    }
    // A null result returns before this line, so an earlier set of resources is kept until a
    // non-null one replaces it.
    renderer.tileResources = resources;
  }

  /**
   * Only states 5 (disambiguation) and 6 (picker) are counted, as dismissals in the log entry.
   * Every state, including those, ends with updateState.
   */
  public final void D() {
    EmojiRecognizerController controller = (EmojiRecognizerController) a;

    switch (controller.state) {
      case 5:
        controller.hwrGroup.disambigDismissedCount++;
        break;
      case 6:
        controller.hwrGroup.pickerDismissedCount++;
        break;
    }

    controller.updateState();
  }

  /**
   * Replaces pendingTexts with glyphs in their order and then calls updateState. An empty list
   * leaves pendingTexts empty. A null list throws from addAll after the clear has already emptied
   * it.
   */
  public final void E(List glyphs) {
    ((EmojiRecognizerController) a).pendingTexts.clear();
    ((EmojiRecognizerController) a).pendingTexts.addAll(glyphs);
    ((EmojiRecognizerController) a).updateState();
  }

  /**
   * Records the recognized text as a CharacterEntry whose state is picked by priority: entityType
   * -1 gives 4; otherwise a controller already in state 5 gives 5; otherwise hasSpace gives 2,
   * else 3. The controller then always moves to state 4. Example: entityType 7, controller state
   * 1, hasSpace false gives an entry with state 3.
   */
  public final void F(String text, int entityType, boolean hasSpace) {
    int currentState;

    if (entityType == -1) {
      currentState = 4;
    } else if (((EmojiRecognizerController) a).state == 5) {
      currentState = 5;
    } else if (hasSpace) {
      currentState = 2;
    } else {
      currentState = 3;
    }

    ((EmojiRecognizerController) a).hwrGroup.characters.add(
            new CharacterEntry(text, currentState, entityType));
    ((EmojiRecognizerController) a).setState(4);
  }

  /**
   * Each point added schedules the recognition task 800 ms later. The first point starts the
   * stroke list's stroke.
   */
  public final void G(float x, float y, long time, float pressure) {
    EmojiRecognizerController controller = (EmojiRecognizerController) a;

    // An empty stroke list first gets a new Stroke, so lastStroke has a stroke to extend. Later
    // points all go to that last stroke, since nothing here starts another one.
    if (controller.strokes.isEmpty()) {
      controller.strokes.add(new Stroke());
    }
    controller.strokes.lastStroke().addPoint(x, y, time, pressure);
    // Removing the pending starter before posting restarts the 800 ms wait on every point.
    // Recognition therefore runs only after input pauses for 800 ms; points 300 ms apart keep
    // pushing it back.
    controller.workHandler.removeCallbacks(controller.recognitionStarter);
    controller.workHandler.postDelayed(controller.recognitionStarter, 800L);
  }

  /**
   * Handles two independent toggles, each acting only when its value changes. flush drives
   * fullscreenMode and fades the undo and space buttons in or out. visible drives autoScroll and
   * slides the empty state in or out. Repeating the same arguments does nothing.
   */
  public final void H(boolean visible, boolean flush) {
    EmojiRecognizerActivity main = (EmojiRecognizerActivity) a;
    if (main.fullscreenMode != flush) {
      main.fullscreenMode = flush;
      if (flush) {
        main.undoButton.setVisibility(View.VISIBLE);
        // Alpha is set to 0 before animating to 1 so the fade starts from transparent even if a
        // fade-out was running. setListener(null) replaces the hide listener that a previous
        // fade-out set on the same view animator.
        main.undoButton.setAlpha(0.0F);
        main.undoButton.animate().alpha(1.0F).setListener(null);
        main.spaceButton.setVisibility(View.VISIBLE);
        main.spaceButton.setAlpha(0.0F);
        main.spaceButton.animate().alpha(1.0F).setListener(null);
      } else {
        // The fade-outs leave visibility unchanged here; each passes this holder to its end
        // listener.
        main.undoButton.animate().alpha(0.0F).setListener(new HideOverlayAnimationListener((MultiTargetHolder) this));
        main.spaceButton.animate().alpha(0.0F).setListener(new HideHintAnimationListener((MultiTargetHolder) this));
      }
    }
    if (main.autoScroll == visible) {
      return;
    } else {
      main.autoScroll = visible;
      if (visible) {
        main.emptyState.setVisibility(View.VISIBLE);
        main.emptyState.animate().alpha(1.0F).translationY(0.0F).setInterpolator(main.decelerateInterpolator).setListener(null);
      } else {
        // Fading out moves the empty state's y to the content view's height, sliding it below the
        // content. The fade-in path brings it back with translationY 0 and the decelerate
        // interpolator.
        main.emptyState.animate().alpha(0.0F).y(main.contentView.getHeight()).setInterpolator(main.accelerateInterpolator).setListener(new HideSecondaryAnimationListener((MultiTargetHolder) this));
      }
      return;
    }
  }

  /**
   * Refills both adapter lists, treating null as empty, refreshes the adapter and turns clicks
   * back on. The container gets a resource color only when primaryItems has at least one entry.
   * Example: primaryItems null and secondaryItems [x] leave primaryItems empty, secondaryItems
   * holding x, and a transparent background.
   */
  public final void I(List primaryItems, List secondaryItems) {
    EmojiCategoryAdapter adapter = ((EmojiRecognizerActivity) a).listAdapter;
    adapter.primaryItems.clear();
    if (primaryItems != null) {
      adapter.primaryItems.addAll(primaryItems);
    }
    adapter.secondaryItems.clear();
    if (secondaryItems != null) {
      adapter.secondaryItems.addAll(secondaryItems);
    }
    adapter.notifyDataSetChanged();
    adapter.clickEnabled = true;
    if (primaryItems != null && !primaryItems.isEmpty()) {
      EmojiRecognizerActivity activity = (EmojiRecognizerActivity) a;
      activity.listContainer.setBackgroundColor(activity.getResources().getColor(2131099909));
      return;
    }
    ((EmojiRecognizerActivity) a).listContainer.setBackgroundColor(Color.TRANSPARENT);
  }

  /**
   * Shows the swipe-dismiss layout when on is true and hides it otherwise, acting only when
   * dismissPending changes.
   */
  public final void J(boolean on) {
    EmojiRecognizerActivity activity = (EmojiRecognizerActivity) a;
    if (activity.dismissPending == on) {
      return;
    } else {
      activity.dismissPending = on;
      if (on) {
        // Before the layout is shown, the overlay gets fadeOutOverlay(false) and the candidate
        // list returns to position 0.
        activity.fadeOutOverlay(false);
        activity.candidateList.scrollToPosition(0);
        SwipeDismissFrameLayout swipeLayout = activity.swipeDismissLayout;
        // The running animation is cancelled first so it cannot overwrite the values set next.
        // Translation, alpha and the layout's own state are then reset before the fade from 0 to
        // 1, so a half-finished swipe does not carry over.
        swipeLayout.animate().cancel();
        swipeLayout.setTranslationX(0.0F);
        swipeLayout.setAlpha(1.0F);
        swipeLayout.reset();
        swipeLayout.setVisibility(View.VISIBLE);
        swipeLayout.setAlpha(0.0F);
        swipeLayout.animate().alpha(1.0F).setListener(null);
        swipeLayout.requestFocus();
      } else {
        // Hiding is immediate, with no fade.
        activity.swipeDismissLayout.setVisibility(View.GONE);
      }
      return;
    }
  }

  /**
   * Replaces the entered texts, refreshes the adapter, then registers a LayoutChangeHandler built
   * with 6 on the text view. The handler is added on every call and runs on the view's later
   * layout changes, such as the one the new data causes.
   */
  public final void K(List texts) {
    EmojiRecognizerActivity activity = (EmojiRecognizerActivity) a;
    EnteredTextAdapter adapter = activity.enteredTextList.enteredAdapter;
    adapter.items.clear();
    adapter.items.addAll(texts);
    adapter.notifyDataSetChanged();
    EnteredTextRecyclerView components = adapter.textView;
    components.addOnLayoutChangeListener(new LayoutChangeHandler(components, 6, null));
  }

  /**
   * Switches the delete UI between modes and does nothing when state equals currentMode. Leaving
   * mode 3 first undoes its enlarged list. The new state then picks the animation: 1 and 2 show
   * the delete container, 2 also slides the list by one item, 3 enlarges the list, and any other
   * state lifts the container out of view.
   */
  public final void L(int state) {
    EmojiRecognizerActivity main = (EmojiRecognizerActivity) a;

    int currentLayout = main.currentMode;
    if (currentLayout == state) {
      return;
    }

    main.currentMode = state;

    // When leaving mode 3, scrolling is disabled and the list is pinned to its latest item. It is
    // set to the lineHeight/textSize scale that mode 3 used and animated back to 1. Example:
    // lineHeight 48 and textSize 32 give scale 1.5, shrinking to 1.0.
    if (currentLayout == 3) {
      main.enteredTextList.setScrollEnabled(false);
      main.enteredTextList.scrollToLatest();
      main.enteredTextList.setItemWidth(main.textSize);

      float lineHeight = main.lineHeight;
      float textSize = main.textSize;
      float scaleFactor = lineHeight / textSize;
      main.enteredTextList.setScaleX(scaleFactor);
      main.enteredTextList.setScaleY(scaleFactor);
      main.enteredTextList.animate()
        .scaleX(1.0F)
        .scaleY(1.0F)
        .setInterpolator(main.fastOutSlowIn)
        .setListener(null);
    }

    switch (state) {
      case 1: {
        main.deleteContainer.animate().alpha(1.0F).translationY(main.maxLines).setInterpolator(main.decelerateInterpolator).setListener(null);
        return;
      }
      case 2: {
        // The list slides left by one item stride over 300 ms. ResetTranslationListener receives
        // this holder when the slide ends.
        main.enteredTextList.animate().translationX(-main.enteredTextList.getItemStride()).setInterpolator(main.fastOutSlowIn).setDuration(300L).setListener(new ResetTranslationListener((MultiTargetHolder) this));
        main.deleteContainer.animate().alpha(1.0F).translationY(main.maxLines).setInterpolator(main.decelerateInterpolator).setListener(null);
        return;
      }
      case 3: {
        main.enteredTextList.scrollToLatest();

        // Move the delete options and the entered text list together.
        main.deleteContainer.animate()
              .alpha(1.0F)
              .translationY(-main.enteredTextList.edgePadding / 2)
              .setInterpolator(main.fastOutSlowIn)
              .setDuration(300L)
              .setListener(null);

        // Mode 3 scales the list up by lineHeight/textSize, the same factor that leaving mode 3
        // starts from. It also raises the list by half the edge padding, matching the delete
        // container above, so both move together.
        float lineHeight = main.lineHeight;
        float textSize = main.textSize;
        ViewPropertyAnimator animator = main.enteredTextList.animate()
              .translationY(-main.enteredTextList.edgePadding / 2.0F);
        float scaleFactor = lineHeight / textSize;
        animator
              .scaleX(scaleFactor)
              .scaleY(scaleFactor)
              .setInterpolator(main.fastOutSlowIn)
              .setDuration(300L)
              .setListener(new RestoreLayoutListener((MultiTargetHolder) this));
        return;
      }
      default: {
        // Any other state animates the container's y to minus its own height, which puts its
        // bottom edge at the parent's top. There is no fade.
        main.deleteContainer.animate().y(-main.deleteContainer.getHeight()).setInterpolator(main.accelerateInterpolator).setListener(null);
        return;
      }
    }
  }

  /**
   * Enables or disables the primary overlay and dragging together, acting only when showKeyboard
   * changes. Disabling also calls clear on the overlay before setting it GONE.
   */
  public final void M(boolean enabled) {
    EmojiRecognizerActivity activity = (EmojiRecognizerActivity) a;
    if (activity.showKeyboard == enabled) {
      return;
    } else {
      activity.showKeyboard = enabled;
      activity.primaryOverlay.setEnabled(enabled);
      activity.dragLayout.dragEnabled = enabled;
      if (enabled) {
        activity.primaryOverlay.setVisibility(View.VISIBLE);
        return;
      }
      activity.primaryOverlay.clear();
      activity.primaryOverlay.setVisibility(View.GONE);
      return;
    }
  }

  /**
   * Fades the placeholder text in or out, acting only when animateEnabled changes. Fading in makes
   * it VISIBLE first. Fading out leaves it VISIBLE, and any hiding after the fade is up to
   * HideGroupListener.
   */
  public final void N(boolean enabled) {
    EmojiRecognizerActivity main = (EmojiRecognizerActivity) a;
    if (main.animateEnabled == enabled) {
      return;
    }

    main.animateEnabled = enabled;
    if (enabled) {
      main.placeholderText.setVisibility(View.VISIBLE);
      main.placeholderText.animate().alpha(1.0F).setListener(null);
      return;
    }
    main.placeholderText.animate().alpha(0.0F).setListener(new HideGroupListener((MultiTargetHolder) this));
  }

  /**
   * Swaps the action button's icon, icon color and content description between two fixed resource
   * sets. The first set is used when hasPendingState becomes true and the second when it becomes
   * false. Nothing changes when the value is unchanged.
   */
  public final void O(boolean hasPendingAnimation) {
    EmojiRecognizerActivity main = (EmojiRecognizerActivity) a;
    if (main.hasPendingState == hasPendingAnimation) {
      return;
    } else {
      main.hasPendingState = hasPendingAnimation;
      if (hasPendingAnimation) {
        main.actionButton.setIcon(2131231288);
        main.actionButton.setIconColor(main.getResources().getColor(2131099907));
        main.actionButton.setContentDescription(main.getString(2132017582));
      } else {
        main.actionButton.setIcon(2131231278);
        main.actionButton.setIconColor(main.getResources().getColor(2131099911));
        main.actionButton.setContentDescription(main.getString(2132017581));
      }
      return;
    }
  }

  /**
   * Drops one reference. release runs only on the decrement that lands exactly on zero. Example:
   * from 2, the first call leaves 1 and the second releases. A call from 0 reaches -1 and does not
   * release.
   */
  public final void S() {
    ReferenceCounter counter = (ReferenceCounter) a;
    if (counter.refCount.decrementAndGet() == 0) {
      counter.release();
    }
  }

  /**
   * Both contact permissions must be granted.
   */
  public final boolean X() {
    Context context = (Context) a;

    // && short-circuits, so WRITE_CONTACTS is checked only when READ_CONTACTS is granted. If
    // either is denied, the result is false.
    return context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
        && context.checkSelfPermission("android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before creating the new one.
   * Earlier holders of that PendingIntent can no longer send it, and the new intent's extras take
   * effect.
   */
  public final PendingIntent getBroadcastPendingIntent(int requestCode, Intent intent) {
    return PendingIntent.getBroadcast(
        (Context) a, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
  }

  /**
   * Builds the license publisher from the application context. License text comes from two
   * sources: the app's raw third_party_licenses resource and the first-party packages listed in
   * WearFlags. Both feed a LicenseDataSource that caches HTML in License.html under the cache
   * directory. Metadata lives in migrating preferences under the license preferences name.
   */
  public final LicensePublisher createLicensePublisher(TileWrapper store) {
    SingletonProvider publisherProvider = LicensePublisher.logger;
    Context applicationContext = ((Context) a).getApplicationContext();
    SyncManager syncManager = SyncManager.getInstance(applicationContext);
    BluetoothModeProvider btModeProvider =
        (BluetoothModeProvider) BluetoothModeManager.LOG.get(applicationContext);

    List sources = new ArrayList<>();
    Resources resources = applicationContext.getResources();
    // getIdentifier returns 0 when the app package has no raw resource of that name. The
    // precondition turns that into IllegalArgumentException with the given message, before any
    // source is built.
    int resourceId = resources.getIdentifier(
        "third_party_licenses",
        "raw",
        applicationContext.getPackageName());
    Preconditions.checkArgument(
        resourceId != 0,
        "Cannot locate third_party_licenses of the hosting app.");
    // The raw resource source is added before the first-party source, so the sources list holds
    // them in that order.
    sources.add(new RawResourceLicenseSource(resources, resourceId));
    sources.add(
        new FirstPartyLicenseSource(
            applicationContext.getPackageManager(),
            WearFlags.firstPartyLicensesPackages,
            store));

    LicenseDataSource licenseRpcClient =
        new LicenseDataSource(
            applicationContext,
            store,
            new LicenseHtmlCache(
                new WatchFaceSupport(
                    store, new File(applicationContext.getCacheDir(),
                                    "License.html"),
                    new WearableHelper((char[]) null))),
            btModeProvider,
            sources);

    return new LicensePublisher(syncManager,
                                store,
                                new LicenseMetadataStore(
                                    HomePrefsMigrations
                                        .openMigratingPreferences(
                                            applicationContext,
                                            "com.google.android.clockwork.home.license.License")),
                                HomeHelper.create(applicationContext),
                                licenseRpcClient,
                                new TileWrapper(com.google.android.clockwork.host.WearableHost.getSharedClient()),
                                btModeProvider);
  }

  /**
   * Stops the channel account sink in a fixed order: sync stops, the channel reference is cleared,
   * then the service stops itself. stopSync therefore still sees the channel before it becomes
   * null.
   */
  public final void q() {
    LogUtil.info("ChannelAcctSinkService", "onStop");
    ChannelAccountSinkService service = (ChannelAccountSinkService) a;
    service.stopSync();
    service.channel = null;
    service.stopSelf();
  }

  /**
   * Creates a chip view for component, adds it to the chip group and records it in chipsById. When
   * the map was empty, the group is made visible first.
   */
  public final void addChip(StringPair component, OngoingChip chip) {
    LogUtil.debugFormat("OngoingChipController", "adding chip to UI: %s", component);

    AmbientChipManager manager = (AmbientChipManager) a;

    if (manager.chipsById.isEmpty()) {
      OngoingChipListUi emptyModel = manager.chipStyle;
      // The main-thread check runs before each touch of the chip group's views, so a call from
      // another thread fails before any view changes.
      ThreadUtils.checkOnMainThread();
      ((ViewGroup) emptyModel.group).setVisibility(View.VISIBLE);
    }

    OngoingChipListUi model = manager.chipStyle;
    String str = component.name;
    int scheme = AmbientChipManager.getChipType(chip);
    ThreadUtils.checkOnMainThread();

    OngoingChipViewHolder holder = model.createViewHolder(chip, str, scheme);

    ((ViewGroup) model.group).addView(holder.root);
    // In ambient mode the new holder is bound and its action shown at once. Otherwise it is only
    // added.
    if (manager.ambient) {
      holder.bindView();
      holder.showAction();
    }
    // The map is updated last, so the isEmpty check above saw the state before this chip.
    manager.chipsById.put(component, holder);
  }

  /**
   * Sends uri over the binder as transaction 1, written after the interface token. A
   * RemoteException is logged and not rethrown, so the caller gets no sign of the failure.
   */
  public final void w(Uri uri) {
    try {
      AssistantAccountProviderProxy service = (AssistantAccountProviderProxy) a;
      Parcel in = service.obtainAndWriteInterfaceToken();
      Codecs.writeParcelable(in, uri);
      service.transactAndReadExceptionReturnVoid(1, in);
    } catch (RemoteException e) {
      LogUtil.errorWithThrowable("PartnerApi", e, "Failed to execute the callback for retrieving tile screenshot");
    }
  }

  /**
   * Returns the layout's own offset for the item unchanged.
   */
  public final int computeItemOffset(StreamItemHost item) {
    return ((CompactStreamLayout) a).computeItemOffset(item);
  }

  public MultiTargetHolder(MinusOneLifecycleOwner host) {
    a = host;
  }


  public MultiTargetHolder(AccountManager accountManager) {
    this.a = accountManager;
  }

  public MultiTargetHolder(Activity activity) {
    this.a = activity;
  }

  public MultiTargetHolder(Context context) {
    a = context;
  }

  /**
   * The byte[] argument is not read. The result is the same as the single-argument Context
   * constructor, and the other byte[] overloads below behave the same way.
   */
  public MultiTargetHolder(Context context, byte[] marker) {
    this.a = context;
  }

  /** Wraps the bitmap as a drawable at the held context's density. */
  public final BitmapDrawable A(Bitmap bitmap) {
    return new BitmapDrawable(((Context) a).getResources(), bitmap);
  }

  public MultiTargetHolder(ConnectivityManager manager) {
    a = manager;
  }

  public MultiTargetHolder(RecyclerView view) {
    a = view;
  }

  public MultiTargetHolder(Toolbar toolbar) {
    a = toolbar;
  }

  public MultiTargetHolder(View view) {
    this.a = view;
  }

  /**
   * No method here casts a to MultiTargetHolder, so a holder wrapped this way is reached only
   * through the public field.
   */
  public MultiTargetHolder(MultiTargetHolder controller) {
    a = controller;
  }

  public MultiTargetHolder(AmbientMode mode) {
    a = mode;
  }

  public MultiTargetHolder(TimestampTracker tracker) {
    a = tracker;
  }

  public MultiTargetHolder(FragmentManager owner) {
    a = owner;
  }

  public MultiTargetHolder(SetupService service) {
    a = service;
  }

  public MultiTargetHolder(FadingWearableRecyclerView view) {
    a = view;
  }

  public MultiTargetHolder(WearInlineSlider slider) {
    a = slider;
  }

  public MultiTargetHolder(WearTimeText text) {
    a = text;
  }

  public MultiTargetHolder(WearTimeText text, byte[] marker) {
    this.a = text;
  }

  public MultiTargetHolder(AddAccountActivity activity) {
    a = activity;
  }

  public MultiTargetHolder(com.google.android.clockwork.home2.embedded.EmbeddedAppsService service) {
    a = service;
  }

  public MultiTargetHolder(ChannelAccountSinkService service) {
    this.a = service;
  }

  public MultiTargetHolder(EmojiRecognizerActivity activity) {
    a = activity;
  }

  public MultiTargetHolder(EmojiRecognizerActivity activity, byte[] marker, byte[] secondMarker) {
    this.a = activity;
  }

  public MultiTargetHolder(CompactStreamLayout layout) {
    a = layout;
  }

  public MultiTargetHolder(CompactStreamLayout layout, byte[] marker, byte[] secondMarker) {
    this.a = layout;
  }

  public MultiTargetHolder(TileIndicatorDrawable drawable) {
    this.a = drawable;
  }


  public MultiTargetHolder(HandwritingOverlayView view) {
    this.a = view;
  }

  public MultiTargetHolder(SyncManager syncManager) {
    a = syncManager;
  }

  public MultiTargetHolder(SyncManager syncManager, byte[] marker) {
    this.a = syncManager;
  }

  public MultiTargetHolder(ChannelIoProvider provider) {
    a = provider;
  }

  public MultiTargetHolder(SetupController controller) {
    this.a = controller;
  }

  public MultiTargetHolder(DefaultConnection connection) {
    a = connection;
  }

  public MultiTargetHolder(ElapsedTimes times) {
    this.a = times;
  }

  public MultiTargetHolder(DialogDelegate delegate) {
    a = delegate;
  }

  public MultiTargetHolder(EmojiRecognizerController controller) {
    a = controller;
  }

  public MultiTargetHolder(CompactHunStarter starter) {
    this.a = starter;
  }

  public MultiTargetHolder(AssistantAccountOracle oracle) {
    this.a = oracle;
  }

  public MultiTargetHolder(DataActivityModule module) {
    this.a = module;
  }

  public MultiTargetHolder(RetailDataModule module) {
    this.a = module;
  }

  public MultiTargetHolder(CompactStreamController controller) {
    this.a = controller;
  }

  public MultiTargetHolder(CompactStreamAdapter adapter) {
    this.a = adapter;
  }

  public MultiTargetHolder(CompactStreamCard card) {
    a = card;
  }

  public MultiTargetHolder(CompactStreamCard card, byte[] marker) {
    this.a = card;
  }



  public MultiTargetHolder(AmbientChipManager manager) {
    a = manager;
  }

  public MultiTargetHolder(ActivityHelper helper) {
    a = helper;
  }

  public MultiTargetHolder(ConnectionInfoCallback callback) {
    this.a = callback;
  }


  public MultiTargetHolder(BluetoothStatusModule module) {
    this.a = module;
  }

  public MultiTargetHolder(BrightnessModeModule module) {
    this.a = module;
  }



  public MultiTargetHolder(BrightnessController controller) {
    a = controller;
  }

  public MultiTargetHolder(BrightnessController controller, byte[] marker) {
    this.a = controller;
  }

  public MultiTargetHolder(UserSettingsManager manager) {
    a = manager;
  }

  public MultiTargetHolder(AccountIconLoader loader) {
    this.a = loader;
  }

  public MultiTargetHolder(AvatarHolder holder) {
    this.a = holder;
  }

  public MultiTargetHolder(BatteryStatusState state) {
    a = state;
  }

  public MultiTargetHolder(MediaControlManager manager) {
    this.a = manager;
  }

  public MultiTargetHolder(AmbientMessengerClient client) {
    a = client;
  }

  public MultiTargetHolder(ServiceBinding binding) {
    a = binding;
  }

  public MultiTargetHolder(ApiConnectionListener listener) {
    a = listener;
  }


  public MultiTargetHolder(GoogleApiClient.OnConnectionFailedListener connection) {
    a = connection;
  }



  public MultiTargetHolder(MenuItemImpl host) {
    a = host;
  }



  public MultiTargetHolder(WearableHelper options) {
    this.a = options;
  }

  public MultiTargetHolder(FlagReader reader) {
    this.a = reader;
  }

  public MultiTargetHolder(DataStoreHolder holder) {
    a = holder;
  }

  public MultiTargetHolder(BaseMenuPresenter presenter) {
    a = presenter;
  }

  public MultiTargetHolder(FlagTogglerActivity activity) {
    a = activity;
  }

  public MultiTargetHolder(ActionArgs args) {
    a = args;
  }


  public MultiTargetHolder(ReferenceCounter counter) {
    a = counter;
  }

  public MultiTargetHolder(ScopedSource source) {
    a = source;
  }

  public MultiTargetHolder(StateObserver observer) {
    a = observer;
  }


  public MultiTargetHolder(Provider provider) {
    this.a = provider;
  }

  public MultiTargetHolder(CardsRpc rpc) {
    this.a = rpc;
  }

  public MultiTargetHolder(Shim shim) {
    a = shim;
  }

  public MultiTargetHolder(AgendaController controller) {
    a = controller;
  }

  public MultiTargetHolder(DefaultLauncherCtrl controller) {
    a = controller;
  }

  public MultiTargetHolder(DefaultLauncherCtrl controller, byte[] marker, byte[] secondMarker) {
    a = controller;
  }

  /** The tray a mode view opens for accessibility (AmbientAccessibilityDelegate). */
  public MultiTargetHolder(unnamed.SwipeMenuHelper tray) {
    a = tray;
  }

  public MultiTargetHolder(SwipeDismissHandler handler) {
    a = handler;
  }

  public MultiTargetHolder(NodeParcelable node) {
    a = node;
  }

  public MultiTargetHolder(BaseHomeInitializer initializer) {
    a = initializer;
  }

  public MultiTargetHolder(BaseHomeInitializer initializer, byte[] marker) {
    a = initializer;
  }

  public MultiTargetHolder(OffBodyAlarmTimer timer) {
    a = timer;
  }

  public MultiTargetHolder(ValueCallback callback) {
    a = callback;
  }

  public MultiTargetHolder(ProtoTileRenderer renderer, byte[] marker) {
    a = renderer;
  }

  public MultiTargetHolder(ProtoCommController controller, byte[] marker) {
    a = controller;
  }

  /**
   * Calls the listener's onSuccess with null on the calling thread. The future is already
   * complete, and the direct executor runs the callback before addCallback returns.
   */
  public static final void ab(com.google.common.util.concurrent.FutureCallback listener) {
    com.google.common.util.concurrent.Futures.addCallback(com.google.common.util.concurrent.Futures.immediateFuture(null), listener, com.google.common.util.concurrent.MoreExecutors.directExecutor());
  }

  public final void scrollToPosition(int index) {
    ((CompactStreamLayout) a).scrollToPosition(index);
  }

  /**
   * Stores the given holder on the activity as its mode controller, exactly as passed, including
   * null.
   */
  public final void P(MultiTargetHolder controller) {
    ((EmojiRecognizerActivity) a).modeController = controller;
  }

  /**
   * Each call creates a new ScopedHandle on the same source.
   */
  public final ScopedHandle R() {
    return new ScopedHandle((ScopedSource) a);
  }

  public final void T(ConnectionResult result) {
    ((GoogleApiClient.OnConnectionFailedListener) a).onConnectionFailed(result);
  }

  public final void U(ConnectivityManager.NetworkCallback callback) {
    ((ConnectivityManager) a).unregisterNetworkCallback(callback);
  }

  /**
   * Forwards the handle, response code and data unchanged to the sync manager.
   */
  public final void V(ConsentTargetHandle binder, int responseCode, Envelope4 datablock) {
    ((SyncManager) a).dispatchEventWithData(binder, responseCode, datablock);
  }

  public final void W(ConsentTarget event, Envelope4 envelope) {
    ((SyncManager) a).updateEntry(event, envelope);
  }

  /**
   * Marks the tracker with the current wall-clock instant taken at the call; b resets the same
   * tracker.
   */
  public final void a() {
    TimestampTracker channel = (TimestampTracker) a;

    Instant timestamp = Instant.now();
    channel.markTime(timestamp);
  }

  public final void sendBroadcast(Intent intent, String permission) {
    ((ContextWrapper) a).sendBroadcast(intent, permission);
  }

  public final void b() {
    TimestampTracker channel = (TimestampTracker) a;

    channel.reset();
  }

  /**
   * For a RecyclerView this counts only the child views currently attached, not adapter positions.
   */
  public final int i() {
    return ((RecyclerView) a).getChildCount();
  }

  /**
   * Whether Play services of version 11600000 or later are available to the wrapped context
   * (the clearcut endpoint's Play services check).
   */
  public final boolean isPlayServicesAvailable() {
    // A result of 0 is ConnectionResult.SUCCESS. Any other code, such as a missing or outdated
    // service, gives false.
    return GoogleApiAvailability.INSTANCE.isGooglePlayServicesAvailable((Context) a, 11600000) == 0;
  }

  /**
   * The id of the wrapped node; the companion's cloud node has the id "cloud".
   */
  public final String g() {
    return ((NodeParcelable) a).id;
  }

  /**
   * The wrapped node's id, as the core services' listener service reads it.
   */
  public final String e() {
    return ((NodeParcelable) a).id;
  }

  public final boolean isAmbient() {
    // Without a delegate, the mode reports not ambient instead of throwing.
    AmbientDelegate delegate = ((AmbientMode) a).mDelegate;
    if (delegate == null) {
      return false;
    }
    return delegate.isAmbient();
  }

  public final int j(View view) {
    // indexOfChild returns -1 when view is not a direct child of the list.
    return ((RecyclerView) a).indexOfChild(view);
  }

  public final View k(int i) {
    return ((RecyclerView) a).getChildAt(i);
  }

  /**
   * Returns false only when the value already equals minValue. Otherwise it subtracts stepSize,
   * clamps the result into [minValue, maxValue], applies it and returns true. Example: value 0.3,
   * step 0.5, min 0 gives -0.2, which is clamped to 0, and returns true.
   */
  public final boolean stepDown() {
    WearInlineSlider component = (WearInlineSlider) a;
    float value = component.currentValue;
    float minValue = component.minValue;
    if (value == minValue) {
      return false;
    }
    WearInlineSlider.applyValue(component, WearUtils.clampFloat(value - component.stepSize, minValue, component.maxValue));
    return true;
  }

  /**
   * :Mirror of stepDown:: steps up, clamped to maxValue, and returns false only when already at the
   * maximum.
   */
  public final boolean stepUp() {
    WearInlineSlider component = (WearInlineSlider) a;
    float value = component.currentValue;
    float maxValue = component.maxValue;
    if (value == maxValue) {
      return false;
    }
    // Example: value 9, step 2, max 10 gives 11, which is clamped to 10, and returns true.
    WearInlineSlider.applyValue(component, WearUtils.clampFloat(value + component.stepSize, component.minValue, maxValue));
    return true;
  }

  public final void setAmbientOffloadEnabled(boolean enabled) {
    AmbientDelegate delegate = ((AmbientMode) a).mDelegate;
    // With no delegate attached, the request is dropped without error.
    if (delegate != null) {
      delegate.setAmbientOffloadEnabled(enabled);
    }
  }

  public final void u(int index) {
    ((DialogDelegate) a).notifyListener(index);
  }

  public final View getContentView() {
    return ((CompactStreamCard) a).contentView;
  }
  /**
   * Contacts screen (built around ContactsActivity2): ends the screen, with RESULT_OK when ok is
   * true and RESULT_CANCELED otherwise.
   */
  public final void finishWithResult(boolean ok) {
    ContactsActivity2 activity = (ContactsActivity2) a;
    activity.setResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    activity.finish();
  }

  /**
   * Contacts screen: hides the open contact's method list while another step runs (true), or
   * shows it again (false). Nothing happens before the drawer exists.
   */
  public final void setContactMethodsHidden(boolean hidden) {
    // The list is only made INVISIBLE, not GONE, so its space in the layout is kept while it is
    // hidden.
    ContactMethodsDrawer drawer = ((ContactsActivity2) a).searchDelegate;
    if (drawer != null) {
      drawer.recyclerView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }
  }

  /** Contacts screen: hides the search status line. */
  public final void hideStatusText() {
    ((ContactsActivity2) a).statusText.setVisibility(View.GONE);
  }

  /** Contacts screen: shows the given index in the contacts list. */
  public final void showContacts(ContactSectionIndex index) {
    ContactsActivity2 activity = (ContactsActivity2) a;
    // The index replaces the adapter's sections wholesale, and notifyDataSetChanged refreshes
    // every row, since no finer change is reported.
    activity.adapter.sections = index;
    activity.adapter.notifyDataSetChanged();
  }

  /**
   * Contacts screen: starts the text input activity for one free-form text answer, delivered to
   * onActivityResult under requestCode. The answer comes back under android.intent.extra.TEXT.
   * inputActionType picks the input's action icon (0 send, 1 search).
   */
  public final void startTextInput(String label, int requestCode, boolean allowEmoji, boolean showConfirmation, int inputActionType) {
    ContactsActivity2 activity = (ContactsActivity2) a;
    android.app.RemoteInput input = new android.app.RemoteInput.Builder("android.intent.extra.TEXT")
        .setLabel(label)
        .setAllowFreeFormInput(true)
        .build();
    Intent intent = new Intent("android.support.wearable.input.action.REMOTE_INPUT");
    intent.putExtra("android.support.wearable.input.extra.REMOTE_INPUTS", new android.app.RemoteInput[] {input});
    intent.putExtra("android.support.wearable.input.extra.TITLE", label);
    // These two extras are negated. allowEmoji true sends DISALLOW_EMOJI false, and
    // showConfirmation true sends SKIP_CONFIRMATION_UI false.
    intent.putExtra("android.support.wearable.input.extra.DISALLOW_EMOJI", !allowEmoji);
    intent.putExtra("android.support.wearable.input.extra.SKIP_CONFIRMATION_UI", !showConfirmation);
    intent.putExtra("android.support.wearable.input.extra.INPUT_ACTION_TYPE", inputActionType);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Contacts screen: the list came back empty or failed to load; the list is hidden and the no
   * contacts text shown.
   */
  public final void showNoContacts() {
    ContactsActivity2 activity = (ContactsActivity2) a;
    activity.contentView.setVisibility(View.GONE);
    // The progress view is hidden as well, so of these three views only the error text stays
    // visible.
    activity.progressView.setVisibility(View.GONE);
    activity.errorText.setText(unnamed.R.string.contacts_no_contacts);
    activity.errorText.setVisibility(View.VISIBLE);
  }

  /** Contacts screen: asks for the text of the message to send (request code 2). */
  public final void askForMessageText() {
    ContactsActivity2 activity = (ContactsActivity2) a;
    // The prompt is sent with emoji allowed, confirmation shown and action type 0.
    startTextInput(activity.getString(unnamed.R.string.contacts_sms_prompt), 2, true, true, 0);
  }

  /** Contacts screen: closes the open contact's drawer. */
  public final void closeContact() {
    ContactMethodsDrawer drawer = ((ContactsActivity2) a).searchDelegate;
    if (drawer != null) {
      // Only the drawer's swipe layout is hidden. The drawer stays in searchDelegate, so
      // setContactMethodsHidden and this method still find it afterwards.
      drawer.swipeLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Notification collector (NotificationCollector): true when the notification is hidden in the
   * notifications-and-time-only mode: the flag is on, the device is a watch and the ticker text
   * names google play services (ignoring case). A null ticker never hides.
   */
  public final boolean isHiddenInTimeOnlyMode(android.service.notification.StatusBarNotification sbn) {
    NotificationCollector collector = (NotificationCollector) a;
    return com.google.android.clockwork.common.flags.CommonFeatureFlags.INSTANCE.get(collector.context)
            .isNotificationsAndTimeOnlyModeEnabled()
        && collector.context.getPackageManager().hasSystemFeature(
            android.content.pm.PackageManager.FEATURE_WATCH)
        && sbn.getNotification().tickerText != null
        && sbn.getNotification().tickerText.toString().toLowerCase(java.util.Locale.US)
            .contains("google play services");
  }

  /**
   * Notification collector: cancels the notification behind a dismissed stream item at the
   * platform, addressed by the item's package, tag, id and key. reason is 1 for a dismissal
   * pending removal and 2 for any other; it is only logged.
   */
  public final void cancelNotification(com.google.android.libraries.wear.wcs.contract.notification.StreamItem item, int reason) {
    NotificationCollector collector = (NotificationCollector) a;
    com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision id = item.getId();
    LogUtil.debug("NotifCollectorService", "handleCancelWithManager itemId=" + id + " reason=" + reason);
    // The cancel goes through the collector's notification service delegate, cast to
    // NotificationListenerService for the compat call.
    com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat.IMPL.cancelNotification(
        (android.service.notification.NotificationListenerService) collector.notificationService.delegate,
        id.packageName, id.tag, id.id, id.notifKey);
  }

  /**
   * Launcher list (DefaultLauncherCtrl): after the long-click animation, pins the item at position,
   * or unpins it when it is pinned there, stores the pinned order and refreshes the list.
   */
  public final void togglePinned(int position) {
    DefaultLauncherCtrl controller = (DefaultLauncherCtrl) a;
    unnamed.LauncherDataSet model = controller.recentsModel;
    unnamed.LauncherItem item = model.getItem(position);
    // Pinning is decided per position. An item that is pinned elsewhere but not at this position
    // is promoted rather than unpinned.
    if (model.isPinnedItem(item, position)) {
      model.unpinItem(item);
    } else {
      model.promoteItem(item);
    }
    // The highlight is cleared whichever branch ran. The adapter refresh is skipped when no
    // launcher view exists yet.
    controller.clearRecentsHighlight();
    if (controller.launcherView != null) {
      controller.launcherView.notifyAdapter();
    }
  }

  /** Launcher list (DefaultLauncherCtrl): an open or close transition was cut short. */
  public final void onTransitionCancelled() {
    DefaultLauncherCtrl.clearTransitionInProgress((DefaultLauncherCtrl) a);
  }

  /**
   * Launcher list: the close finished; the list layout is hidden (GONE, as a close without
   * animation leaves it), since the conceal animation itself leaves it shown.
   */
  public final void onCloseFinished() {
    DefaultLauncherCtrl controller = (DefaultLauncherCtrl) a;
    // The in-progress flag is cleared before the layout is hidden, the same first step a cancelled
    // transition takes.
    DefaultLauncherCtrl.clearTransitionInProgress(controller);
    if (controller.launcherView != null) {
      controller.launcherView.dismissLayout.setVisibility(View.GONE);
    }
  }
}
