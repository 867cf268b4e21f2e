package com.lorvirex.xxy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Not a test: starts the app under Robolectric as Android would, for a look at a screen (see README,
 * "Run the app"). Surefire's default includes do not match its name, so `mvn test` leaves it out.
 *
 * System properties: run.activity (class name, or ".x.Y" under the app package; default: the
 * manifest's launcher), run.extra.KEY=VALUE (a String extra, or an Int when written int:N),
 * run.click (texts of views to tap in turn, separated by "|"), run.seconds (main looper time, default 2),
 * run.qualifiers (Robolectric device qualifiers, e.g. w360dp-h640dp-xhdpi).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    private val props = System.getProperties()

    @Test
    fun run() {
        props.getProperty("run.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        val app = RuntimeEnvironment.getApplication()
        val name = props.getProperty("run.activity").orEmpty()
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, if (name.startsWith(".")) app.packageName + name else name)
        for (key in props.stringPropertyNames().filter { it.startsWith("run.extra.") }) {
            val value = props.getProperty(key)
            val extra = key.removePrefix("run.extra.")
            if (value.startsWith("int:")) intent.putExtra(extra, value.removePrefix("int:").toInt()) else intent.putExtra(extra, value)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val seconds = props.getProperty("run.seconds", "2").toDouble()
        idle(seconds)
        for (text in props.getProperty("run.click").orEmpty().split("|").filter { it.isNotEmpty() }) {
            val view = views(activity.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
                ?: error("no view shows \"$text\"")
            view.performClick()
            idle(seconds)
        }

        val root = activity.window.decorView
        println("== ${type.name}: texts on screen")
        views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text ?: (it as? QMUIQQFaceView)?.text }
            .filter { it.isNotEmpty() }.forEach(::println)
        val png = File(props.getProperty("basedir", "."), "target/run/${type.simpleName}.png")
        png.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== window ${root.width}x${root.height} written to $png")
    }

    /** Runs the main looper for this long, in real time too, so that background work (Glide, doAsync) can post back. */
    private fun idle(seconds: Double) = repeat((seconds * 10).toInt()) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
