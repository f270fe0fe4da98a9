package unnamed;

import androidx.wear.watchface.ContentDescriptionLabel;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableImageView;
import com.google.android.clockwork.home.view.ambient.UnreadDotDrawable;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Preconditions;

public final class WatchFaceOverlayUi implements StateDumpable {
    public final UnreadDotDrawable unreadDotDrawable;
    public final UnreadDotDrawable ambientUnreadDotDrawable;
    private final Shim metrics;
    public final StatusBarAdapter layout;
    public final Context context;
    public final ElapsedTimes watchFaceSource;
    public TextClock clock;
    public String extraDescription;
    public int interruptionFilter;
    public int unreadCount;
    public boolean firstUnread;
    public float batteryPercentage;
    public boolean plugged;
    public boolean gpsActive;
    public boolean airplaneMode;
    public boolean hasInternet;
    public boolean cellularActive;
    public boolean keyguardLocked;
    public boolean nightMode;
    public boolean batteryLow;
    public boolean showUnreadCount;
    public boolean visible;
    public ImageView unreadDot;
    public ViewGroup overlayContainer;
    public ViewGroup rootView;
    public AmbientableImageView ambientIcon;
    public final ModeLayout tapRouter;
    public boolean visibleAllowed;
    public int lastSelectedIndex;
    private final int indicatorMode;
    private final WatchFacePickerBackend watchFaceFetcher;
    public final List accessibilityViews;
    private final ExecutorProvider executors;
    public final TileWrapper unreadWatchFaces;
    public boolean unreadDotAllowed;
    public final SharedPreferences preferences;
    private final WatchFaceCallbacks windowHelper;
    private final CardController2 settings;
    private boolean ambientOverlayShown;
    private boolean ambientMode;
    private boolean pendingUpdate;

    public WatchFaceOverlayUi(Activity activity, CardController2 cardController2, ElapsedTimes watchFaceSource, String str, WatchFacePickerBackend watchFaceFetcher, WatchFaceCallbacks watchFaceCallbacks, StatusBarAdapter statusBarAdapter, ModeLayout modeLayout, ExecutorProvider watchFacePickerThreadPool, SharedPreferences preferences, int i, Shim shim) {
        this.unreadDotDrawable = new UnreadDotDrawable(false);
        this.ambientUnreadDotDrawable = new UnreadDotDrawable(true);
        this.visible = true;
        this.lastSelectedIndex = -1;
        this.accessibilityViews = new ArrayList(4);
        this.pendingUpdate = false;
        this.context = activity;
        this.settings = cardController2;
        this.watchFaceSource = watchFaceSource;
        this.unreadWatchFaces = new TileWrapper(str);
        this.preferences = preferences;
        this.watchFaceFetcher = watchFaceFetcher;
        this.windowHelper = watchFaceCallbacks;
        this.layout = statusBarAdapter;
        this.tapRouter = modeLayout;
        this.executors = watchFacePickerThreadPool;
        this.indicatorMode = i;
        this.metrics = shim;
    }

    private final void addAccessibilityLabel(int i, int i2, int i3, int i4, ContentDescriptionLabel accessibilityLabel, PendingIntent pendingIntent, boolean z) {
        LogUtil.debugLoggableFormat("WatchFaceOverlayUi", "Adding accessibility label overlay at %d, %d", Integer.valueOf(i), Integer.valueOf(i2));
        WearLayoutParams wearLayoutParams = new WearLayoutParams(i3, i4);
        wearLayoutParams.horizontalWeight = i;
        wearLayoutParams.verticalWeight = i2;
        LogUtil.debugLoggableFormat("WatchFaceOverlayUi", "Adding accessibility label overlay with params %s", wearLayoutParams);
        this.rootView.setImportantForAccessibility(2);
        View view = new View(this.context);
        view.setLayoutParams(wearLayoutParams);
        view.setImportantForAccessibility(1);
        view.setAccessibilityDelegate(new AccessibilityLabelDelegate(this, accessibilityLabel, z));
        if (pendingIntent != null) {
            view.setClickable(true);
            view.setOnClickListener(new OverlayTapListener(this, pendingIntent, 6));
        }
        this.accessibilityViews.add(view);
        this.overlayContainer.addView(view, wearLayoutParams);
    }

