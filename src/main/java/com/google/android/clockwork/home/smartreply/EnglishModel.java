/*
 * Unpacks the English predictor model once from a zip bundled in the app's assets into model
 * storage, and serves the unpacked file as a stream. It records the unpacked version in shared
 * preferences so the next unpack can delete the old file first. initialize must succeed, making
 * isInitialized true, before getInputStream is used; until then getInputStream throws
 * FileNotFoundException. A temp file beside the model marks an unpack in progress.
 */
package com.google.android.clockwork.home.smartreply;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.common.io.Closeables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import com.google.common.base.Preconditions;

public final class EnglishModel implements PredictorModel {
    private final Context context;
    private final PredictorModelStorage modelStorage;
    private final ModelUnpacker modelUnpacker;

    public EnglishModel(Context context) {
        this(context, new PredictorModelStorage(context, "enUS"));
    }

    private EnglishModel(Context context, PredictorModelStorage predictorModelStorage) {
        // The unpacker targets the model file for the fixed version and uses a temp file named
        // after that model plus ".tmp" in the model directory.
        this(context, predictorModelStorage, new ModelUnpacker(predictorModelStorage.getModelFile(139071280), predictorModelStorage.getModelDirectory().getFile(String.valueOf(predictorModelStorage.getModelName(139071280)).concat(".tmp"))));
    }

    private EnglishModel(Context context, PredictorModelStorage predictorModelStorage, ModelUnpacker modelUnpacker) {
        this.context = context;
        this.modelStorage = predictorModelStorage;
        this.modelUnpacker = modelUnpacker;
    }

    public final boolean isInitialized() {
        // Readiness depends only on whether the final model file exists, not on the stored version
        // preference.
        return this.modelUnpacker.modelFile.exists();
    }

    public final boolean initialize() {
        boolean initialized = true;
        if (!isInitialized()) {
            // An existing temp file makes initialize return false without touching it.
            if (this.modelUnpacker.tempFile.exists()) {
                Log.w("EnglishModel", "Model is already being unpacked.");
                initialized = false;
            } else if (!this.modelStorage.getModelDirectory().createDirectory()) {
                Log.w("EnglishModel", "Unable to create model directories.");
                return false;
            } else {
                InputStream inputStream = null;
                AssetManager assets = this.context.getAssets();
                try {
                    // Remove the previously unpacked model version before unpacking the bundled one.
                    long installedVersion = CwPrefs.wrap(this.modelStorage.context, "PredictorModelPrefs").getLong(String.valueOf("model_version_").concat(String.valueOf(this.modelStorage.languageId)), -1);
                    if (installedVersion != -1) {
                        File modelFile = this.modelStorage.getModelFile(installedVersion);
                        // If the previous version's file exists but cannot be deleted, initialize
                        // gives up before the asset is opened.
                        if (modelFile.exists() && !modelFile.delete()) {
                            Closeables.closeQuietly(inputStream);
                            return false;
                        }
                    }
                    PredictorModelVerifier verifier = new PredictorModelVerifier(new PredictorJni());
                    inputStream = assets.open(String.valueOf(this.modelStorage.getModelName(139071280)).concat(".zip"));
                    // The version preference is written only on success, so after a failed unpack
                    // the stored version is left unchanged.
                    initialized = this.modelUnpacker.unpack(inputStream, verifier);
                    if (initialized) {
                        PredictorModelStorage predictorModelStorage = this.modelStorage;
                        Preconditions.checkState(true, "Model version must be positive");
                        SharedPreferences.Editor editor = CwPrefs.wrap(predictorModelStorage.context, "PredictorModelPrefs").edit();
                        String prefix = String.valueOf("model_version_");
                        String languageId = String.valueOf(predictorModelStorage.languageId);
                        // The key is "model_version_" plus the language id, the same key read in
                        // the cleanup step above on the next unpack.
                        editor.putLong(languageId.length() != 0 ? prefix.concat(languageId) : new String(prefix), 139071280).apply();
                    }
                    Closeables.closeQuietly(inputStream);
                } catch (IOException e) {
                    Log.w("EnglishModel", "Unable to unpack model: ", e);
                    Closeables.closeQuietly(inputStream);
                    return false;
                } catch (Throwable t) {
                    Closeables.closeQuietly(inputStream);
                    throw t;
                }
            }
        }
        return initialized;
    }

    public final FileInputStream getInputStream() throws FileNotFoundException {
        return new FileInputStream(this.modelStorage.getModelFile(139071280));
    }
}
