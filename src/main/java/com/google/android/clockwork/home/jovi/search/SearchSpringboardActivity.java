/*
 * Turns an incoming intent's "query" string extra into an Assistant request. When the extra is
 * present, it launches an ASSIST intent carrying the query and an entry-point label as
 * "intent_source". Every path ends in finish(), including a missing intent, a missing query, or a
 * failed launch.
 */
package com.google.android.clockwork.home.jovi.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AssistantEntryPoint;
import unnamed.BaseActivity2;
import unnamed.LogUtil;

public final class SearchSpringboardActivity extends BaseActivity2 {
    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent() == null) {
            finish();
            return;
        }
        String stringExtra = getIntent().getStringExtra("query");
        if (stringExtra != null) {
            try {
                Intent intent = new Intent("android.intent.action.ASSIST");
                intent.putExtra("query", stringExtra);
                intent.putExtra("intent_source", AssistantEntryPoint.JOVI_SEARCH_SPRINGBOARD.label);
                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException unused) {
                LogUtil.warn("JoviSpring", "Unable to start Assistant for Jovi query");
            } finally {
                // Runs whether the launch returned or threw, so the springboard never stays on
                // screen after handing off.
                finish();
            }
        } else {
            finish();
        }
    }
}
