/*
 * Translates setup status and opt-in values between stored and wire codes through fixed
 * bidirectional maps. Lookups from wire to local go through inverse(), and a code with no entry
 * yields null.
 */
package com.google.android.clockwork.common.setup.comm;

import com.google.android.clockwork.api.common.setup.nano.OptinStatus;
import com.google.android.clockwork.common.setup.Optin;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

public final class SetupMapping {
  // Maps the status stored by the provider to the setup status.
  public static final BiMap<Integer, Integer> statusMapping = ImmutableBiMap.<Integer, Integer>builder()
      .put(0, 0)
      .put(5, 3)
      .put(3, 1)
      .put(4, 2)
      .put(2, 4)
      .build();

  /**
   * Maps a wire status back to the provider status through the inverse; for example, wire 3
   * returns provider 5.
   */
  public static Integer getStatus(int wireStatus) {
    return statusMapping.inverse().get(wireStatus);
  }

  private static final BiMap<Integer, Integer> optinMapping = ImmutableBiMap.<Integer, Integer>builder()
      .put(1, 1)
      .put(4, 4)
      .put(2, 2)
      .put(3, 3)
      .put(5, 5)
      .put(6, 6)
      .build();

  private static final BiMap<Integer, Integer> optinStateMapping =
      ImmutableBiMap.<Integer, Integer>builder()
          .put(1, 1)
          .put(2, 2)
          .put(3, 3)
          .build();

  /**
   * Builds an Optin from the wire type, state and time: the type and state go through their
   * inverse maps, and the time passes through unchanged.
   */
  public static Optin translate(final OptinStatus wireOptinStatus) {
    return new Optin(
        optinMapping.inverse().get(wireOptinStatus.type),
        optinStateMapping.inverse().get(wireOptinStatus.state),
        wireOptinStatus.time);
  }
}
