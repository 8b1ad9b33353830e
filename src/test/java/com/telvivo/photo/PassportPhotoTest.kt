/*
 * Opens each passport-photo screen directly from an intent under Robolectric and drives it,
 * advancing the main looper's clock with idle wherever screens wait on delays or timers. The hub
 * test checks the tabs, the bottom sheet and the screens the hub starts. The add-photo test fills
 * two grids through the picture picker and checks what is handed on. The remaining tests cover the
 * queue countdown, moving the in-use clone, and sharing and deleting a work. Started screens are
 * identified only by the class name in each recorded intent.
 */
package com.telvivo.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.by.libcommon.base.AbsListFragment
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.MyPagerAdapter
import com.by.libcommon.help.ShareHelp
import com.by.libcommon.utils.SPUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.latestDialog
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.photo.activity.AddPhotoAct
import com.telvivo.photo.activity.CloneManagementAct
import com.telvivo.photo.activity.PassportPhotoAct
import com.telvivo.photo.activity.PhotoGeneratingAct
import com.telvivo.photo.activity.WorkDetailsAct
import com.telvivo.photo.adapter.AddGridImageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The passport-photo screens, each started by its intent as the host starts a manifest activity. */
@RunWith(RobolectricTestRunner::class)
class PassportPhotoTest {
    /**
     * A getter, so each use reads the application of the test currently running.
     */
    private val app get() = AppGlobalss.getApplication()

    /**
     * setClass makes any passed intent, including one that carries only extras, target the given
     * activity; setup() takes the screen through create, start and resume.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /**
     * Advances the main looper's clock and runs whatever falls due, so posted delays and timers
     * fire without real waiting.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Pops the next recorded start, so each call sees the start after the one the previous call
     * returned.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun hubShowsBothTabsMovesItsSheetAndOpensWorkDetailsAndAddPhotos() {
        val hub = start(PassportPhotoAct::class.java)
        val binding = hub.mDataBinding!!
        val behavior = ViewPagerBottomSheetBehavior.from(binding.mapBottomSheet)
        // Lets posted layout work run before the tab labels and the sheet state are read.
        idle(100)
        assertEquals(listOf("照片模板", "生成历史"), (0..1).map { (binding.tabLayout.getTabAt(it)!!.customView as TextView).text.toString() })
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The state change can settle later, so the test polls for it; the viewHight spacer is
        // visible while expanded and gone once collapsed.
        waitFor("the sheet to expand") { behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(View.VISIBLE, binding.viewHight.visibility)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        waitFor("the sheet to collapse") { behavior.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals(View.GONE, binding.viewHight.visibility)

        binding.tabLayout.getTabAt(1)!!.select()
        val history = (binding.viewPager.adapter as MyPagerAdapter).getItem(1) as AbsListFragment<*, *, *>
        // The history tab lists six entries once loaded; the extra idle lets the list lay out so
        // that position 0 has a view holder.
        waitFor("the history") { history.adapter?.itemCount == 6 }
        idle(100)
        tap(history.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(WorkDetailsAct::class.java.name, started(hub).component!!.className)
        tap(binding.newSeparation)
        assertEquals(AddPhotoAct::class.java.name, started(hub).component!!.className)
    }

    /**
     * Builds count JPEG entries that exist only as paths: photos(3) gives p1.jpg, p2.jpg and
     * p3.jpg under /sdcard/DCIM.
     */
    private fun photos(count: Int) = (1..count).map { LocalMedia().apply { path = "/sdcard/DCIM/p$it.jpg"; mimeType = "image/jpeg" } }

    /** the add tile, the album in the chooser, then the picker's result */
    private fun pick(add: AddPhotoAct, grid: RecyclerView, count: Int) {
        // A real pause: idle advances only the main looper's clock, whereas this lets wall-clock
        // time pass before the tap.
        Thread.sleep(850)
        // The add tile is the grid's last item, so the tap goes to that item's img view.
        tap(grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.findViewById(R.id.img))
        latestDialog()!!.findViewById<View>(R.id.tv_album).performClick()
        val picker = shadowOf(add).nextStartedActivityForResult
        // The picker's request is answered with the built photos, in the form
        // PictureSelector.putIntentResult produces.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(photos(count)))
        idle(100)
    }

