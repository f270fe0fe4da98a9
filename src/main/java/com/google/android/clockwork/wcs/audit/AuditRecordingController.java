/*
 * Produces audit-recording protos for consent and account events and starts their upload. The
 * public recordAuditRecord overloads fill in defaults and call the private one. That method starts
 * an AuditRecordingController$1 task, which calls createEntity twice to get the actor and target
 * identifiers. createEntity combines the device's android_id in hex with, when an account is
 * given, a GAIA ID taken from a per-account cache or looked up and then cached.
 * createConsentChangeDetails returns an unbuilt consent builder that the task builds later.
 * shouldRecordAuditRecords reads the feature flag on each call.
 */
package com.google.android.clockwork.wcs.audit;

import com.google.android.clockwork.common.accounts.GaiaIdProvider;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtilLight;
import com.google.android.gsf.Gservices;
import com.google.internal.api.auditrecording.external.Entity;
import com.google.internal.api.auditrecording.external.Entity$Builder;
import com.google.internal.api.auditrecording.external.Entity$Identifiers;
import com.google.internal.api.auditrecording.external.Entity$Identifiers$AndroidDevice;
import com.google.internal.api.auditrecording.external.Entity$Identifiers$AndroidDevice$Builder;
import com.google.internal.api.auditrecording.external.Entity$Identifiers$Builder;
import com.google.internal.api.auditrecording.external.Entity$Identifiers$GaiaUser;
import com.google.internal.api.auditrecording.external.Entity$Identifiers$GaiaUser$Builder;
import com.google.internal.api.auditrecording.external.TwoStateSettingValue;
import com.google.internal.api.auditrecording.external.TwoStateSettingValue$Builder;
import com.google.internal.api.auditrecording.external.WearConsentChange;
import com.google.internal.api.auditrecording.external.WearConsentChange$Builder;

import java.io.IOException;

/**
 * Holds the two identity sources and the audit client that every recording uses.
 */
public final class AuditRecordingController {
    private final DeviceIdProvider deviceIdProvider;
    private final GaiaIdProvider gaiaIdProvider;
    public final GmsAuditClient gmsAuditClient;

    /**
     * Returns the builder rather than a built message; the background task builds it when it
     * assembles the event.
     */
    public static WearConsentChange$Builder createConsentChangeDetails(boolean isOptedIn) {
        WearConsentChange$Builder builder = new WearConsentChange$Builder();
        TwoStateSettingValue$Builder createBuilder = new TwoStateSettingValue$Builder();
        // Opted in gives 2 and opted out gives 3; after the minus-one below, value_ is 1 or 2.
        int i = true != isOptedIn ? 3 : 2;
        if (createBuilder.isBuilt) {
            createBuilder.copyOnWriteInternal();
            createBuilder.isBuilt = false;
        }
        TwoStateSettingValue twoStateSettingValue = (TwoStateSettingValue) createBuilder.instance;
        twoStateSettingValue.value_ = i - 1;
        twoStateSettingValue.bitField0_ |= 1;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        WearConsentChange wearConsentChange = (WearConsentChange) builder.instance;
        TwoStateSettingValue build = (TwoStateSettingValue) createBuilder.build();
        build.getClass();
        wearConsentChange.newValue_ = build;
        wearConsentChange.bitField0_ |= 1;
        return builder;
    }

    /**
     * accountName may be null; the call returns as soon as the task is submitted.
     */
    private final void recordAuditRecord(String accountName, int eventId, WearConsentChange$Builder consentChangeDetails, int uiContextId) {
        new AuditRecordingController$1(this, eventId, consentChangeDetails, uiContextId, accountName).submitBackground(new Void[0]);
    }

