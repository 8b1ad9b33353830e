package com.by.libcommon.room

import androidx.room.Room
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.entity.Cache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** 本地缓存：key 对应一个 Serializable 对象，存在 Room 的 cache 表里 */
object CacheManager {
    private var database: CacheDatabase? = null

    @Synchronized
    private fun dao(): CacheDao {
        if (database == null) {
            database = Room.databaseBuilder(AppGlobalss.getApplication(), CacheDatabase::class.java, "cache.db")
                .allowMainThreadQueries()
                .build()
        }
        return database!!.cacheDao()
    }

    fun getCache(key: String): Any? {
        val data = dao().getCache(key)?.data ?: return null
        return try {
            ObjectInputStream(ByteArrayInputStream(data)).use { it.readObject() }
        } catch (e: Exception) {
            null
        }
    }

    fun save(key: String, value: Any?) {
        if (value == null) return
        val out = ByteArrayOutputStream()
        ObjectOutputStream(out).use { it.writeObject(value) }
        dao().save(Cache(key, out.toByteArray()))
    }

    fun delete(key: String, value: Any?) {
        dao().delete(Cache(key, null))
    }
}
