package com.zalratro.sana.user

/**
 * The server's addresses. They come from a setting, the system property "sana.server", which
 * points at the server this machine runs (http://localhost:8080/ when it is not set), and are read
 * anew on each access.
 */
object Constant {
    private val SERVER get() = System.getProperty("sana.server") ?: "http://localhost:8080/"

    /** The server's root, without the trailing "/". */
    val BASE_URL_NEW_SERVER get() = SERVER.trimEnd('/')

    /** The REST API's base URL, ending in "/". */
    val BASE_URL_API_NEW_SERVER get() = "$BASE_URL_NEW_SERVER/api/"

    /** Avatars are at "<base><user id>/<file name>". */
    val BASE_URL_AVATAR get() = "$BASE_URL_NEW_SERVER/avatars/"
}
