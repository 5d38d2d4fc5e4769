// The app's start here (README): this stand-in server, then MainApplication and MainActivity under
// Robolectric, which plays the device that hosts the app, printing the texts of the views that the
// screen shows once the app has settled.
package standin

import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalratro.sana.user.ui.MainActivity
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

fun main() {
    val server = StandInServer(File("stubs/seed.json")).start()
    System.setProperty("sana.server", server.url)
    println("stand-in server at ${server.url}")
    val result = JUnitCore.runClasses(AppScreen::class.java)
    result.failures.forEach { println(it.trace) }
    server.shutdown()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class AppScreen {
    @Test
    fun start() {
        // As a device does: the manifest's content providers start with the app, and the sticky
        // connectivity broadcast reaches the app's receiver when it registers.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Frames follow the clock, so endless animations (shimmers) don't keep it running on their own.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The app's clock runs on while its requests go to the server, for five seconds of its time.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        println("The screen shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