    public final CharSequence getAccessibilityDescription() {
        StringBuilder sb = new StringBuilder();
        Resources resources = this.context.getResources();
        if (this.ambientIcon.getVisibility() == 0) {
            int i = this.unreadCount;
            sb.append(resources.getQuantityString(R.plurals.wf_unread_count_tts, i, new Object[]{Integer.valueOf(i)}));
        }
        StatusBarAdapter statusBarAdapter = this.layout;
        List arrayList = new ArrayList();
        View[] iconViews = statusBarAdapter.selectIconViews();
        for (int i2 = 0; i2 < 9; i2++) {
            View view = iconViews[i2];
            if (view.getVisibility() == 0) {
                CharSequence contentDescription = view.getContentDescription();
                if (!TextUtils.isEmpty(contentDescription)) {
                    arrayList.add(contentDescription);
                }
            }
        }
        for (CharSequence charSequence : (List<CharSequence>) arrayList) {
            if (!TextUtils.isEmpty(charSequence)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(charSequence);
            }
        }
        if (!TextUtils.isEmpty(this.extraDescription)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(this.extraDescription);
        }
        return sb.toString();
    }

    public final void enterAmbient() {
        boolean z;
        this.ambientMode = true;
        if (!this.settings.isReady()) {
            z = this.windowHelper.isLowBitMode();
        } else {
            z = true;
        }
        this.ambientOverlayShown = z;
        TextClock textClock = this.clock;
        if (textClock != null && z) {
            textClock.getPaint().setAntiAlias(false);
            Preconditions.checkNotNull(this.clock);
            this.clock.invalidate();
        }
        this.layout.setLayoutTransition((LayoutTransition) null);
        boolean z2 = this.ambientOverlayShown;
        for (AmbientableImageView ambientChanged : this.layout.allIcons) {
            ambientChanged.onAmbientModeChanged(z2);
        }
        if (this.layout.background != null && z2) {
            StatusBarAdapter statusBarAdapter = this.layout;
            statusBarAdapter.backgroundBlocked = true;
            statusBarAdapter.container.setBackground((Drawable) null);
        }
        this.ambientIcon.onAmbientModeChanged(this.ambientOverlayShown);
        refreshIfNotPending();
    }

    public final void exitAmbient() {
        this.ambientMode = false;
        this.windowHelper.attachView((View) null);
        this.layout.setLayoutTransition(new LayoutTransition());
        this.layout.requestLayout();
        if (this.settings.isReady()) {
            TextClock textClock = this.clock;
            if (textClock != null) {
                textClock.getPaint().setAntiAlias(true);
                Preconditions.checkNotNull(this.clock);
                this.clock.invalidate();
            }
        }
        for (AmbientableImageView onAmbientExit : this.layout.allIcons) {
            onAmbientExit.onAmbientExit();
        }
        Drawable drawable = this.layout.background;
        if (drawable != null) {
            StatusBarAdapter statusBarAdapter = this.layout;
            statusBarAdapter.backgroundBlocked = false;
            statusBarAdapter.container.setBackground(drawable);
        }
        this.ambientIcon.onAmbientExit();
    }

