package com.zalratro.sana.user

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.zalratro.sana.user.ui.MainActivity
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer

/**
 * Starts the stand-in server once per test class, and the app from MainApplication and MainActivity
 * the way its host does; the test then plays the user.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer(File("stubs/seed.json")).start()
            System.setProperty("sana.server", server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()

        const val USER_PHONE = "09120000000"
        const val PHARMACY_PHONE = "09150000001"
    }

    lateinit var activity: MainActivity

    val app get() = RuntimeEnvironment.getApplication() as MainApplication

    inline fun <reified T : Any> get(): T = app.kodein.direct.instance()

    /** Starts the app, past the intro pager unless [intro], logged in as [phone] if given. */
    fun startApp(phone: String? = null, intro: Boolean = false): MainActivity {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app).edit()
        if (!intro) prefs.putBoolean("KEY_MAP_INTRO_SHOW_CASE", true)
        if (phone != null) prefs.putString("KEY_DJ_TOKEN", server.issueToken(phone))
        prefs.commit()
        // As a device does: the manifest's content providers start with the app, and the sticky
        // connectivity broadcast reaches the app's receiver when it registers.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // A device starts the app in a new process; here the event bus's process-wide state
        // (channels, receiver, application) is made new for this run's application.
        LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.let { (it.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear() }
        LiveEventBusCore::class.java.getDeclaredField("isRegisterReceiver").apply { isAccessible = true }.setBoolean(LiveEventBusCore.get(), false)
        AppUtils::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
        LiveEventBus.config().setContext(app)
        // Frames follow the clock, so endless animations (shimmers) don't keep it running on their own.
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    /** Runs the app's clock and lets its requests reach the server until [done], for 15 s at most. */
    fun waitUntil(what: String = "the app", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; screen: ${texts()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun idle(ms: Long = 500) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    val http = OkHttpClient()

    /** Calls the server's API as [phone], as the app does; the status code and the body. */
    fun api(method: String, path: String, phone: String, body: String? = null): Pair<Int, String> {
        val b = Request.Builder().url(server.apiUrl + path).header("Authorization", "Bearer " + server.issueToken(phone))
        b.method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody(null))
        http.newCall(b.build()).execute().use { return it.code to (it.body?.string() ?: "") }
    }

    val nav get() = Navigation.findNavController(activity, R.id.fragment_nav_host)

    val destination get() = nav.currentDestination?.id

    /** Opens a destination as the app's own buttons do. */
    fun go(id: Int, args: Bundle? = null) {
        nav.navigate(id, args)
        idle(300)
    }

    /** The fragment (screen or dialog) on top of the nav host. */
    fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host)!!.childFragmentManager.fragments.last()

    fun <T : View> onTop(id: Int): T = top().requireView().findViewById(id)

    /** Waits for the destination, then lets its fragment's view be made. */
    fun waitFor(destinationId: Int) {
        waitUntil(activity.resources.getResourceEntryName(destinationId)) { destination == destinationId }
        idle(100)
    }

    /** The texts of the visible views of the activity's window. */
    fun texts(root: View = activity.window.decorView): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}")

    fun click(id: Int) {
        view<View>(id).performClick()
        idle(100)
    }
}
