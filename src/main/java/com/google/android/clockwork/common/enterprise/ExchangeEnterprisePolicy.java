/*
 * Decides whether notification sync is allowed by checking, only when an Exchange account is
 * present, whether the SIM operator appears in a semicolon-separated blacklist read from GKeys.
 * The parsed blacklist is cached together with the raw string it came from and re-split only when
 * that string changes between calls, so the two fields must change together. The static factory
 * picks the ExchangePolicyDevice: an always-false one on watches, otherwise one created by
 * reflection, falling back to the always-false one if that fails.
 */
package com.google.android.clockwork.common.enterprise;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.accounts.ExchangeAccountDetector;
import com.google.android.clockwork.host.GKeys;
import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;

public final class ExchangeEnterprisePolicy implements EnterpriseSyncPolicy {
    public final DevicePolicyManager mDevicePolicyManager;
    /**
     * Raw value the array below was split from; compared with each new value to skip re-splitting.
     */
    public String mCachedExchangeBlacklistSimOperators;
    public String[] mExchangeBlacklistSimOperators;
    public final ExchangeAccountDetector mExchangeAccountDetector;
    public final ExchangePolicyDevice mExchangePolicyDevice;
    public final TelephonyManager mTelephonyManager;

    public ExchangeEnterprisePolicy(ExchangeAccountDetector exchangeAccountDetector, TelephonyManager telephonyManager, ExchangePolicyDevice exchangePolicyDevice, DevicePolicyManager devicePolicyManager) {
        this.mExchangeAccountDetector = (ExchangeAccountDetector) Preconditions.checkNotNull(exchangeAccountDetector);
        this.mTelephonyManager = (TelephonyManager) Preconditions.checkNotNull(telephonyManager);
        this.mExchangePolicyDevice = (ExchangePolicyDevice) Preconditions.checkNotNull(exchangePolicyDevice);
        this.mDevicePolicyManager = devicePolicyManager;
    }

    @Override
    public final boolean shouldSyncNotification$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9B8______0() {
        if (this.mExchangeAccountDetector.isAnyExchangeAccountPresent()) {
            String retrieve = (String) GKeys.EXCHANGE_SIM_OPERATORS_USING_BLACKLIST.retrieve();
            if (!TextUtils.equals(retrieve, this.mCachedExchangeBlacklistSimOperators)) {
                this.mCachedExchangeBlacklistSimOperators = retrieve;
                // For example "a;b;" becomes two entries, since String.split drops trailing empty
                // strings.
                this.mExchangeBlacklistSimOperators = retrieve == null ? null : retrieve.split(";");
            }
            // The array was just brought in line with this same value, so it is non-null whenever
            // this check passes.
            if (!TextUtils.isEmpty(retrieve)) {
                String simOperator = this.mTelephonyManager.getSimOperator();
                // A blacklisted SIM operator match blocks notification sync
                for (String str : this.mExchangeBlacklistSimOperators) {
                    if (TextUtils.equals(simOperator, str)) {
                        return false;
                    }
                }
            }
        }
        // Every path without a blacklisted SIM operator match reaches this line.
        return true;
    }

    public static ExchangePolicyDevice createExchangePolicyDevice(Context context) {
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return new ExchangePolicyDevice$AlwaysFalse();
        }
        try {
            // The class is looked up by name so this code runs without it on the classpath; create
            // is static, hence the null receiver.
            return (ExchangePolicyDevice) Class.forName("com.google.android.clockwork.enterprise.CompanionExchangePolicyDevice").getDeclaredMethod("create", Context.class).invoke(null, context);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            Log.e("ExchangePolicy", "Failed to instantiate CompanionExchangePolicyDevice", e);
            return new ExchangePolicyDevice$AlwaysFalse();
        }
    }
}
