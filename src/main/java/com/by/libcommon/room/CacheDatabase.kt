package com.by.libcommon.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.by.libcommon.entity.Cache

@Database(entities = [Cache::class], version = 1, exportSchema = false)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDao
}
