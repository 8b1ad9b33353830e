/*
 * Room DAO for the cache table: save replaces a conflicting row instead of failing, and getCache
 * returns null when no row matches key.
 */
package com.by.libcommon.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.by.libcommon.entity.Cache

@Dao
interface CacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(b: Cache):Long
    @Delete
    fun delete(b: Cache):Int
    @Query("select * from cache where `key`=:key")
    fun getCache(key: String): Cache?
}
