package com.google.android.clockwork.common.diff;

/** Encapsulates extraction logic to get a member field from an object. */
public interface MemberDiffer$Extractor {
    /**
     * MemberDiffer calls this only with a non-null object.
     */
    Object extractMemberFromObject(Object o);
}
