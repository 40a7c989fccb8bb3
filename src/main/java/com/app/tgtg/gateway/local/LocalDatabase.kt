package com.app.tgtg.gateway.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import storage.OrderDao
import storage.PurchaseDao

/**
 * The local receipt database.
 */
abstract class LocalDatabase : RoomDatabase() {

    abstract fun purchaseDao(): PurchaseDao

    abstract fun orderDao(): OrderDao

    private class Step(from: Int) : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    companion object {
        @JvmField val FIRST_MIGRATION: Migration = Step(1)
        @JvmField val SECOND_MIGRATION: Migration = Step(2)
        @JvmField val THIRD_MIGRATION: Migration = Step(3)
        @JvmField val FOURTH_MIGRATION: Migration = Step(4)
        @JvmField val FIFTH_MIGRATION: Migration = Step(5)
        @JvmField val SIXTH_MIGRATION: Migration = Step(6)
        @JvmField val SEVENTH_MIGRATION: Migration = Step(7)
        @JvmField val EIGHTH_MIGRATION: Migration = Step(8)
        @JvmField val NINTH_MIGRATION: Migration = Step(9)
        @JvmField val TENTH_MIGRATION: Migration = Step(10)
    }
}