    public final void updateLabels(ContentDescriptionLabel[] accessibilityLabelArr) {
        for (View removeView : (List<View>) this.accessibilityViews) {
            this.overlayContainer.removeView(removeView);
        }
        this.accessibilityViews.clear();
        this.rootView.setImportantForAccessibility(1);
        if (accessibilityLabelArr != null && accessibilityLabelArr.length > 0) {
            ContentDescriptionLabel accessibilityLabel = accessibilityLabelArr[0];
            if (accessibilityLabel != null) {
                // Labels without bounds are laid out in an even grid over the container.
                if (accessibilityLabel.bounds.width() == 0) {
                    int width = this.overlayContainer.getWidth();
                    int height = this.overlayContainer.getHeight();
                    int min = Math.min(9, accessibilityLabelArr.length);
                    int ceil = (int) Math.ceil(Math.sqrt((double) min));
                    int ceil2 = (int) Math.ceil((double) (((float) min) / ((float) ceil)));
                    float f = (float) width;
                    float f2 = (float) height;
                    int i = 0;
                    int i2 = 0;
                    for (int i3 = 0; i3 < min; i3++) {
                        ContentDescriptionLabel accessibilityLabel2 = accessibilityLabelArr[i3];
                        if (accessibilityLabel2 != null) {
                            int i4 = (int) (f / ((float) ceil2));
                            int i5 = (int) (f2 / ((float) ceil));
                            if (i3 > 0) {
                                if (i3 % ceil2 == 0) {
                                    i2 += i5;
                                    i = 0;
                                } else {
                                    i += i4;
                                }
                            }
                            addAccessibilityLabel(i, i2, i4, i5, accessibilityLabel2, accessibilityLabel2.tapAction, i3 == 0);
                        }
                    }
                    return;
                }
            }
            int length = accessibilityLabelArr.length;
            for (int i6 = 0; i6 < length; i6++) {
                ContentDescriptionLabel accessibilityLabel3 = accessibilityLabelArr[i6];
                if (accessibilityLabel3 != null) {
                    addAccessibilityLabel(accessibilityLabel3.bounds.left, accessibilityLabel3.bounds.top, accessibilityLabel3.bounds.width(), accessibilityLabel3.bounds.height(), accessibilityLabel3, accessibilityLabel3.tapAction, i6 == 0);
                }
            }
        }
    }

    public final void refreshViews() {
        boolean z;
        int countVisibleIcons = this.layout.countVisibleIcons();
        if (this.plugged) {
            StatusBarAdapter statusBarAdapter = this.layout;
            int round = Math.round(this.batteryPercentage * 100.0f);
            statusBarAdapter.chargingIcon.setImageLevel(round);
            statusBarAdapter.ambientDelegate.setInt(R.id.charging_icon, "setImageLevel", round);
            this.layout.setChargingVisible(true);
        } else {
            this.layout.setChargingVisible(false);
        }
        this.layout.setIconVisible(this.batteryLow, this.layout.powerSaveModeIcon, R.id.status_bar_power_save);
        this.layout.setIconVisible(this.airplaneMode, this.layout.flightModeIcon, R.id.status_bar_flight);
        this.layout.setIconVisible(!this.hasInternet && !this.airplaneMode, this.layout.noPhoneConnectionIcon, R.id.no_phone_connection);
        updateInterruptionIcon();
        this.layout.setIconVisible(this.gpsActive, this.layout.gpsIcon, R.id.status_bar_gps);
        this.layout.setIconVisible(this.keyguardLocked, this.layout.keyguardLockedIcon, R.id.status_bar_keyguard_locked);
        this.layout.setIconVisible(this.nightMode, this.layout.theaterModeIcon, R.id.status_bar_theater_mode);
        this.layout.setIconVisible(this.cellularActive, this.layout.cellularActiveIcon, R.id.status_bar_cellular_active);
        // At most three status icons stay visible.
        View[] iconViews = this.layout.selectIconViews();
        int i = 0;
        for (int i2 = 0; i2 < 9; i2++) {
            View view = iconViews[i2];
            int i3 = 0;
            if (view.getVisibility() == 0) {
                i3 = 1;
            }
            i += i3;
            if (i > 3) {
                view.setVisibility(8);
                this.layout.ambientDelegate.setViewVisibility(view.getId(), 8);
            }
        }
        if (this.layout.countVisibleIcons() != countVisibleIcons) {
            z = true;
        } else {
            z = false;
        }
        this.pendingUpdate = z;
        if (z) {
            this.layout.requestLayout();
        } else {
            applyOverlay();
        }
        this.layout.refreshIfShown();
    }

