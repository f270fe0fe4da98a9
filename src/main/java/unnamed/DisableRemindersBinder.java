/*
 * Handles binder transaction code 1 by trying to disable the reminders microapp package for the
 * calling app, and writes a boolean result into the reply. The caller's uid is first checked with
 * a Google signature verifier. The package's enabled flag is then read, the package is disabled
 * through the package manager, and the flag is read again to confirm. The failures, and the
 * already-disabled and not-installed cases, each report their own WearEventCode through the logger
 * provider held by the service's controller. Any other code returns false without touching the
 * reply.
 */
package unnamed;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.SignatureCheckResult;

import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.reminders.DisableRemindersMicroappService;

/**
 * The disable-reminders microapp service's binder (split from HotwordConfigBinder, whose kind 6
 * it was): code 1 disables the reminders microapp for a Google-signed caller.
 */
public final class DisableRemindersBinder extends BaseStub implements IInterface {
    public final DisableRemindersMicroappService delegate;

    /**
     * The service supplies, through its ambientController, the package helper, the dependencies
     * and the logger provider that the transaction uses.
     */
    public DisableRemindersBinder(DisableRemindersMicroappService service) {
        // The descriptor string names the AIDL interface that this stub serves.
        super("com.google.android.wearable.libraries.reminders.IDisableRemindersMicroappService");
        this.delegate = service;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            DisableRemindersController apiKey = this.delegate.ambientController;
            // Taken while the transaction is being handled, when Binder.getCallingUid names the
            // remote caller rather than this process.
            int callingUid4 = Binder.getCallingUid();
            ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP);
            // The dependencies object is cast to DisableRemindersDependencies: its first field
            // holds the service and its second holds the signature verifier.
            DisableRemindersDependencies dependencyBundle = (DisableRemindersDependencies) apiKey.dependencies;
            DisableRemindersMicroappService service = (DisableRemindersMicroappService) dependencyBundle.first;
            GoogleSignatureVerifier signatureChecker = (GoogleSignatureVerifier) dependencyBundle.second;
            service.getPackageManager();
            // The googleSigned field of this result is read below, after evaluate() has run on it.
            SignatureCheckResult signatureCheckResult = signatureChecker.checkUid(callingUid4);
            signatureCheckResult.evaluate();
            // Reported to the caller: true once the microapp is disabled or absent.
            boolean success = false;
            // Each break check jumps straight to writing the reply, with success as it stands at
            // that point.
            check: {
                // A caller that is not Google-signed gets false, and nothing on the device
                // changes.
                if (!signatureCheckResult.googleSigned) {
                    LogUtil.debugLoggableFormat("DisableRemindersCntrllr", "Uid is not google signed: %d", callingUid4);
                    ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_SIGNATURE_CHECK);
                } else {
                    try {
                        MultiTargetHolder ambientModeSupport$AmbientController = (MultiTargetHolder) apiKey.controller;
                        // When the microapp is already disabled, the call reports success without
                        // touching the package.
                        if (!isRemindersMicroappEnabled(ambientModeSupport$AmbientController)) {
                            LogUtil.debugLoggable("DisableRemindersCntrllr", "Reminders microapp already disabled");
                            ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_ALREADY_DISABLED);
                            success = true;
                            break check;
                        }
                    } catch (PackageManager.NameNotFoundException e4) {
                        // A package that is not installed also counts as success, so the caller
                        // gets the same answer as for a completed disable.
                        LogUtil.debugLoggable("DisableRemindersCntrllr", "Reminders microapp not installed.");
                        ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_NOT_INSTALLED);
                        success = true;
                        break check;
                    }
                    // Sets the package to enabled state 2, the platform's disabled state, with
                    // flags 0.
                    try {
                        ((DisableRemindersMicroappService) ((MultiTargetHolder) apiKey.controller).a).getPackageManager().setApplicationEnabledSetting("com.google.android.wearable.reminders", 2, 0);
                    } catch (SecurityException e3) {
                        // When the change is not permitted, success stays false and the recheck
                        // below is skipped.
                        LogUtil.warnWithThrowable("DisableRemindersCntrllr", e3, "Cannot disable reminders microapp.");
                        ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_BAD_PERMISSIONS);
                        break check;
                    }
                    try {
                        MultiTargetHolder ambientModeSupport$AmbientController2 = (MultiTargetHolder) apiKey.controller;
                        // The enabled state is checked again after the change; if it still returns true,
                        // the result is false and the failure is logged as unknown.
                        if (isRemindersMicroappEnabled(ambientModeSupport$AmbientController2)) {
                            ((SyncManager) ((Provider2) apiKey.loggerProvider).get()).unregister(WearEventCode.WEAR_REMINDERS_DISABLE_MICROAPP_FAIL_UNKNOWN);
                        } else {
                            success = true;
                        }
                    } catch (PackageManager.NameNotFoundException e2) {
                        // If the package disappeared between the disable and the recheck, the
                        // result is still success, and no extra event is logged.
                        LogUtil.debugLoggable("DisableRemindersCntrllr", "Reminders microapp no longer available.");
                        success = true;
                    }
                }
            }
            reply.writeNoException();
            // The caller reads an exception header and then the outcome as an int: 1 for success
            // and 0 otherwise.
            reply.writeInt(success ? 1 : 0);
            return true;
        }
        // Other codes are left unhandled and return false, with nothing written to the reply.
        return false;
    }

    /** Whether the reminders microapp is enabled; NameNotFoundException when it is not installed. */
    private static boolean isRemindersMicroappEnabled(MultiTargetHolder controller) throws PackageManager.NameNotFoundException {
        // Flags 0 request the basic ApplicationInfo. A missing package throws
        // NameNotFoundException, which the transaction above treats as success.
        return ((DisableRemindersMicroappService) controller.a).getPackageManager().getApplicationInfo("com.google.android.wearable.reminders", 0).enabled;
    }
}
