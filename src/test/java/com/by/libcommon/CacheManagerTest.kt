/*
 * Checks that CacheManager returns a saved User under the same key with its nested Member intact,
 * and that delete then leaves the key empty. It follows the delete-then-save order that
 * AboutSetingModel.wxLogin uses.
 */
package com.by.libcommon

import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.bean.Member
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheManagerTest {
    @Before
    fun setUp() {
        AppGlobalss.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun keepsBeanWithItsMemberUntilDeleted() {
        val user = User()
        user.name = "小明"
        user.member = Member().apply { expired_at = "2030-01-01 00:00:00" }
        CacheManager.delete("user", user)
        CacheManager.save("user", user)

        val cached = CacheManager.getCache("user") as User
        assertEquals("小明", cached.name)
        assertEquals("2030-01-01 00:00:00", cached.member.expired_at)

        // Deleting with the read-back instance still empties the key, so delete does not need the
        // very object that was saved.
        CacheManager.delete("user", cached)
        assertNull(CacheManager.getCache("user"))
    }
}
