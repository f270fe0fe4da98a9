/*
 * Builds and binds ongoing-chip views inside one parent group. The constructor fixes the chip
 * style, a tinted shape shared by the chips and a main-looper Handler. createViewHolder picks a
 * text or chronometer holder by view type, loads the chip app's resources and calls bindChip to
 * set the badge, text, tap handling and trailing action. bindChip checks for the main thread, so
 * both methods must run there. sendTap fires a PendingIntent and posts a follow-up task one second
 * later; sendAction fires an action's intent without one.
 */
package unnamed;

import javax.inject.Provider;
import com.google.android.clockwork.common.time.DefaultClock;

import android.animation.Animator;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearSwitchPreference;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipChronometer;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;

import java.util.List;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * The ongoing-chip list UI: makes and binds the chip views inside group, in the chip style held in
 * dependency. The other members the placeholder held are in CrossDevFeatureManager.
 */
public final class OngoingChipListUi {

    public final Object context;
    /**
     * A tinted ShapeDrawable built once from the chip style; this same object is passed to each
     * holder created.
     */
    public final Object host;
    /**
     * Handler on the main looper; sendTap posts its delayed task here.
     */
    public final Object runner;
    /**
     * The ChipStyle taken from the provider. It builds the shape and gives, through getResId, the
     * value passed to each holder for its view type.
     */
    public final Object dependency;
    public final Object group;
    public final Object helper;

    /**
     * Fires the action's PendingIntent. A cancelled intent is only logged, so the tap does nothing
     * further.
     */
    public static void sendAction(OngoingChipAction action) {
        try {
            action.pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            LogUtil.error("OngoingChipListUi", "invalid action tap ".concat(e.toString()));
        }
    }

    /**
     * Each view property is set on both branches, so rebinding a holder to a chip without an
     * intent or an action clears the listener, clickability and description left by the previous
     * chip.
     */
    public final void bindChip(OngoingChipViewHolder holder, OngoingChip chip) {
        ThreadUtils.checkOnMainThread();
        holder.badge.setImageDrawable(holder.resources.getDrawable(chip.iconResId, null));
        PendingIntent pendingIntent = chip.pendingIntent;
        if (pendingIntent != null) {
            holder.icon.setOnClickListener(new DispatchingClickListener(this, pendingIntent, 16));
            holder.icon.setClickable(true);
            // The accessibility label is the string for chip.priority, looked up in the chip app's
            // resources held by the holder.
            String label = holder.resources.getString(chip.priority);
            holder.icon.setAccessibilityDelegate(new CustomActionDelegate(label));
        } else {
            holder.icon.setOnClickListener(null);
            holder.icon.setClickable(false);
        }
        // A null chip text is shown as empty.
        holder.setChipText(Strings.nullToEmpty(chip.text));
        OngoingChipAction action = chip.action;
        if (action != null) {
            holder.trailingIcon.setImageDrawable(holder.resources.getDrawable(action.icon, null));
            holder.extraView.setOnClickListener(new ActionClickListener(action, 20));
            holder.extraView.setClickable(true);
            holder.extraView.setContentDescription(holder.resources.getString(action.label));
        } else {
            holder.trailingIcon.setImageDrawable(null);
            holder.extraView.setOnClickListener(null);
            holder.extraView.setContentDescription(null);
            holder.extraView.setClickable(false);
        }
    }

    public final OngoingChipViewHolder createViewHolder(OngoingChip chip, String packageName, int viewType) {
        Resources resources;
        try {
            // The ids in bindChip belong to the chip's package, so they are read from that app's
            // resources.
            resources = ((Context) this.context).getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // For an unknown package, falls back to this app's resources and logs the error, so a
            // holder is still built.
            resources = ((Context) this.context).getResources();
            LogUtil.errorWithThrowable("OngoingChipListUi", e, "Error finding resources for ".concat(packageName));
        }

        Object context;
        Object group;
        Object host;
        int par;
        OngoingChipViewHolder holder;
        int packageCountFor;
        // View types 2 and 3 show a chronometer chip, all others a plain text chip.
        switch (viewType) {
            case 2:
            case 3:
                context = this.context;
                group = this.group;
                packageCountFor = ((ChipStyle) this.dependency).getResId(viewType);
                host = this.host;
                par = 1;
                break;
            default:
                context = this.context;
                group = this.group;
                packageCountFor = ((ChipStyle) this.dependency).getResId(viewType);
                host = this.host;
                par = 0;
                break;
        }
        // par records the choice: viewType 3 sets par = 1 and builds a ChronometerChip, while
        // viewType 0 or 5 sets par = 0 and builds a TextChip.
        switch (par) {
            case 0:
                holder = new TextChip((Context) context, (ViewGroup) group, (ShapeDrawable) host,
                        resources, packageCountFor);
                break;
            default:
                // Chronometer holders also take the DefaultClock for this context and the chip's
                // chronometer. checkNotNull throws NullPointerException when a chip with a
                // chronometer view type has none.
                ElapsedTimes clock = (ElapsedTimes) DefaultClock.INSTANCE.get((Context) this.context);
                OngoingChipChronometer chronometer = chip.chronometer;
                Preconditions.checkNotNull(chronometer);
                holder = new ChronometerChip((Context) context, (ViewGroup) group, packageCountFor,
                        (ShapeDrawable) host, resources, clock, chronometer);
        }
        // Binding here returns a holder ready to show, and it also applies the main-thread check.
        bindChip(holder, chip);
        return holder;
    }

    /**
     * Sends the intent first. The delayed task is posted to runner 1000 ms later only when send
     * succeeds; a cancelled intent is only logged.
     */
    public final void sendTap(PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
            ((Handler) this.runner).postDelayed(new DelayedRunnable(this, 5), 1000L);
        } catch (PendingIntent.CanceledException e) {
            LogUtil.error("OngoingChipListUi", "invalid tap ".concat(e.toString()));
        }
    }

    /**
     * i is the tint applied to the shared chip shape. getStyle() is read once here, and the shape
     * is built from that style.
     */
    public OngoingChipListUi(Context context, ChipStyleProvider chipStyleProvider, ViewGroup viewGroup, WearableHelper wearableHelper, int i) {
        // Bound to the main looper whichever thread builds this object.
        runner = new Handler(Looper.getMainLooper());
        Context context2 = context;
        this.context = context2;
        this.dependency = chipStyleProvider.getStyle();
        this.group = viewGroup;
        this.helper = wearableHelper;
        this.host = ((ChipStyle) this.dependency).createShape(context2);
        ((ShapeDrawable) this.host).setTint(i);
    }
}
