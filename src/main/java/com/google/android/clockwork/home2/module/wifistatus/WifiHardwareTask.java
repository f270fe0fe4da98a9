/*
 * Looks up, in doInBackground, whether the package manager reports the Wi-Fi system feature. In
 * onPostExecute it stores that answer on the owning WifiModule and has the module emit a fresh
 * event on its bus.
 */
package com.google.android.clockwork.home2.module.wifistatus;

import android.content.pm.PackageManager;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

final class WifiHardwareTask extends CwAsyncTask<Void, Void, Boolean> {
    private final WifiModule mModule;

    WifiHardwareTask(WifiModule module, String threadName) {
        super(threadName);
        mModule = module;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return mModule.mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // The flag must be set before emitting, because produceEvent reports status 0 for as long
        // as this field is still null.
        mModule.mHasWifiHardware = result;
        mModule.mModuleBus.emit(mModule.produceEvent());
    }
}
