package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;

/** How the bucket manager decides whether a new display order replaces the stored one. */
@RunWith(JUnit4.class)
public final class StreamBucketManagerTest {

  @Test
  public void updateItems_emptyListAfterStoredList_keepsStoredOrder() {
    StreamBucketManager manager = new StreamBucketManager();
    ArrayList stored = new ArrayList(Arrays.asList("a", "b"));
    assertEquals(stored, manager.updateItems(stored));

    // An empty list is an in-order subsequence of any stored list, so nothing is replaced.
    assertNull(manager.updateItems(new ArrayList()));
  }
}
