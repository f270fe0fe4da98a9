/*
 * Provides one shared from-bytes converter instance, which EsimApi attaches to the smdp_smds_info
 * data spec.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class SmdpSmdsInfoParser implements DataSpec$FromBytesConverter {

    public static final SmdpSmdsInfoParser INSTANCE =
            new SmdpSmdsInfoParser();

    private SmdpSmdsInfoParser() {
    }
}
