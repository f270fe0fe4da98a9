package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;

/** The id pool hands out 1000 ids from its first id and wraps around after the last. */
@RunWith(JUnit4.class)
public final class IdPoolTest {

  @Test
  public void firstNextIdIsTheFirstId() {
    IdPool pool = new IdPool(100);
    assertEquals(100, pool.nextId(pool.lastId));
  }

  @Test
  public void idsAdvanceByOne() {
    IdPool pool = new IdPool(100);
    assertEquals(101, pool.nextId(100));
    assertEquals(1099, pool.nextId(1098));
  }

  @Test
  public void wrapsFromTheLastIdBackToTheFirst() {
    IdPool pool = new IdPool(100);
    assertEquals(1100, pool.maxId);
    assertEquals(100, pool.nextId(1099));
  }
}
