/*
 * Checks that DependentOffsetBehavior.getOffsetForView returns the offsetRange field for the view
 * that findDependency picks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offset a child laid out below its dependency is shifted up by. */
@RunWith(RobolectricTestRunner.class)
public final class DependentOffsetBehaviorTest {

  @Test
  public void offsetForDependencyIsTheOffsetRange() {
    View dependency = new View(RuntimeEnvironment.getApplication());
    DependentOffsetBehavior behavior =
        new DependentOffsetBehavior() {
          @Override
          public View findDependency(List dependencies) {
            return dependency;
          }

          @Override
          public void computeOffsetRange(View view) {}
        };
    behavior.offsetRange = 30;

    // The range of 30 comes back unchanged as the offset.
    assertEquals(30, behavior.getOffsetForView(dependency));
  }
}
