package com.google.android.clockwork.common.ui;

/**
 * Notified of changes in the value of the switch.
 */
public interface CustomLabelSwitch$OnSwitchChangeListener {
    /**
     * Carries no arguments, so the new checked state is not passed.
     */
    void onSwitchChanged$51662RJ4E9NMIP1FETKM8PR5EGNL6TR9EHHMGEQQ55B0____0();
}
