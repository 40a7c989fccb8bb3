/*
 * Room database type exposing a purchase DAO and an order DAO, plus a chain of single-version
 * migrations; LocalDatabase_Impl supplies the DAO instances and the open helper.
 */
package com.app.tgtg.gateway.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import storage.OrderDao
import storage.PurchaseDao

/**
 * The local receipt database, at version 17. Versions 1–6 are dropped and rebuilt (the builder's
 * destructive fallback); the migrations start at 7.
 */
abstract class LocalDatabase : RoomDatabase() {

    abstract fun purchaseDao(): PurchaseDao

    abstract fun orderDao(): OrderDao

    /**
     * Step(from) moves the schema from version from to from + 1, so FIRST_MIGRATION covers 7 to 8
     * and TENTH_MIGRATION covers 16 to 17, the current version.
     */
    private class Step(from: Int) : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }

    companion object {
        /**
         * Each one must be passed to the database builder; leaving one out breaks the 7 to 17
         * chain.
         */
        @JvmField val FIRST_MIGRATION: Migration = Step(7)
        @JvmField val SECOND_MIGRATION: Migration = Step(8)
        @JvmField val THIRD_MIGRATION: Migration = Step(9)
        @JvmField val FOURTH_MIGRATION: Migration = Step(10)
        @JvmField val FIFTH_MIGRATION: Migration = Step(11)
        @JvmField val SIXTH_MIGRATION: Migration = Step(12)
        @JvmField val SEVENTH_MIGRATION: Migration = Step(13)
        @JvmField val EIGHTH_MIGRATION: Migration = Step(14)
        @JvmField val NINTH_MIGRATION: Migration = Step(15)
        @JvmField val TENTH_MIGRATION: Migration = Step(16)
    }
}
