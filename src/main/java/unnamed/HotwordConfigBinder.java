package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.wear.ambient.MultiTargetHolder;
import androidx.wear.tiles.TileUpdateRequestData;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.hotword.HotwordConfigService;
import com.google.android.clockwork.home.reminders.DisableRemindersMicroappService;
import com.google.android.clockwork.home.smartreply.SmartReplyService;
import com.google.android.clockwork.sysui.common.prototiles.ProtoTilesUpdateRequesterService;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub shared by several services; {@code kind} selects which interface is served.
 */
public final class HotwordConfigBinder extends BaseStub implements IInterface {
    /**
     * Selects the branch in dispatchTransaction. It must match the delegate's type, because every
     * branch casts delegate without checking and a mismatch throws ClassCastException.
     */
    private final int kind;
    public final Object delegate;

    public HotwordConfigBinder(ReplyHandle replyHandle, int selector) {
        super("com.google.android.wearable.libraries.reminders.IArchiveReminderCallbackService");
        this.kind = selector;
        this.delegate = replyHandle;
    }

    /**
     * The byte array only tells this overload apart from the two-argument one and is never read.
     */
    public HotwordConfigBinder(ReplyHandle replyHandle, int selector, byte[] unusedArg) {
        super("com.google.android.wearable.libraries.reminders.ISnoozeReminderCallbackService");
        this.kind = selector;
        this.delegate = replyHandle;
    }

    public HotwordConfigBinder(SmartReplyService service, int selector) {
        super("com.google.android.wearable.libraries.smartreply.ISmartReplyService");
        this.kind = selector;
        this.delegate = service;
    }

    public HotwordConfigBinder(HotwordConfigService service, int selector) {
        super("com.google.android.wearable.libraries.hotword.IHotwordConfigService");
        this.kind = selector;
        this.delegate = service;
    }

    public HotwordConfigBinder(ProtoTilesUpdateRequesterService service, int selector) {
        super("androidx.wear.tiles.TileUpdateRequesterService");
        this.kind = selector;
        this.delegate = service;
    }

    public HotwordConfigBinder(DisableRemindersMicroappService service, int selector) {
        super("com.google.android.wearable.libraries.reminders.IDisableRemindersMicroappService");
        this.kind = selector;
        this.delegate = service;
    }

    public HotwordConfigBinder(TileWrapper tileWrapper, int selector) {
        super("com.google.android.gms.auth.account.data.IGetTokenWithDetailsCallback");
        this.kind = selector;
        this.delegate = tileWrapper;
    }

