package com.google.android.libraries.wear.wcs.contract.companion;

/** Companion connection data builder */
public abstract class CompanionConnection$Builder {
    /**
     * See {@link CompanionConnectionStatus}.
     *
     * @param status {@link CompanionConnectionStatus}.
     */
    public abstract CompanionConnection$Builder setConnectionStatus(@CompanionConnectionStatus int status);

    /**
     * See {@link CompanionConnectionType}.
     *
     * @param type {@link CompanionConnectionType}.
     */
    public abstract CompanionConnection$Builder setConnectionType(@CompanionConnectionType int type);

    /**
     * Builds {@link CompanionConnection} object with the given connection state value.
     *
     * @see #setConnectionStatus(int)
     * @see #setConnectionType(int)
     */
    public abstract CompanionConnection build();
  }
