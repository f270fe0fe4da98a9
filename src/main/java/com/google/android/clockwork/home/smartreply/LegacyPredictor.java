/*
 * Wraps a native smart-reply predictor reached through PredictorJni. initialize loads the unpacked
 * model file into a native handle held in storage, and personalization data can then be loaded
 * into that handle. getPredictions runs each request on the executor and loads the model lazily.
 * storage and isPersonalizationLoaded are shared state guarded by lock. When the model file is not
 * yet unpacked, the scheduler is asked to unpack it and later calls retry. close releases the
 * native state.
 */
package com.google.android.clockwork.home.smartreply;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import com.google.android.clockwork.common.smartreply.model.PersonalizationModel;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.DefaultSmartReplyConfig;
import com.google.android.clockwork.settings.SmartReplyConfig;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import googledata.experiments.mobile.wear.features.SmartReplyFeature;
import googledata.experiments.mobile.wear.features.SmartReplyFeatureFlags;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class LegacyPredictor implements Predictor {
    private final Context context;
    private final ListeningExecutorService executor;
    private final FeatureManager featureManager;
    public final PersonalizationFetcher fetcher;
    public final PredictorJni jni;
    /**
     * Guards storage and isPersonalizationLoaded. Java monitors are reentrant, so methods that
     * hold this lock and then call isReady or initialize do not block themselves.
     */
    public final Object lock = new Object();
    private final PredictorModel model;
    private boolean isPersonalizationLoaded = false;
    private final SmartReplyConfig smartReplyConfig;
    private final ModelUnpackerScheduler scheduler;
    /**
     * Native handle from initJNI; 0 means no model is loaded, which isReady and close rely on.
     */
    public long storage = 0;

    private LegacyPredictor(Context context, ListeningExecutorService listeningExecutorService, PredictorModel predictorModel, PredictorJni predictorJni, ModelUnpackerScheduler modelUnpackerScheduler, PersonalizationFetcher personalizationFetcher, SmartReplyConfig smartReplyConfig, FeatureManager featureManager) {
        this.context = context;
        this.executor = listeningExecutorService;
        this.model = predictorModel;
        this.jni = predictorJni;
        this.scheduler = modelUnpackerScheduler;
        this.smartReplyConfig = smartReplyConfig;
        this.fetcher = personalizationFetcher;
        this.featureManager = featureManager;
    }

    public LegacyPredictor(Context context, ListeningExecutorService listeningExecutorService) {
        this(context, listeningExecutorService, new PredictorModelFactory(context).getPredictorModel(Locale.getDefault()), new PredictorJni(), new ModelUnpackerScheduler(context), new PersonalizationFetcher(context, getSharedClient(context)), DefaultSmartReplyConfig.getInstance(context), (FeatureManager) FeatureManager.INSTANCE.get(context));
    }

    private static GoogleApiClient getSharedClient(Context context) {
        WearableHost.getInstance(context);
        return WearableHost.getSharedClient();
    }

    /**
     * Returns true only when a native model is loaded. The personalization fetch is started on a
     * background task on each call, apart from model loading. If the model file is not yet
     * unpacked, or reading it throws IOException, the scheduler is asked to unpack and false is
     * returned so a later call can retry. An initJNI result of 0 returns false without scheduling.
     */
    final boolean initialize() {
        if (!this.smartReplyConfig.isSmartReplyEnabled()) {
            return false;
        }
        if (isPersonalizationEnabled()) {
            PersonalizationFetcher personalizationFetcher = this.fetcher;
            new FetchAsyncTask(personalizationFetcher, "SmartReply.PersonalizationRequest").submitOrderedBackground(new Void[0]);
        }
        synchronized (this.lock) {
            if (isReady()) {
                return true;
            } else if (this.model.isInitialized()) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = this.model.getInputStream();
                    // The model's byte length, taken from the stream's channel, is passed along
                    // with the stream.
                    this.storage = this.jni.initJNI(fileInputStream, fileInputStream.getChannel().size());
                    boolean initialized = this.storage != 0;
                    Closeables.closeQuietly(fileInputStream);
                    return initialized;
                } catch (IOException e) {
                    Log.w("PredictorJNI", "Unable to load expected predictor model");
                    Closeables.closeQuietly(fileInputStream);
                } catch (Throwable t) {
                    Closeables.closeQuietly(fileInputStream);
                    throw t;
                }
            }
        }
        this.scheduler.requestModelInitialization();
        return false;
    }

    /**
     * When personalization is disabled, any loaded personalization is cleared in native code and
     * false is returned. Otherwise null or empty flatbuffer bytes give false, an already-loaded
     * state gives true without reloading, and loading is attempted only once the model is ready.
     */
    final boolean loadPersonalization(PersonalizationModel personalizationModel) {
        if (!isPersonalizationEnabled()) {
            synchronized (this.lock) {
                this.isPersonalizationLoaded = false;
                this.jni.clearPersonalizationJNI(this.storage);
            }
        } else if (!(personalizationModel.flatbufferBytes == null || personalizationModel.flatbufferBytes.length <= 0)) {
            synchronized (this.lock) {
                if (this.isPersonalizationLoaded) {
                    return true;
                } else if (isReady()) {
                    this.isPersonalizationLoaded = this.jni.loadPersonalizationJNI(this.storage, personalizationModel.flatbufferBytes);
                    return this.isPersonalizationLoaded;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public final boolean isReady() {
        boolean ready;
        synchronized (this.lock) {
            ready = this.storage != 0;
        }
        return ready;
    }

    /**
     * Frees native memory only for a nonzero handle, then resets both fields so a later initialize
     * reloads the model and personalization from scratch.
     */
    public final void close() {
        synchronized (this.lock) {
            if (isReady()) {
                this.jni.deinitJNI(this.storage);
            }
            this.storage = 0;
            this.isPersonalizationLoaded = false;
        }
    }

    public final ListenableFuture getPredictions(CharSequence[] messages) {
        // An empty array gives an already-completed future of an empty list without using the
        // executor.
        if (messages.length == 0) {
            return Futures.immediateFuture(Collections.emptyList());
        }
        // Only the last three messages are joined into the prediction input.
        StringBuilder stringBuilder = new StringBuilder();
        // With five messages, max is 2 and the text becomes m2<MSG>m3<MSG>m4. With one message,
        // max is 0 and the text is just m0 with no separator.
        int max = Math.max(0, messages.length - 3);
        for (int i = max; i < messages.length; i++) {
            if (i != max) {
                stringBuilder.append("<MSG>");
            }
            stringBuilder.append(messages[i]);
        }
        return getPredictions(stringBuilder.toString());
    }

    /**
     * Holds the lock for the whole prediction, so close cannot free the native handle while
     * predictJNI is using it. An unavailable model or null text gives an empty list instead of an
     * error.
     */
    public final ListenableFuture getPredictions(final CharSequence text) {
        return this.executor.submit(new CwCallable() {
            public final CwTaskName getName() {
                return new CwTaskName("LegacyPredictor");
            }

            public final Object call() {
                synchronized (LegacyPredictor.this.lock) {
                    List<String> predictions;
                    if (!(LegacyPredictor.this.isReady() || LegacyPredictor.this.initialize())) {
                        predictions = new ArrayList();
                    } else if (text == null) {
                        predictions = new ArrayList();
                    } else {
                        // Personalization is read from file lazily when the fetcher has nothing in
                        // memory yet and the feature is enabled; loadPersonalization then skips
                        // reloading once it is loaded.
                        if (LegacyPredictor.this.fetcher.getPersonalizationModel() == null && LegacyPredictor.this.isPersonalizationEnabled()) {
                            LegacyPredictor.this.fetcher.readFromFile();
                        }
                        if (LegacyPredictor.this.fetcher.getPersonalizationModel() != null) {
                            LegacyPredictor.this.loadPersonalization(LegacyPredictor.this.fetcher.getPersonalizationModel());
                        }
                        // The native predictor returns scored replies; only their texts are kept.
                        predictions = new ArrayList();
                        for (SmartReply reply : LegacyPredictor.this.jni.predictJNI(LegacyPredictor.this.storage, text.toString())) {
                            predictions.add(reply.text);
                        }
                    }
                    return predictions;
                }
            }
        });
    }

    /**
     * All three must hold: the FeatureFlags personalization setting, a device that is not a local
     * edition, and the SmartReplyFeature experiment flag.
     */
    final boolean isPersonalizationEnabled() {
        return FeatureFlags.INSTANCE.get(this.context).isSmartReplyPersonalizationEnabled() && !this.featureManager.isLocalEditionDevice() && ((SmartReplyFeatureFlags) SmartReplyFeature.INSTANCE.get()).personalizationEnabled();
    }
}
