package com.cybero.apps.network.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cybero.stubs.backend.StubBackend
import com.cybero.stubs.cast.CastStandIn
import com.cybero.stubs.cast.ShadowCastContext
import com.cybero.stubs.cast.ShadowGoogleApiAvailability
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start command (not a test: surefire runs it only when named, see README.md).
 *
 * Does the host's part: starts the stub backend, launches the app's launcher activity the way Android
 * does (the launcher intent, or a VIEW intent when -Dstart.url is given), runs the main looper and,
 * after the launch and after each step of -Dstart.steps, prints the screen's visible texts and writes
 * a screenshot to target/start/.
 *
 * Steps, separated by ';':  open:URL (a new VIEW intent)  tap:TEXT  tap:#id  type:#id=TEXT
 * type:TEXT (into the focused field)  back  launch (a new launch of the app)  wait:MILLIS
 * -Dstart.fail=config,graphql,... makes those endpoints of the stub backend fail;
 * -Dstubs.backend.minversion=N makes its config ask for that minimum version.
 * Google Play services are present (the cast stand-in, stubs/test com.cybero.stubs.cast);
 * -Dstart.cast=device puts its cast device on the network. While a dialog shows, steps and texts
 * are those of the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowGoogleApiAvailability::class, ShadowCastContext::class])
class Start {
    private val out = File("target/start").apply { mkdirs() }
    private var shot = 0
    private lateinit var controller: ActivityController<out Activity>

    @Test
    fun start() {
        CastStandIn.reset()
        CastStandIn.setDevicePresent(System.getProperty("start.cast", "") == "device")
        val backend = StubBackend.start()
        System.getProperty("start.fail", "").split(',').filter { it.isNotBlank() }.forEach { backend.fail(it.trim(), true) }
        try {
            launch(System.getProperty("start.url"))
            show("launch")
            for (step in System.getProperty("start.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                run(step)
                show(step)
            }
        } finally {
            backend.stop()
        }
    }

    private fun activityClass(): Class<out Activity> =
        Class.forName(System.getProperty("start.activity", "com.cybero.apps.network.MainController")).asSubclass(Activity::class.java)

    private fun launch(url: String?) {
        val intent = if (url.isNullOrEmpty())
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setClassName("com.cybero.apps.network", activityClass().name)
        controller = Robolectric.buildActivity(activityClass(), intent).setup()
        settle()
    }

    private fun run(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "open" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(arg))
                intent.setClassName("com.cybero.apps.network", activityClass().name)
                controller.newIntent(intent)
            }
            "tap" -> clickable(find(arg) ?: error("no view shows '$arg'")).performClick()
            "type" -> {
                val field = if (arg.startsWith("#")) find(arg.substringBefore('=')) else root().findFocus()
                val text = if (arg.startsWith("#")) arg.substringAfter('=') else arg
                (field as? EditText ?: error("no field for '$arg'")).setText(text)
            }
            "back" -> controller.get().onBackPressed()
            "launch" -> {
                if (!controller.get().isDestroyed) controller.pause().stop().destroy()
                launch(null)
            }
            "wait" -> Thread.sleep(arg.toLong())
            else -> error("unknown step '$step'")
        }
        settle()
    }

    /** Runs the main looper until the app has been quiet for a while (bounded), letting background work post back. */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + (System.getProperty("start.settle", "8000").toLong())
        var quiet = 0
        while (System.currentTimeMillis() < end && quiet < 10) {
            val busy = !looper.isIdle
            looper.idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            quiet = if (busy) 0 else quiet + 1
        }
    }

    private fun root(): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: controller.get().window.decorView

    private fun find(arg: String): View? {
        val all = mutableListOf<View>()
        collect(root(), all)
        if (arg.startsWith("#")) {
            val id = controller.get().resources.getIdentifier(arg.substring(1), "id", "com.cybero.apps.network")
            return all.firstOrNull { it.id == id && it.isShown }
        }
        return all.firstOrNull { it is TextView && it.isShown && it.text.toString() == arg }
            ?: all.firstOrNull { it is TextView && it.isShown && it.text.toString().contains(arg, ignoreCase = true) }
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    private fun collect(view: View, into: MutableList<View>) {
        into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun show(label: String) {
        val all = mutableListOf<View>()
        collect(root(), all)
        println("== ${controller.get().javaClass.simpleName} after: $label")
        all.filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .forEach { println("   " + (it as TextView).text.toString().replace('\n', ' ')) }
        val view = root()
        val width = 720
        val height = 1280
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out, String.format("%02d-%s.png", shot++, label.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }
}
