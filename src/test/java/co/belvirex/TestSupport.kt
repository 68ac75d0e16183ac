package co.belvirex

import android.os.Looper
import co.belvirex.app.utils.repositories.appstartup.AppStartUpRepository
import co.belvirex.app.utils.repositories.platform.PlatformService
import co.belvirex.stubs.PlatformServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [condition] holds; background work gets real time. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Advances the main looper 20ms of fake time per turn; the sleep gives background threads
        // real time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("condition not met within ${timeoutMs}ms")
        Thread.sleep(10)
    }
}

/** The platform stand-in on loopback, with the app pointed at it. */
object StandIns {
    val platform: PlatformServer by lazy {
        PlatformServer().start().also { System.setProperty(PlatformService.PLATFORM_URL_SETTING, it.url) }
    }

    /** Runs the app's start-up against the stand-ins. */
    fun initializeApp() {
        // Touching platform starts the server and sets the URL setting before start-up reads it.
        platform
        runBlocking { AppStartUpRepository.initialize(null, null, null) }
    }
}
