/*
 * Sends intents on the app's behalf. launch broadcasts an intent. startService starts an activity
 * in a new, cleared task and one second later posts a DispatchRunnable3, built from the ArgHolder,
 * to the main thread. openUrl wraps the string as the "query" extra of a SearchSpringboardActivity
 * intent and sends it through startService. canHandle reports whether the intent resolves to an
 * exported activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.home.jovi.search.SearchSpringboardActivity;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

final class IntentLauncher implements JoviIntentLauncher {
    private static final long DELAY_MS;
    private final ArgHolder factory;
    private final Context context;
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread whichever thread
     * called startService.
     */
    private final Handler handler;
    
    public IntentLauncher(final Context context, final ArgHolder factory) {
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.factory = factory;
    }
    
    @Override
    public final void launch(final Intent intent) {
        this.context.sendBroadcast(intent);
    }
    
    @Override
    public final void startService(final Intent intent) {
        // NEW_TASK is required when starting an activity from a non-Activity context. CLEAR_TASK
        // clears any existing task for that activity before it starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
        final Handler handler = this.handler;
        final ArgHolder factory = this.factory;
        // If no ArgHolder was supplied, this throws NullPointerException here, after the activity
        // has already been started.
        Objects.requireNonNull(factory);
        handler.postDelayed(new DispatchRunnable3(factory, 2), IntentLauncher.DELAY_MS);
    }
    
    @Override
    public final void openUrl(final String s) {
        final Context context = this.context;
        final Intent intent = new Intent(context, SearchSpringboardActivity.class);
        this.startService(intent.putExtra("query", s));
    }
    
    @Override
    public final boolean canHandle(final Intent intent) {
        final ActivityInfo resolveActivityInfo = intent.resolveActivityInfo(this.context.getPackageManager(), intent.getFlags());
        // Returns false when no activity resolves, and also when the match is not exported.
        return resolveActivityInfo != null && resolveActivityInfo.exported;
    }
    
    static {
        // 1 second = 1,000 ms, the delay before the follow-up runnable.
        DELAY_MS = TimeUnit.SECONDS.toMillis(1L);
    }
}
