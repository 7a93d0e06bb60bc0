package com.cybero.apps.network.start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.cybero.apps.network.AppDriver
import com.cybero.stubs.backend.StubBackend
import com.cybero.stubs.cast.CastStandIn
import com.cybero.stubs.cast.ShadowCastContext
import com.cybero.stubs.cast.ShadowGoogleApiAvailability
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (not a test: surefire runs it only when named, see README.md).
 *
 * Does the host's part: starts the stub backend, launches the app's launcher activity the way Android
 * does (the launcher intent, or a VIEW intent when -Dstart.url is given), runs the main looper and,
 * after the launch and after each step of -Dstart.steps, prints the screen's visible texts and writes
 * a screenshot to target/start/.
 *
 * Steps, separated by ';':  open:URL (a new VIEW intent)  tap:TEXT  tap:#id  (a text field by its hint or
 * id takes the focus)  type:#id=TEXT  item:TEXT (a list row, as in the cast device chooser)
 * type:TEXT (into the focused field)  enter (the keyboard's action key)  scroll:TEXT (scroll the lists
 * until TEXT shows)  back  launch (a new launch of the app)  wait:MILLIS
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
    private val app = AppDriver()

    @Test
    fun start() {
        CastStandIn.reset()
        CastStandIn.setDevicePresent(System.getProperty("start.cast", "") == "device")
        val backend = StubBackend.start()
        System.getProperty("start.fail", "").split(',').filter { it.isNotBlank() }.forEach { backend.fail(it.trim(), true) }
        try {
            app.launch(System.getProperty("start.url"))
            app.focus()
            show("launch")
            for (step in System.getProperty("start.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                run(step)
                show(step)
            }
        } finally {
            backend.stop()
        }
    }

    private fun run(step: String) {
        val arg = step.substringAfter(':', "")
        when (step.substringBefore(':')) {
            "open" -> app.open(arg)
            "tap" -> if (!app.tapField(arg)) app.tap(arg)
            "item" -> app.tapItem(arg)
            "type" -> app.type(arg)
            "enter" -> app.enter()
            "scroll" -> app.scrollTo(arg)
            "back" -> app.back()
            "launch" -> { app.relaunch(); app.focus() }
            "wait" -> { Thread.sleep(arg.toLong()); app.settle() }
            else -> error("unknown step '$step'")
        }
    }

    private fun show(label: String) {
        println("== ${app.activity.javaClass.simpleName} after: $label")
        app.texts().forEach { println("   " + it.replace('\n', ' ')) }
        val view = app.layout()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out, String.format("%02d-%s.png", shot++, label.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }
}
