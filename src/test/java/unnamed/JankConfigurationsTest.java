package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;

/** The jank metric's configuration: its per-second rate as the per-minute limit the spec asks for. */
@RunWith(JUnit4.class)
public final class JankConfigurationsTest {

  @Test
  public void defaultRateOfTenPerSecondIsSixHundredPerMinute() {
    assertEquals(600, JankConfigurations.defaultBuilder().build().getRateLimitPerMinute());
  }
}
