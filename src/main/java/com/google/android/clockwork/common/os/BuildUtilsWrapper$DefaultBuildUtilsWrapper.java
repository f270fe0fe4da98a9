/*
 * Answers isUserBuild by returning the flag BuildUtils computed once at class load.
 */
package com.google.android.clockwork.common.os;

public final class BuildUtilsWrapper$DefaultBuildUtilsWrapper implements BuildUtilsWrapper {
    @Override
    public final boolean isUserBuild() {
        return BuildUtils.IS_USER_BUILD;
    }
}
