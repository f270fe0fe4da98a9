/*
 * Accepts an AccountStatus wire number only when forNumber knows it, so 0, 1 and 2 pass and others
 * fail.
 */
package com.google.android.clockwork.api.common.account;

import com.google.protobuf.Internal;

final class AccountStatus$AccountStatusVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new AccountStatus$AccountStatusVerifier();

    private AccountStatus$AccountStatusVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return AccountStatus.forNumber(i) != 0;
    }
}
