// Stand-in for the Play services client library's ApiKey: identifies one API used with one set of
// options (the key availability results are kept under).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

import java.util.Objects;

public final class ApiKey {
    private final Api<?> api;
    private final Api.ApiOptions options;

    public ApiKey(Api<?> api, Api.ApiOptions options) {
        this.api = api;
        this.options = options;
    }

    public String getApiName() {
        return api.getName();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ApiKey)) {
            return false;
        }
        ApiKey that = (ApiKey) other;
        return api == that.api && Objects.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(api, options);
    }
}
