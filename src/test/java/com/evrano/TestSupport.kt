package com.evrano

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the main looper (its clock too) until the condition holds; work also happens on background
 * threads.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("condition not met in $timeoutMillis ms")
        Thread.sleep(20)
    }
}

fun Context.resId(name: String, type: String) = resources.getIdentifier(name, type, packageName)

fun Context.str(name: String): String = getString(resId(name, "string"))

fun <T : View> Activity.view(name: String): T = findViewById<T>(resId(name, "id"))!!

fun Activity.shows(name: String) = findViewById<View>(resId(name, "id")) != null

fun Activity.type(name: String, text: String) = view<TextView>(name).setText(text)

fun Activity.click(name: String) = view<View>(name).performClick()

/** Clicks the list row at the position, once the list shows it. */
fun RecyclerView.clickRow(position: Int) {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Sets (or, with null, removes) one meta-data entry of the application's manifest. */
fun setMetaData(key: String, value: Any?) {
    val app = RuntimeEnvironment.getApplication()
    val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
    when (value) {
        null -> info.metaData.remove(key)
        is Int -> info.metaData.putInt(key, value)
        else -> info.metaData.putString(key, value.toString())
    }
    check(app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.get(key) == value)
}

/** Standard output from now until closed (threads' output too), still passed on. */
class Printed : java.io.Closeable {
    private val original = System.out
    private val buffer = java.io.ByteArrayOutputStream()

    init {
        System.setOut(java.io.PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) {
                synchronized(buffer) { buffer.write(b) }
                original.write(b)
            }
        }, true, "UTF-8"))
    }

    val text: String
        get() = synchronized(buffer) { buffer.toString("UTF-8") }

    /** The bodies of the UnitySendMessage calls for the method. */
    fun sentToUnity(method: String) =
        text.lines().filter { it.startsWith("UnitySendMessage soraAndroidChannel.$method ") }.map { it.substringAfter("$method ") }

    override fun close() = System.setOut(original)
}

/** What the block (and threads meanwhile) printed to standard output. */
fun printed(block: () -> Unit): String = Printed().use { block(); it.text }
