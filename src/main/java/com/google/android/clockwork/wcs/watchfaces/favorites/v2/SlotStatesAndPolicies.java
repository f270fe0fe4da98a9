/*
 * Pairs a watch face's complication slot states with its default provider policies and types.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import java.util.Map;

final class SlotStatesAndPolicies {
    final Map slotStates;
    final Map policyAndTypeMap;

    public SlotStatesAndPolicies(Map slotStates, Map policyAndTypeMap) {
        this.slotStates = slotStates;
        this.policyAndTypeMap = policyAndTypeMap;
    }
}