    public final void updateInterruptionIcon() {
        int i = this.interruptionFilter;
        if (i != 2 && i != 4) {
            if (i != 3) {
                this.layout.setInterruptionFilterVisible(false);
                return;
            }
            i = 3;
        }
        if (this.indicatorMode != 0) {
            Integer valueOf;
            if (this.indicatorMode == 2) {
                valueOf = Integer.valueOf(R.drawable.ic_log_only_filter);
                this.layout.setInterruptionFilterDrawable(this.context.getDrawable(R.drawable.ic_log_only_notification_indicator));
            } else {
                valueOf = (i != 2 && i != 4) ? Integer.valueOf(2131231287) : Integer.valueOf(2131231284);
                this.layout.setInterruptionFilterDrawable(this.context.getDrawable(2131231475));
            }
            StatusBarAdapter statusBarAdapter = this.layout;
            int intValue = valueOf.intValue();
            statusBarAdapter.interruptionFilterIcon.setImageResource(intValue);
            statusBarAdapter.ambientDelegate.setInt(R.id.interruption_filter_icon, "setImageResource", intValue);
            this.layout.setInterruptionFilterVisible(true);
            return;
        }
        this.layout.setInterruptionFilterVisible(false);
    }

    public final void loadCurrentWatchFace() {
        CallbackFuture currentWatchFace = this.watchFaceFetcher.getCurrentWatchFace();
        currentWatchFace.addCallback(new UnreadDotUpdateCallback(this, currentWatchFace), this.executors.getUiExecutor());
    }

    public final void launchTapAction(PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            LogUtil.errorWithThrowable("WatchFaceOverlayUi", e, "Failed to launch tapAction");
        }
        this.metrics.registerObserver(WearEvent.COMPLICATION_A11Y_LABELS_TAPPED);
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.println("WatchFaceOverlayUi");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("mShowUnreadCountIndicator", this.showUnreadCount);
        indentingPrinter.printKeyValue("mUnreadCount", this.unreadCount);
        indentingPrinter.printKeyValue("mIsFirstUnread", this.firstUnread);
        indentingPrinter.printKeyValue("mInterruptionFilter", this.interruptionFilter);
        indentingPrinter.printKeyValue("mBatteryPercentage", this.batteryPercentage);
        indentingPrinter.printKeyValue("mPlugged", this.plugged);
        indentingPrinter.printKeyValue("mGpsActive", this.gpsActive);
        indentingPrinter.printKeyValue("mAirplaneMode", this.airplaneMode);
        indentingPrinter.printKeyValue("mHasInternetConnection", this.hasInternet);
        indentingPrinter.printKeyValue("mCellularActive", this.cellularActive);
        indentingPrinter.printKeyValue("mKeyguardLocked", this.keyguardLocked);
        indentingPrinter.newline();
        this.layout.dumpState(indentingPrinter, z);
        indentingPrinter.decreaseIndent();
    }

    public final void setVisible(boolean z) {
        this.visible = z;
        loadCurrentWatchFace();
    }

    public final void setOverlayVisible(boolean z) {
        View view = this.rootView;
        int i = 8;
        if (z) {
            i = 0;
        }
        view.setVisibility(i);
    }

    public final void refreshIfNotPending() {
        if (!this.pendingUpdate) {
            applyOverlay();
        }
    }

    public final void applyOverlay() {
        if (this.ambientMode && this.ambientOverlayShown) {
            this.windowHelper.attachView(this.rootView);
        }
        this.pendingUpdate = false;
    }

    public final void updateUnreadDot() {
        boolean hidden;
        if (this.showUnreadCount && this.unreadCount != 0) {
            hidden = this.unreadCount == 1 && this.firstUnread;
        } else {
            hidden = true;
        }
        this.unreadDot.setVisibility(hidden ? 8 : 0);
        this.unreadDot.setImageLevel(this.unreadCount);
    }

    static {
        Color.argb(50, 0, 255, 0);
    }
}
