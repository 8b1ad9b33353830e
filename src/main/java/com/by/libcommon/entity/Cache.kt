package com.by.libcommon.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cache")
class Cache(
    @PrimaryKey
    @ColumnInfo(name = "key")
    var key: String,
    var data: ByteArray?
)
