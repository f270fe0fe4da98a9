package com.google.android.clockwork;

import android.app.job.JobParameters;

import java.lang.reflect.Field;

/** The parameters the platform hands a job service, for the tests that run a job by its id. */
public final class TestJobParameters {
    private TestJobParameters() {}

    /** JobParameters has no public constructor; the jobs read only its id. */
    public static JobParameters withId(int jobId) throws Exception {
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        JobParameters parameters =
                (JobParameters) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(JobParameters.class);
        Field id = JobParameters.class.getDeclaredField("jobId");
        id.setAccessible(true);
        id.setInt(parameters, jobId);
        return parameters;
    }
}
