/*
 * Stand-in for the platform server (not part of the app): a small HTTP server on loopback that
 * serves, per app id, the documents in stubs/platform/<appId>/ (appconfig.json, settings.json) at
 * GET /apps/<appId>/appconfig and /apps/<appId>/settings. Point the app at it with the setting
 * PlatformService.PLATFORM_URL_SETTING set to [url].
 */
package co.belvirex.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class PlatformServer(private val dataDir: File = File("stubs/platform"), port: Int = 0) {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/apps/") { exchange ->
                val parts = exchange.requestURI.path.removePrefix("/apps/").split('/')
                val file = if (exchange.requestMethod == "GET" && parts.size == 2 && parts.none { it.isEmpty() || it == ".." })
                    File(dataDir, "${parts[0]}/${parts[1]}.json") else null
                val body = file?.takeIf { it.isFile }?.readBytes()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                body?.let { exchange.responseBody.use { out -> out.write(it) } }
                exchange.close()
            }
        }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): PlatformServer = apply { server.start() }

    fun stop() = server.stop(0)
}