    @Test
    fun pickedPhotosFillTheGridAndStartOpensGeneratingWithThem() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val add = start(AddPhotoAct::class.java)
        val binding = add.mDataBinding!!
        // The first hint in the bottom list is read before anything is picked.
        assertEquals("没有人脸", (binding.bottom.correctRecyclerView3.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_text)).text)
        // One photo goes into the first grid and 16 into the main grid, which then shows 17 items:
        // the 16 photos plus its add tile.
        pick(add, binding.imgRecylcerview1, 1)
        pick(add, binding.imgRecylcerview, 16)
        val photos = binding.imgRecylcerview.adapter as AddGridImageAdapter
        assertEquals(17, photos.itemCount)
        assertTrue(binding.tvStart.isEnabled)

        // Deleting the first photo leaves 15 entries in both the shown data and the upload list,
        // in the same order, p2 through p16.
        tap(binding.imgRecylcerview.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_del))
        idle(100)
        assertEquals(15, photos.data.size)
        assertEquals(15, photos.uploadlist.size)
        // The paths are copied out before the start tap; the last assertion compares this copy
        // rather than the list itself.
        val sent = photos.uploadlist.map { it.path }
        tap(binding.tvStart)
        val generating = started(add)
        assertEquals(PhotoGeneratingAct::class.java.name, generating.component!!.className)
        // The generating screen receives a time extra of 5000 from this screen.
        assertEquals(5000, generating.getIntExtra("time", 0))
        // the intent holds the adapter's upload list (a device parcels it as it starts the screen, before the grid clears)
        assertSame(photos.uploadlist, generating.getSerializableExtra("data"))
        assertEquals((2..16).map { "/sdcard/DCIM/p$it.jpg" }, sent)
    }

    @Test
    fun generatingCountsTheQueueDownThenGenerates() {
        // Started with a time of 5000 and a queue of 3.
        val generating = start(PhotoGeneratingAct::class.java, Intent().putExtra("time", 5000).putExtra("num", 3))
        val binding = generating.mDataBinding!!
        assertEquals("3", binding.tvNumPeple.text.toString())
        // The countdown starts at 00:04. After 2500 ms of looper time it reads 00:02, and once
        // 5100 ms have passed in all, the queue count hides, the status switches and the clock
        // shows 00:50.
        assertEquals("00:04", binding.tvTime.text.toString())
        idle(2500)
        assertEquals("00:02", binding.tvTime.text.toString())
        idle(2600)
        assertEquals("生成中", binding.tvNumLeft.text.toString())
        assertEquals(View.GONE, binding.tvNumPeple.visibility)
        assertEquals("00:50", binding.tvTime.text.toString())

        // The separation text must hold exactly one clickable span; single() fails on none or
        // several.
        val link = (binding.tvSeparation.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        // Real time passes before onClick, as in pick, because idle moves only the looper's clock.
        Thread.sleep(250)
        link.onClick(binding.tvSeparation)
        // The link opens clone management, and the submit button then opens the add-photo screen.
        assertEquals(CloneManagementAct::class.java.name, started(generating).component!!.className)
        tap(binding.tvSumint)
        assertEquals(AddPhotoAct::class.java.name, started(generating).component!!.className)
    }

    @Test
    fun useThisOneMovesTheInUseMarkToTheChosenClone() {
        val clone = start(CloneManagementAct::class.java)
        val binding = clone.mDataBinding!!
        // Gives the cards time to load and lay out before the pager's first child is read as the
        // RecyclerView holding them.
        idle(600)
        val cards = binding.viewPager.getChildAt(0) as RecyclerView
        // A card counts as in use when its ff_zhe overlay is visible.
        fun inUse(position: Int) = cards.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ff_zhe).visibility == View.VISIBLE
        // Before the tap, card 2 holds the mark and the current card 3 does not; using card 3
        // moves the mark to it and relabels the button.
        binding.viewPager.setCurrentItem(3, false)
        idle(100)
        assertTrue(inUse(2))
        assertFalse(inUse(3))
        tap(binding.tvUse)
        idle(100)
        assertEquals("使用中", binding.tvUse.text.toString())
        assertTrue(inUse(3))
        assertFalse(inUse(2))
    }

    @Test
    fun workDetailsSharesTheStandInsLinkAndAsksBeforeDeleting() {
        // This screen loads from the backend, so this test points at it first.
        TestApp.pointAtBackend()
        val work = start(WorkDetailsAct::class.java, Intent().putExtra("ID", "DD"))
        val binding = work.mDataBinding!!
        // Six images must load for the work with ID "DD" before the details block is checked.
        waitFor("the images") { work.adapter.itemCount == 6 }
        assertEquals(View.VISIBLE, binding.llWorkDetails.visibility)

        tap(binding.share)
        waitFor("the share sheet") { latestDialog()?.findViewById<View>(R.id.wexin) != null }
        // The sheet is reached from its wexin view two parents up. Its link must be the backend
        // root followed by share, and its download option must be shown.
        val sheet = latestDialog()!!.findViewById<View>(R.id.wexin).parent.parent as ShareHelp.SexPopup
        assertEquals(TestApp.backend.root() + "share", sheet.mShareShow!!.link)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.download).visibility)
        sheet.dialog.dismiss()

        tap(binding.del)
        val confirm = latestDialog()!!
        assertTrue(confirm.isShowing)
        // Ticking ll_gou before confirming must store false under isSHowDelWork; reading it with a
        // default of true means a missing key fails the check.
        confirm.findViewById<View>(R.id.ll_gou).performClick()
        confirm.findViewById<View>(R.id.determine).performClick()
        assertFalse(confirm.isShowing)
        assertFalse(SPUtils.getBoolean("isSHowDelWork", true))
    }
}
