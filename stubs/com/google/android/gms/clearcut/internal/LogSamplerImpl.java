// Stand-in for the Play services clearcut client's log sampler (not served): holds what the log call
// decides sampling with: the logger's context, one phenotype flag of sampling rules per log source
// (with no flag service here, a source has no rules unless the app committed some), and the
// device's id and read permission, cached for the process once read.
package com.google.android.gms.clearcut.internal;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLogger$LogSampler;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

public final class LogSamplerImpl implements ClearcutLogger$LogSampler {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final PhenotypeFlag.Factory FLAG_FACTORY = new PhenotypeFlag.Factory();
    /** The sampling-rules flag of each log source. */
    public static final ConcurrentHashMap<String, PhenotypeFlag> flagMap = new ConcurrentHashMap<>();
    public static Long androidId;
    public static Boolean hasGserviceReadPermission;

    public final Context context;

    public LogSamplerImpl(Context context) {
        this.context = context;
    }
}
