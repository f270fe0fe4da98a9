package com.google.android.clockwork.common.localedition.feedback;

import android.content.Context;

import com.google.android.clockwork.common.localedition.feedback.database.CrashDatabase;

import unnamed.Client;
import unnamed.ClientBuilder;
import unnamed.CrashDao;
import unnamed.TagSupplier;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.UploadConfig;
import unnamed.UploadDefaults;
import unnamed.UploadTask;
import unnamed.UploadTaskImpl;
import unnamed.UploaderJobService;

/**
 * Builds the task that uploads crashes from the same CrashDatabase that SilentFeedbackService
 * writes to.
 */
public final class SilentFeedbackUploaderJobService
extends UploaderJobService {
    /**
     * Must be set before createUploadTask runs, because get is called on it without a null check.
     */
    public TagSupplier tagSupplier;

    @Override
    protected final UploadTask createUploadTask() {
        Context applicationContext = this.getApplicationContext();
        CrashDao crashDao = ((CrashDatabase)CrashDatabase.database.get(this.getApplicationContext())).crashDao();
        // Reading this field makes sure UploadConfig is initialized.
        Object configLock = UploadConfig.LOCK;
        Context context = this.getApplicationContext();
        ClientBuilder clientBuilder = new ClientBuilder(context);
        clientBuilder.setSettings(UploadDefaults.SETTINGS);
        Client client = clientBuilder.build();
        ListeningExecutorService executor = UploadDefaults.EXECUTOR;
        UploadConfig uploadConfig = new UploadConfig(client, executor, null);
        String string2 = (String)this.tagSupplier.get();
        // The task receives this service itself, the DAO, the upload config and the supplied tag.
        return new UploadTaskImpl(applicationContext, crashDao, uploadConfig, this, string2);
    }
}
