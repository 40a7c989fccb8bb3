/*
 * Concrete LocalDatabase. createOpenHelper wires a RoomOpenHelper at version 17 into the
 * configured SQLite factory, onOpen hands the opened database to the base class, and each DAO
 * getter builds one instance on first use. No app tables are created or tracked, so the
 * invalidation tracker watches nothing and clearAllTables only checks the calling thread.
 */
package com.app.tgtg.gateway.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import storage.OrderDao;
import storage.OrderDao_Impl;
import storage.PurchaseDao;
import storage.PurchaseDao_Impl;

/**
 * Room's implementation of LocalDatabase, written by hand as its annotation processor would
 * generate it (no processor runs in this build). Version 17; the DAOs declare no queries, so the
 * schema holds only Room's master table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  private volatile PurchaseDao _purchaseDao;

  private volatile OrderDao _orderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only Room's bookkeeping table is created; its row stores the same identity hash that is
        // passed to the delegate below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c1d4e2f7b8094c5d6e1f2a3b4c5d6e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation always passes, so an existing file is opened whatever tables it holds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c1d4e2f7b8094c5d6e1f2a3b4c5d6e", "5b0e2c7d9a1f3e4b6c8d0a2e4f6b8c0d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no table names are tracked and no change notifications are raised.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed; beyond that
    // check there are no tables to clear.
    super.assertNotMainThread();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Maps each DAO type to the converter classes its implementation reports, so Room can check
    // them against the converters the builder was given.
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public PurchaseDao purchaseDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once it is set,
    // and the second null check inside the lock stops two threads from each building a
    // PurchaseDao_Impl.
    if (_purchaseDao != null) {
      return _purchaseDao;
    }
    synchronized (this) {
      if (_purchaseDao == null) {
        _purchaseDao = new PurchaseDao_Impl(this);
      }
      return _purchaseDao;
    }
  }

  @Override
  public OrderDao orderDao() {
    // Same lazy, single-instance pattern as purchaseDao, guarded by the same lock on this.
    if (_orderDao != null) {
      return _orderDao;
    }
    synchronized (this) {
      if (_orderDao == null) {
        _orderDao = new OrderDao_Impl(this);
      }
      return _orderDao;
    }
  }
}