    /**
     * The audit task calls this with role 2 for the actor and 3 for the target, and role_ stores
     * the role minus one. With a null account, or one whose GAIA ID lookup fails, the identifiers
     * hold only the device.
     */
    public final Entity createEntity(int role, String accountName) {
        Entity$Identifiers$Builder createBuilder = new Entity$Identifiers$Builder();
        Entity$Identifiers$AndroidDevice$Builder createBuilder2 = new Entity$Identifiers$AndroidDevice$Builder();
        // Long.toHexString drops leading zeros and treats negatives as unsigned, so 255 gives "ff"
        // and -1 gives sixteen f characters.
        String hexString = Long.toHexString(Gservices.getLong(deviceIdProvider.appContext.getContentResolver(), "android_id", 0L));
        if (createBuilder2.isBuilt) {
            createBuilder2.copyOnWriteInternal();
            createBuilder2.isBuilt = false;
        }
        Entity$Identifiers$AndroidDevice androidDevice = (Entity$Identifiers$AndroidDevice) createBuilder2.instance;
        hexString.getClass();
        androidDevice.bitField0_ |= 1;
        androidDevice.androidId_ = hexString;
        if (createBuilder.isBuilt) {
            createBuilder.copyOnWriteInternal();
            createBuilder.isBuilt = false;
        }
        Entity$Identifiers entity$Identifiers = (Entity$Identifiers) createBuilder.instance;
        Entity$Identifiers$AndroidDevice build = (Entity$Identifiers$AndroidDevice) createBuilder2.build();
        build.getClass();
        entity$Identifiers.androidDevice_ = build;
        // Bit 4 marks androidDevice as present; the device is always included.
        entity$Identifiers.bitField0_ |= 4;
        if (accountName != null) {
            // Throws when called on the main thread, because the lookup below can block.
            ThreadUtils.checkNotMainThread();
            String gaiaId;
            // Look up the obfuscated GAIA ID, caching successful results per account.
            synchronized (gaiaIdProvider.lock) {
                // The cache is keyed by account name; the lock is held across the remote call, so
                // concurrent lookups run one at a time.
                gaiaId = (String) gaiaIdProvider.obfuscatedGaiaIdByAccountName.get(accountName);
                if (gaiaId == null) {
                    try {
                        gaiaId = GoogleAuthUtilLight.getAccountId(gaiaIdProvider.context, accountName);
                    } catch (GoogleAuthException | IOException e) {
                        LogUtil.logW("GaiaIdProvider", e, "Failed to get GAIA ID for " + accountName);
                        gaiaId = null;
                    }
                    // Only successful lookups are cached, so a failure is retried on the next
                    // call.
                    if (gaiaId != null) {
                        gaiaIdProvider.obfuscatedGaiaIdByAccountName.put(accountName, gaiaId);
                    }
                }
            }
            // A failed lookup leaves the identifiers with only the device, as a null account does.
            if (gaiaId != null) {
                Entity$Identifiers$GaiaUser$Builder createBuilder3 = new Entity$Identifiers$GaiaUser$Builder();
                if (createBuilder3.isBuilt) {
                    createBuilder3.copyOnWriteInternal();
                    createBuilder3.isBuilt = false;
                }
                Entity$Identifiers$GaiaUser gaiaUser = (Entity$Identifiers$GaiaUser) createBuilder3.instance;
                gaiaId.getClass();
                // Case 1 selects the GAIA ID string as the set member of the identifier oneof.
                gaiaUser.identifierCase_ = 1;
                gaiaUser.identifier_ = gaiaId;
                if (createBuilder.isBuilt) {
                    createBuilder.copyOnWriteInternal();
                    createBuilder.isBuilt = false;
                }
                Entity$Identifiers entity$Identifiers2 = (Entity$Identifiers) createBuilder.instance;
                Entity$Identifiers$GaiaUser build2 = (Entity$Identifiers$GaiaUser) createBuilder3.build();
                build2.getClass();
                entity$Identifiers2.gaiaUser_ = build2;
                entity$Identifiers2.bitField0_ |= 1;
            }
        }
        Entity$Builder createBuilder4 = new Entity$Builder();
        if (createBuilder4.isBuilt) {
            createBuilder4.copyOnWriteInternal();
            createBuilder4.isBuilt = false;
        }
        Entity entity = (Entity) createBuilder4.instance;
        // With role 3 the stored role_ is 2.
        entity.role_ = role - 1;
        entity.bitField0_ |= 1;
        Entity$Identifiers build3 = (Entity$Identifiers) createBuilder.build();
        build3.getClass();
        entity.identifiers_ = build3;
        entity.bitField0_ |= 2;
        return (Entity) createBuilder4.build();
    }

    public AuditRecordingController(DeviceIdProvider deviceIdProvider, GaiaIdProvider gaiaIdProvider, GmsAuditClient gmsAuditClient) {
        this.deviceIdProvider = deviceIdProvider;
        this.gaiaIdProvider = gaiaIdProvider;
        this.gmsAuditClient = gmsAuditClient;
    }

    /**
     * Reads the flag value on every call instead of caching it.
     */
    public static final boolean shouldRecordAuditRecords() {
        return ((Boolean) GKeys.AUDIT_RECORDING_ENABLED.retrieve()).booleanValue();
    }

    /**
     * With no account, both the actor and the target carry only the device identifier.
     */
    public final void recordAuditRecord(int eventId, WearConsentChange$Builder consentChangeDetails, int uiContextId) {
        recordAuditRecord(null, eventId, consentChangeDetails, uiContextId);
    }

    public final void recordAuditRecord(String accountName, int uiContextId) {
        // Uses event id 117 and no consent details.
        recordAuditRecord(accountName, 117, null, uiContextId);
    }
}