    /**
     * The byte array only tells this overload apart from the two-argument one and is never read.
     */
    public HotwordConfigBinder(TileWrapper tileWrapper, int selector, byte[] unusedArg) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
        this.kind = selector;
        this.delegate = tileWrapper;
    }

    /**
     * Returns false for any code the selected kind does not define. A true result means the
     * transaction was taken, even on paths that write nothing to reply.
     */
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (this.kind) {
            case 0: {
                if (code == 2) {
                    // Status is read before Bundle; the sender must write them in the same order.
                    Status status = (Status) com.google.android.aidl.Codecs.createParcelable(data, Status.CREATOR);
                    Bundle bundle = (Bundle) com.google.android.aidl.Codecs.createParcelable(data, Bundle.CREATOR);
                    data.enforceNoDataAvail();
                    // A false result means the task already had a result, so this late delivery is
                    // only logged and dropped.
                    if (!WearUtils2.setResultOrErrorBool(status, bundle, (TileWrapper) this.delegate)) {
                        GcmLogHolder.logger.log("The task is already complete.");
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                switch (code) {
                    // Reads nothing from data and always answers with the fixed int 1.
                    case 1:
                        reply.writeNoException();
                        reply.writeInt(1);
                        return true;
                    case 2:
                        ComponentName componentName = (ComponentName) com.google.android.aidl.Codecs.createParcelable(data, ComponentName.CREATOR);
                        TileUpdateRequestData requestData = (TileUpdateRequestData) com.google.android.aidl.Codecs.createParcelable(data, TileUpdateRequestData.CREATOR);
                        data.enforceNoDataAvail();
                        PackageManager pm = ((ProtoTilesUpdateRequesterService) ((HotwordConfigBinder) this).delegate).appContext.getPackageManager();
                        int packageUid;
                        try {
                            packageUid = pm.getPackageUid(componentName.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            // An unknown package ends the call as handled, with no reply written
                            // and no exception sent to the caller.
                            LogUtil.warnWithThrowable("ProtoTilesUpdateRequesterService", e, "Package not found for tile ".concat(String.valueOf(String.valueOf(componentName))));
                            return true;
                        }
                        // Only the package that owns the tile's component may request its update;
                        // other callers are logged and ignored without an error.
                        if (packageUid == Binder.getCallingUid()) {
                            // Only payload version 1 is understood; any other version is logged
                            // and dropped.
                            if (requestData.getVersion() == TileUpdateRequestData.VERSION_PROTOBUF) {
                                LogUtil.debugFormat("ProtoTilesUpdateRequesterService", "Updating tile %s", componentName);
                                ((ProtoTilesUpdateRequesterService) ((HotwordConfigBinder) this).delegate).mainHandler.post(new SwitchRunnable(this, componentName, 16));
                                return true;
                            }
                            LogUtil.error("ProtoTilesUpdateRequesterService", "Unknown payload version for TileUpdateRequestData");
                            return true;
                        }
                        LogUtil.warn("ProtoTilesUpdateRequesterService", TimerEvent.wrapObject(componentName, "Tile request for tile ", " sent by non-owning package"));
                        return true;
                    default:
                        return false;
                }
            }
            case 3: {
                if (code == 1) {
                    Status status2 = (Status) com.google.android.aidl.Codecs.createParcelable(data, Status.CREATOR);
                    Location location = (Location) com.google.android.aidl.Codecs.createParcelable(data, Location.CREATOR);
                    data.enforceNoDataAvail();
                    WearUtils2.setResultOrError(status2, location, (TileWrapper) ((HotwordConfigBinder) this).delegate);
                    return true;
                }
                return false;
            }
            case 4: {
                switch (code) {
                    case 1:
                        boolean enabled = com.google.android.aidl.Codecs.createBoolean(data);
                        data.enforceNoDataAvail();
                        Object service = ((HotwordConfigBinder) this).delegate;
                        int callingUid2 = Binder.getCallingUid();
                        ((HotwordConfigService) service).dispatchHotwordEvent(callingUid2);
                        ((HotwordConfigService) ((HotwordConfigBinder) this).delegate).hotwordHelper.setEnabled(enabled);
                        reply.writeNoException();
                        return true;
                    case 2:
                        Object target = ((HotwordConfigBinder) this).delegate;
                        int callingUid3 = Binder.getCallingUid();
                        ((HotwordConfigService) target).dispatchHotwordEvent(callingUid3);
                        boolean isEnabled = ((HotwordConfigService) ((HotwordConfigBinder) this).delegate).hotwordHelper.isEnabled();
                        reply.writeNoException();
                        int i = ParcelWriter.version;
                        // The boolean travels as an int, 1 for true and 0 for false.
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    default:
                        return false;
                }
            }
            case 5: {
                switch (code) {
                    // Kinds 5 and 7 handle both codes the same way: code 1 delivers an empty
                    // result and code 2 delivers the int read from data as an error.
                    case 1:
                        ((ReplyHandle) ((HotwordConfigBinder) this).delegate).deliverEmpty();
                        reply.writeNoException();
                        return true;
                    case 2:
                        int readInt = data.readInt();
                        data.enforceNoDataAvail();
                        ((ReplyHandle) ((HotwordConfigBinder) this).delegate).deliverError(readInt);
                        reply.writeNoException();
                        return true;
                    default:
                        return false;
                }
            }
            case 6: {
                if (code == 1) {
                    DisableRemindersController apiKey = ((DisableRemindersMicroappService) ((HotwordConfigBinder) this).delegate).ambientController;
                    int callingUid4 = Binder.getCallingUid();
                    ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP);
                    DependencyBundle dependencyBundle = (DependencyBundle) apiKey.dependencies;
                    DisableRemindersMicroappService service = (DisableRemindersMicroappService) dependencyBundle.first;
                    SignatureChecker signatureChecker = (SignatureChecker) dependencyBundle.second;
                    service.getPackageManager();
                    SignatureCheckResult signatureCheckResult = signatureChecker.checkUid(callingUid4);
                    signatureCheckResult.evaluate();
                    // Reported to the caller: true once the microapp is disabled or absent.
                    boolean success = false;
                    check: {
                        // A caller that is not Google-signed gets false, and nothing on the device
                        // changes.
                        if (!signatureCheckResult.googleSigned) {
                            LogUtil.debugLoggableFormat("DisableRemindersCntrllr", "Uid is not google signed: %d", callingUid4);
                            ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_SIGNATURE_CHECK);
                        } else {
                            try {
                                MultiTargetHolder ambientModeSupport$AmbientController = (MultiTargetHolder) apiKey.controller;
                                // When R() returns false, the call reports success without
                                // touching the package.
                                if (!ambientModeSupport$AmbientController.R()) {
                                    LogUtil.debugLoggable("DisableRemindersCntrllr", "Reminders microapp already disabled");
                                    ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_ALREADY_DISABLED);
                                    success = true;
                                    break check;
                                }
                            } catch (PackageManager.NameNotFoundException e4) {
                                LogUtil.debugLoggable("DisableRemindersCntrllr", "Reminders microapp not installed.");
                                ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_NOT_INSTALLED);
                                success = true;
                                break check;
                            }
                            try {
                                ((DisableRemindersMicroappService) ((MultiTargetHolder) apiKey.controller).a).getPackageManager().setApplicationEnabledSetting("com.google.android.wearable.reminders", 2, 0);
                            } catch (SecurityException e3) {
                                LogUtil.warnWithThrowable("DisableRemindersCntrllr", e3, "Cannot disable reminders microapp.");
                                ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_BAD_PERMISSIONS);
                                break check;
                            }
                            try {
                                MultiTargetHolder ambientModeSupport$AmbientController2 = (MultiTargetHolder) apiKey.controller;
                                // R() is checked again after the change; if it still returns true,
                                // the result is false and the failure is logged as unknown.
                                if (ambientModeSupport$AmbientController2.R()) {
                                    ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_UNKNOWN);
                                } else {
                                    success = true;
                                }
                            } catch (PackageManager.NameNotFoundException e2) {
                                LogUtil.debugLoggable("DisableRemindersCntrllr", "Reminders microapp no longer available.");
                                success = true;
                            }
                        }
                    }
                    reply.writeNoException();
                    int i2 = ParcelWriter.version;
                    reply.writeInt(success ? 1 : 0);
                    return true;
                }
                return false;
            }
            case 7: {
                switch (code) {
                    case 1:
                        ((ReplyHandle) ((HotwordConfigBinder) this).delegate).deliverEmpty();
                        reply.writeNoException();
                        return true;
                    case 2:
                        int readInt2 = data.readInt();
                        data.enforceNoDataAvail();
                        ((ReplyHandle) ((HotwordConfigBinder) this).delegate).deliverError(readInt2);
                        reply.writeNoException();
                        return true;
                    default:
                        return false;
                }
            }
            default: {
                if (code == 1) {
                    int i3 = ParcelWriter.version;
                    // A leading int of 0 means no text, and text stays null; otherwise the
                    // CharSequence follows.
                    CharSequence text = data.readInt() == 0 ? null : TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                    IBinder strongBinder2 = data.readStrongBinder();
                    IInterface queryLocalInterface2 = strongBinder2 == null ? null : strongBinder2.queryLocalInterface("com.google.android.wearable.libraries.smartreply.ISmartReplyCallback");
                    SmartReplyCallbackProxy proxy2 = queryLocalInterface2 instanceof SmartReplyCallbackProxy ? (SmartReplyCallbackProxy) queryLocalInterface2 : strongBinder2 != null ? new SmartReplyCallbackProxy(strongBinder2) : null;
                    data.enforceNoDataAvail();
                    SignatureChecker.getInstance((Context) ((HotwordConfigBinder) this).delegate).enforceUid(Binder.getCallingUid());
                    SmartReplyPredictor smartReplyPredictor = ((SmartReplyService) ((HotwordConfigBinder) this).delegate).replyHandler;
                    // The prediction runs on the predictor's executor, so the binder call returns
                    // before any result exists; the result reaches proxy2 through the listener.
                    ResultFuture submit = smartReplyPredictor.executor.submit(new NamedTask("NLClassifierPredictor#getPredictions", new DrawableLoader2(smartReplyPredictor, text, 2)));
                    submit.addListener(new SmartReplyCallback2(submit, proxy2), MoreExecutors.directExecutor());
                    reply.writeNoException();
                    return true;
                }
                return false;
            }
        }
    }
}
