/*
 * Drives the password tab and its add/edit form under Robolectric, end to end. Records are written
 * straight through CacheFileDao, and the tab is hosted inside an AddPasswordAct screen. Assertions
 * then read back the laid-out RecyclerView rows, the latest dialog, toasts, started intents and
 * the database. Every screen built by form() is collected in screens so the @After hook can tear
 * it down, and the DatabaseHelp singleton is dropped before and after each test. Helpers idle the
 * main looper before reading rows or toasts so that queued main-thread work has run.
 */
package com.lorvirex.xxy.fragment

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorvirex.xxy.R
import com.lorvirex.xxy.activity.AddPasswordAct
import com.lorvirex.xxy.dao.CacheFile
import com.lorvirex.xxy.dao.CacheFileDao
import com.lorvirex.xxy.dao.DatabaseHelp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PasswordTabTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric set up
     * for the running test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller made by form() lands here, including the host screen openTab builds through
     * form(), so closeScreens can walk each one down its lifecycle.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    // DatabaseHelp is a process-wide singleton; each test has a new app and database file.
    private fun dropDatabaseHelp() {
        // Reflection reaches the private static field named instance; isAccessible must be set
        // first or get and set throw IllegalAccessException.
        val field = DatabaseHelp::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as DatabaseHelp?)?.close()
        // Clearing the field leaves no closed helper behind for the next test to find.
        field.set(null, null)
    }

    /**
     * Runs before every test as well as after, so a helper left by an earlier test class is closed
     * too.
     */
    @Before
    fun freshDatabase() = dropDatabaseHelp()

    @After
    fun closeScreens() {
        // Each controller was brought to resumed by setup(), so pause, stop and destroy walk it
        // back down; screens are destroyed before the helper is closed.
        screens.forEach { it.pause().stop().destroy() }
        dropDatabaseHelp()
    }

    /**
     * Builds and stores one record. With qr true it also writes a small file at
     * filesDir/qrcodes/wifi_qr_<ssid>.png, so the detail and delete tests find a real file.
     * Example: ssid Home gives wifi_qr_Home.png, the name the share URI assertion expects.
     */
    private fun record(name: String, ssid: String, pwd: String, icon: Int = R.drawable.ic_route2, qr: Boolean = true) =
        CacheFile().apply {
            recordName = name; wifiName = ssid; wifiPassword = pwd; resId = icon
            // mkdirs creates the qrcodes folder on first use and does nothing when it exists; qr =
            // false leaves qrcodePath unset.
            if (qr) qrcodePath = File(File(app.filesDir, "qrcodes").apply { mkdirs() }, "wifi_qr_$ssid.png")
                .apply { writeText("png") }.absolutePath
            // Later assertions compare rec.id with stored ids, so this relies on add giving the
            // object its id.
            CacheFileDao(app).add(this)
        }

    /**
     * Builds AddPasswordAct with an optional launching intent, runs setup() to resumed and
     * registers it for teardown; a null intent opens the form with no record to edit.
     */
    private fun form(intent: Intent? = null) =
        Robolectric.buildActivity(AddPasswordAct::class.java, intent).setup().also { screens += it }

    /** The 密码 tab, hosted in an app activity as MainActivity hosts it. */
    private fun openTab(): PasswordFragment {
        val tab = PasswordFragment()
        // commitNow attaches the fragment and creates its view synchronously, so requireView works
        // as soon as this returns.
        form().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /**
     * The !! turns a missing list id into an immediate failure instead of a null later on.
     */
    private fun list(tab: PasswordFragment) = tab.requireView().findViewById<RecyclerView>(R.id.fm_password_list)!!

    /**
     * Idles first so pending adapter updates are applied, then measures and lays out at a fixed
     * 1080x1920. Without an explicit layout the RecyclerView may hold no attached children to
     * read.
     */
    private fun rows(tab: PasswordFragment): List<View> {
        idle()
        val rv = list(tab)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // Only rows laid out within 1920 pixels are returned, enough for the two or three records
        // these tests store.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun names(tab: PasswordFragment) = rows(tab).map { it.findViewById<TextView>(R.id.tv_wf_name)!!.text.toString() }

    /**
     * Runs every task queued on the main looper, which Robolectric keeps paused until idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /**
     * Both click helpers idle after the click, so dialogs, toasts and list refreshes posted by the
     * handler exist before the next assertion.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }

    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Depth-first search for the first TextView whose text equals the string; used to reach dialog
     * buttons without knowing their ids.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun toast(): String? {
        idle()
        // Prefers the text of a makeText toast; for a toast with a custom view it falls back to
        // the first TextView inside, so both kinds compare against one expected string.
        return ShadowToast.getTextOfLatestToast()?.toString() ?: ShadowToast.getLatestToast()?.view?.let { firstText(it) }
    }

    /**
     * Depth-first; returns the first TextView text met, or null for a tree without one.
     */
    private fun firstText(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tabListsTheSavedRecordsAndRefreshesAfterASave() {
        record("家里", "Home", "pass1")
        val tab = openTab()
        assertEquals(listOf("家里"), names(tab))
        assertEquals(1, (list(tab).layoutManager as GridLayoutManager).spanCount)

        tab.requireView().findViewById<View>(R.id.add_btn)!!.performClick()
        // nextStartedActivity consumes the intent the add button sent, so it can be used to launch
        // the real form.
        val started = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(AddPasswordAct::class.java.name, started.component!!.className)
        // the tab's view is made again (as a pager does) while the form is open
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()

        val add = form(started).get()
        add.type(R.id.et_record_name, "公司")
        add.type(R.id.et_wf_name, "Office")
        add.type(R.id.et_wf_password, "pass2")
        add.click(R.id.btn_save)
        // Both names in insertion order show the save reached the remade view, not only the one
        // that was detached.
        assertEquals(listOf("家里", "公司"), names(tab))
        assertEquals(2, (list(tab).layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun addFormChecksTheFieldsPreviewsTheQrCodeAndSaves() {
        val add = form().get()
        val preview = add.findViewById<View>(R.id.qr_code_preview_container)!!
        // On a new form the first icon starts selected.
        assertTrue(add.findViewById<View>(R.id.ic1_bg)!!.isSelected)
        add.type(R.id.et_wf_name, "Home")
        add.click(R.id.btn_preview_qr)
        assertEquals("请填写WIFI名称和密码!", toast())
        assertEquals(View.GONE, preview.visibility)
        add.type(R.id.et_wf_password, "secret1")
        add.click(R.id.btn_save)
        assertEquals("填写信息不完整!", toast())
        assertTrue(CacheFileDao(app).queryForAll().isEmpty())

        add.click(R.id.btn_preview_qr)
        assertEquals(View.VISIBLE, preview.visibility)
        fun decoded(): String {
            // The preview bitmap's ARGB pixels go through RGBLuminanceSource, HybridBinarizer and
            // QRCodeReader, so the assertion checks what is actually encoded rather than only that
            // a drawable exists.
            val qr = (add.findViewById<ImageView>(R.id.iv_qr_code_preview)!!.drawable as BitmapDrawable).bitmap
            val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
            return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        }
        // The payload uses the WIFI: scheme with T, S, P and H fields, in that order.
        assertEquals("WIFI:T:WPA;S:Home;P:secret1;H:true;;", decoded())
        // kept as typed, with the code's special characters escaped
        add.type(R.id.et_wf_password, " a;b:c\\ ")
        add.click(R.id.btn_preview_qr)
        // Example: the typed text ' a;b:c\ ' (one backslash) becomes ' a\;b\:c\\ '; both spaces
        // are kept and each ;, : and backslash gains a backslash.
        assertEquals("WIFI:T:WPA;S:Home;P: a\\;b\\:c\\\\ ;H:true;;", decoded())
        // Restores the plain password so the saved record holds secret1.
        add.type(R.id.et_wf_password, "secret1")

        add.click(R.id.ic3)
        // Selecting ic3 moves the selection off ic1; only one of the four backgrounds is selected
        // at a time.
        assertEquals(listOf(false, false, true, false),
            listOf(R.id.ic1_bg, R.id.ic2_bg, R.id.ic3_bg, R.id.ic4_bg).map { add.findViewById<View>(it)!!.isSelected })
        add.type(R.id.et_record_name, "家里")
        add.click(R.id.btn_save)
        assertEquals("保存成功，点击记录可查看二维码", toast())
        // single() fails if the save wrote no row or more than one.
        val saved = CacheFileDao(app).queryForAll().single()
        // resId follows the chosen icon: ic3 is stored as R.drawable.ic_route3.
        assertEquals(listOf("家里", "Home", "secret1", R.drawable.ic_route3),
            listOf(saved.recordName, saved.wifiName, saved.wifiPassword, saved.resId))
        val file = File(saved.qrcodePath)
        assertTrue(file.exists())
        assertEquals(File(app.filesDir, "qrcodes"), file.parentFile)
        // A saved file gets a numeric name, unlike the ssid-based names record() writes.
        assertTrue(file.name.matches(Regex("wifi_qr_\\d+\\.png")))
        // The form is still open right after the save, so closing it is delayed rather than
        // immediate.
        assertFalse(add.isFinishing)
        Thread.sleep(400) // Observable.timer(200 ms) closes the form
        // The sleep lets the timer fire in real time; idling then runs the work it left on the
        // main looper.
        idle()
        assertTrue(add.isFinishing)
    }

    @Test
    fun tappingARowShowsTheDetailsWithCopyShareEditAndClose() {
        val rec = record("家里", "Home", "secret1")
        val tab = openTab()
        rows(tab).single().performClick()
        // getLatestDialog returns the most recently shown dialog, here the one the row tap opened.
        val details = ShadowDialog.getLatestDialog()
        assertTrue(details.isShowing)
        assertEquals(listOf("家里", "Home", "secret1", "打开相机扫码连wifi"),
            listOf(R.id.tv_record_name, R.id.tv_wifi_name, R.id.tv_wifi_password, R.id.tv_dialog_title).map { details.text(it) })
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.iv_qr_code_large)!!.visibility)

        details.click(R.id.iv_copy_wifi_password)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds exactly the stored password, and a toast confirms the copy.
        assertEquals("secret1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", toast())

        details.click(R.id.tv_share_qr)
        // Share goes through a chooser that wraps an ACTION_SEND.
        val chooser = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI under the app's provider authority, with the qrcodes segment
        // and the file name record() wrote.
        assertEquals("content://com.lorvirex.xxy.provider/qrcodes/wifi_qr_Home.png", uri.toString())

        details.click(R.id.btn_close)
        assertFalse(details.isShowing)

        rows(tab).single().performClick()
        // A fresh tap opens a new dialog; Edit must both dismiss it and start the form.
        val again = ShadowDialog.getLatestDialog()
        again.click(R.id.btn_edit)
        assertFalse(again.isShowing)
        val edit = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(AddPasswordAct::class.java.name, edit.component!!.className)
        // With -1 as the default, a missing RECORD_ID extra fails the comparison.
        assertEquals(rec.id, edit.getIntExtra(AddPasswordAct.RECORD_ID, -1))
    }

    @Test
    fun detailsHideTheQrCodeWhenItsFileIsGone() {
        // Deleting the file after saving leaves a row whose qrcodePath points nowhere. The dialog
        // must then hide the large code, its title and the share action together.
        File(record("家里", "Home", "secret1").qrcodePath).delete()
        val tab = openTab()
        rows(tab).single().performClick()
        val details = ShadowDialog.getLatestDialog()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(R.id.iv_qr_code_large, R.id.tv_qr_code_title, R.id.tv_share_qr).map { details.findViewById<View>(it)!!.visibility })
    }

    @Test
    fun editFillsTheFormFromTheRowAndSavingChangesThatRow() {
        val rec = record("家里", "Home", "secret1", R.drawable.ic_route2)
        // Launching with RECORD_ID loads the row into the form: the text fields, the second icon
        // for ic_route2, and a visible preview.
        val screen = form(Intent(app, AddPasswordAct::class.java).putExtra(AddPasswordAct.RECORD_ID, rec.id))
        var edit = screen.get()
        assertEquals(listOf("家里", "Home", "secret1"),
            listOf(R.id.et_record_name, R.id.et_wf_name, R.id.et_wf_password).map { edit.findViewById<EditText>(it)!!.text.toString() })
        assertEquals(listOf(false, true, false, false),
            listOf(R.id.ic1_bg, R.id.ic2_bg, R.id.ic3_bg, R.id.ic4_bg).map { edit.findViewById<View>(it)!!.isSelected })
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.qr_code_preview_container)!!.visibility)

        screen.recreate() // a rotation keeps one form
        edit = screen.get()
        // recreate runs the full destroy-and-create path; exactly one AddPasswordFragment
        // afterwards shows the form is not added again on top of the restored one.
        assertEquals(1, edit.supportFragmentManager.fragments.filterIsInstance<AddPasswordFragment>().size)
        edit.type(R.id.et_wf_password, "newpass")
        edit.click(R.id.btn_save)
        // single() with the original id shows that the save updated the row rather than adding a
        // second one.
        val saved = CacheFileDao(app).queryForAll().single()
        assertEquals(listOf(rec.id, "家里", "newpass"), listOf(saved.id, saved.recordName, saved.wifiPassword))
    }

    @Test
    fun longPressDeletesTheQrFileTheRowAndTheItemAfterConfirming() {
        val rec = record("家里", "Home", "secret1")
        record("公司", "Office", "pass2")
        val tab = openTab()
        rows(tab)[0].performLongClick()
        // Cancel is tried first; both names remaining shows that cancelling deletes nothing.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("取消")!!.performClick()
        assertEquals(listOf("家里", "公司"), names(tab))

        rows(tab)[0].performLongClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The confirm dialog's message and buttons are found by their text, not by view ids.
        assertTrue(confirm.window!!.decorView.withText("是否删除此记录？") != null)
        confirm.window!!.decorView.withText("删除")!!.performClick()
        // Confirming removes three things: the QR file on disk, the database row and the list
        // item. Row 0 is 家里 because rows follow insertion order.
        assertFalse(File(rec.qrcodePath).exists())
        assertEquals(listOf("公司"), CacheFileDao(app).queryForAll().map { it.recordName })
        assertEquals(listOf("公司"), names(tab))
    }
}
