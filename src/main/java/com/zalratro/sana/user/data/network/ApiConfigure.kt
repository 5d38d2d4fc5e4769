/*
 * Builds the OkHttp client used for API calls and turns failed calls into reactions the user sees.
 * okHttpClient takes the logging interceptor, cache and optional authenticator made by the other
 * factory methods here, plus a PreferenceProvider whose token is read on every request.
 * handleExceptions is the error path: HTTP errors have their JSON body parsed into ErrorModel and
 * are dispatched by status code to manageHttpCode, while connection failures show a fixed alert.
 * Reactions are alerts through MessageAlert, events on LiveEventBus channels, or a restart at
 * MainActivity.
 */
package com.zalratro.sana.user.data.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.data.preferences.PreferenceProvider
import com.zalratro.sana.user.ui.MainActivity
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.addBearer
import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException

object ApiConfigure {

    fun okHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        cache: Cache,
        authenticator: Authenticator?,
        pref: PreferenceProvider
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // This interceptor is added before the logging interceptor, so the logged request
                // already carries these headers.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val requestBuilder = original.newBuilder()

                    requestBuilder.addHeader("Content-Type", "application/json")
                    requestBuilder.addHeader("Os-Type", "android-native")
                    requestBuilder.addHeader("Version-Code", 95200.toString())
                    requestBuilder.addHeader("Version-Name", "9.5.2")

                    // The token is read from preferences on each request, so a login or logout
                    // takes effect without rebuilding the client.
                    if ("${pref.getToken()}".isNotEmpty())
                        requestBuilder.addHeader("Authorization", "${pref.getToken()}".addBearer())

                    val request = requestBuilder.build()

                    return chain.proceed(request)
                }
            })
            .addInterceptor(httpLoggingInterceptor)
            .cache(cache)


        // Set only when one is supplied; otherwise OkHttp keeps its default authenticator.
        if (authenticator != null)
            httpClient.authenticator(authenticator)

        // Read, write and connect each time out after 10 seconds, and the resulting
        // SocketTimeoutException is one of the cases handleExceptions reports as a connection
        // failure.
        return httpClient
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)

            .build()
    }


    /**
     * Full request and response bodies are logged only in debug builds; release builds log
     * nothing.
     */
    fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(
            if (AppUtils.isAppDebug()) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        )
    }

    fun cache(cacheFile: File): Cache {
        // The maximum size is 50,000,000 bytes, because the factors are decimal rather than 1024.
        return Cache(cacheFile, 50 * 1000 * 1000)
    }

    fun file(context: Context): File {
        // Directory under the app's cache dir; mkdirs leaves an existing directory as it is, and
        // its result is not checked.
        val file = File(context.cacheDir, "ok_http_cache")
        file.mkdirs()

        return file
    }

    fun authenticator(): Authenticator {
        // OkHttp's no-op authenticator answers every challenge with null, so a 401 reaches the
        // caller unchanged and is handled by manageHttpCode.
        return Authenticator.NONE
    }

    /**
     * Reports failures only through UI side effects and never rethrows; an exception raised while
     * reading or parsing the error body is caught by the outer try and only printed, so no message
     * is shown then.
     */
    fun handleExceptions(e: java.lang.Exception) {
        e.printStackTrace()
        try {

            if (e is HttpException) {
                val gson = Gson()
                // A missing response or error body throws here and falls through to the outer
                // catch.
                val errorModel = gson.fromJson(e.response()!!.errorBody()!!.string(), ErrorModel::class.java)
                var message: String? = null
                // If fromJson returned null for an empty body, the exception is caught here and
                // message stays null, so manageHttpCode still runs with its default texts.
                try {
                    message = errorModel.message
                } catch (e1: java.lang.Exception) {
                    e1.printStackTrace()
                }
                manageHttpCode(e.code(), message)
            } else {

                /**
                 * handling network and connection failures
                 */
                if (e is SocketTimeoutException || e is UnknownHostException || e is SocketException || e is ConnectException) {
                    // Posting to the main looper after 300 ms lets this be called from a worker
                    // thread while the alert still shows on the UI thread; other exception types
                    // get no alert.
                    Handler(Looper.getMainLooper()).postDelayed({
                        MessageAlert.showMessage("ارتباط با سرور برقرار نشد.")
                    }, 300)

                }
            }

        } catch (e1: java.lang.Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Maps a status code to one reaction; codes not listed match no branch and do nothing. For
     * 400, 404, 403 and 422 the server's message is shown in place of the fixed default.
     */
    private fun manageHttpCode(code: Int, error: String?) {
        when (code) {

            /**
             * Close App
             */
            503 -> {
                // Sends a fixed text on the CloseApp channel for whichever observer handles
                // shutting the app.
                LiveEventBus.get<String>("CloseApp").broadcast("این بخش به طور موقت غیرفعال می‌باشد.", true, true)
                return
            }

            /**
             * Bad Request
             */
            400 -> {
                if (error != null) MessageAlert.showMessage(error)
                else MessageAlert.showMessage("درخواست شما نامعتبر می‌باشد.")
                return

            }
            /**
             * NOT FOUND
             */
            404 -> {
                if (error != null) MessageAlert.showMessage(error)
                else MessageAlert.showMessage("درخواست شما نامعتبر می‌باشد.")
                return
            }

            /**
             * app update required
             */
            426, 412 -> {
                // Both codes send the same UpdateApp event with an empty payload, since observers
                // need only the signal.
                LiveEventBus.get<String>("UpdateApp").broadcast("", true, true)
                return
            }
            /**
             * server error
             */
            500, 502, 504 -> {
                MessageAlert.showMessage("ارتباط با سرور برقرار نشد.")
                return
            }
            /**
             * Forbidden error
             */
            403, 422 -> {
                if (error != null) MessageAlert.showMessage(error)
                else MessageAlert.showMessage("دسترسی وجود ندارد")
                return
            }


            /**
             * Too Many Requests
             */
            429 -> {
                MessageAlert.showMessage("پاسخ از سمت سرور دریافت نشد.")
                return
            }

            /**
             *  Log Out
             *  Invalid token
             */
            401 -> {
                // INVALID_TOKEN is posted first, then the server message or a fixed default is
                // shown 300 ms later on the main thread.
                LiveEventBus.get<Boolean>("INVALID_TOKEN").post(true)

                if (error != null) Handler(Looper.getMainLooper()).postDelayed({
                    MessageAlert.showMessage(
                        error
                    )
                }, 300)
                else Handler(Looper.getMainLooper()).postDelayed({
                    MessageAlert.showMessage("شماره همراه و یا کلمه عبور اشتباه است.")
                }, 300)
                return
            }

            /**
             * کاربر از حساب خارج شود
             */
            428 -> {
                MessageAlert.showMessage("لطفا مجددا وارد شوید")
                // Starts MainActivity from the top activity, and finishAffinity then closes that
                // activity and those below it with the same affinity.
                val activity: Activity = ActivityUtils.getTopActivity()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finishAffinity()
                return
            }

        }

    }
}
