package com.cybero.apps.network

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * Drives the app as a user and Android would (used by the job tests and the start command): launches
 * MainController with the launcher or a VIEW intent, runs the main looper while background work posts
 * back, reads the visible texts of the screen (or of the dialog on top) and taps, types, scrolls, goes back.
 */
class AppDriver {
    lateinit var controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()

    fun launch(url: String? = null): AppDriver {
        controller = Robolectric.buildActivity(activityClass(), intent(url)).setup()
        settle()
        return this
    }

    fun open(url: String) { controller.newIntent(intent(url)); settle() }

    fun relaunch(url: String? = null) {
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        launch(url)
    }

    fun back() { activity.onBackPressed(); settle() }

    /** Taps the view (waiting a while for it to show, as a user would). */
    fun tap(arg: String) { waitFor(arg); clickable(find(arg) ?: error("no view shows '$arg'")).performClick(); settle() }

    fun type(arg: String) {
        val field = if (arg.startsWith("#")) find(arg.substringBefore('=')) else root().findFocus()
        val text = if (arg.startsWith("#")) arg.substringAfter('=') else arg
        (field as? EditText ?: error("no field for '$arg'")).setText(text)
        settle()
    }

    /** The keyboard's action key (search, go, done) on the focused field. */
    fun enter() {
        val field = root().findFocus() as? EditText ?: error("no focused field")
        field.onEditorAction(if (field.imeOptions and EditorInfo.IME_MASK_ACTION != 0) field.imeOptions and EditorInfo.IME_MASK_ACTION else EditorInfo.IME_ACTION_DONE)
        settle()
    }

    /** Scrolls the lists on screen until a view shows the text. */
    fun scrollTo(text: String) {
        if (find(text) != null) return
        for (list in views().filterIsInstance<RecyclerView>().filter { it.isShown }) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                layout()
                if (find(text) != null) return
            }
        }
        error("no list shows '$text'")
    }

    /** Runs the main looper until [done] holds (bounded) or, without it, until the app has been quiet for a while. */
    fun settle(millis: Long = System.getProperty("start.settle", "8000").toLong(), done: (() -> Boolean)? = null): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        var quiet = 0
        while (System.currentTimeMillis() < end && (done != null || quiet < 10)) {
            val busy = !looper.isIdle
            looper.idleFor(50, TimeUnit.MILLISECONDS)
            if (done != null && done()) return true
            Thread.sleep(50)
            quiet = if (busy) 0 else quiet + 1
        }
        return done == null
    }

    fun waitFor(text: String, millis: Long = 15000) = settle(millis) { find(text) != null }

    fun root(): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    fun layout(width: Int = 720, height: Int = 1280): View {
        val view = root()
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return view
    }

    fun views(): List<View> = mutableListOf<View>().also { collect(layout(), it) }

    fun texts(): List<String> = views().filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** A shown view by its text (exact first, then contained) or, as "#name", by its id. */
    fun find(arg: String): View? {
        val all = views()
        if (arg.startsWith("#")) {
            val id = activity.resources.getIdentifier(arg.substring(1), "id", activity.packageName)
            return all.firstOrNull { it.id == id && it.isShown }
        }
        return all.firstOrNull { it is TextView && it.isShown && it.text.toString() == arg }
            ?: all.firstOrNull { it is TextView && it.isShown && it.text.toString().contains(arg, ignoreCase = true) }
    }

    private fun activityClass(): Class<out Activity> =
        Class.forName(System.getProperty("start.activity", MainController::class.java.name)).asSubclass(Activity::class.java)

    private fun intent(url: String?): Intent {
        val intent = if (url.isNullOrEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return intent.setClassName("com.cybero.apps.network", activityClass().name)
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

    /**
     * Taps the row of a list (an AdapterView, as in the dialogs' choosers) that shows the text. When
     * that closes the dialog, the activity's window gets the focus back, as Android gives it
     * (Robolectric leaves it without, so the screen's components would stay paused).
     */
    fun tapItem(text: String) {
        waitFor(text)
        var row = find(text) ?: error("no view shows '$text'")
        while (row.parent !is android.widget.AdapterView<*>) row = row.parent as? View ?: error("'$text' is in no list")
        val list = row.parent as android.widget.AdapterView<*>
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        settle()
        if (ShadowDialog.getLatestDialog()?.isShowing != true) { controller.windowFocusChanged(true); settle() }
    }

    /** Taps a text field as a finger does (it takes the focus, so type and enter go to it): by its hint, or "#id". False when no shown field matches. */
    fun tapField(arg: String): Boolean {
        val field = (if (arg.startsWith("#")) find(arg) as? EditText else null)
            ?: views().filterIsInstance<EditText>().firstOrNull { it.isShown && it.hint?.toString().equals(arg, ignoreCase = true) }
            ?: return false
        field.requestFocus()
        field.performClick()
        settle()
        return true
    }

    /** Gives the activity's window the input focus, as Android does for the window in front (views that pause without it, like the players, resume). */
    fun focus() { controller.windowFocusChanged(true); settle() }

    /** The settings dialog, from the shows list's navbar. */
    fun openSettings() { scrollTo("SHOWS"); tap("SHOWS"); tap("#settings_btn") }
}
