/*
 * Holds the Room database for OrderDao, which declares no queries, so it has nothing else to run.
 */
package storage;

import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/** Room's implementation of OrderDao, written by hand as its annotation processor would generate it. */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Empty: no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
