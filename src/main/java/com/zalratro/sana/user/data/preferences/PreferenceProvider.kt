/*
 * Wraps the app's default SharedPreferences, reached through the application context, to store a
 * token string and one-time "already shown" flags. Each flag getter reads the stored boolean,
 * which defaults to false, and then writes true. So the first call returns false and every later
 * call returns true, until clearAll wipes the file. Writes use apply, which updates memory at once
 * and saves to disk in the background.
 */
package com.zalratro.sana.user.data.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

private const val KEY_TOKEN = "KEY_DJ_TOKEN"
private const val KEY_MAP_INTRO_SHOW_CASE = "KEY_MAP_INTRO_SHOW_CASE"
private const val KEY_MAP_SEARCH_SHOW_CASE = "KEY_MAP_SEARCH_SHOW_CASE"
private const val KEY_PRESCRIPTION_SEND_COUNT_SHOWED = "KEY_PRESCRIPTION_SEND_COUNT_SHOWED"
private const val KEY_FIRST_PRESCRIPTION = "KEY_FIRST_PRESCRIPTION"
private const val KEY_PRESCRIPTION_CONDITION_SHOW_CASE = "KEY_PRESCRIPTION_CONDITION_SHOW_CASE"
private const val KEY_PRESCRIPTION_DELIVER_SHOW_CASE = "KEY_PRESCRIPTION_DELIVER_SHOW_CASE"
private const val KEY_HOME_PRESCRIPTION_SHOW_CASE = "KEY_HOME_PRESCRIPTION_SHOW_CASE_NEW"

class PreferenceProvider(context: Context) {
    /**
     * Holding the application context instead of the one passed in keeps a shorter-lived context,
     * such as an activity, from being retained by this object.
     */
    private val appContext = context.applicationContext

    /**
     * Looked up on each call; every key here lives in the same app-wide default preferences file.
     */
    private fun getPreference(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    fun saveToken(savedAt: String) {
        getPreference().edit().putString(KEY_TOKEN, savedAt).apply()
    }

    fun getToken(): String? {
        // Returns an empty string, not null, when no token has been saved.
        return getPreference().getString(KEY_TOKEN, "")
    }

    fun clearAll() {
        // Removes every key in the default file, the token and all shown flags alike, so each
        // show-case getter returns false once more afterwards.
        getPreference().edit().clear().apply()
    }

    // Returns whether the case was already shown, then marks it as shown.
    fun getIntroShowed(): Boolean {
        val showed = getPreference().getBoolean(KEY_MAP_INTRO_SHOW_CASE, false)
        getPreference().edit().putBoolean(KEY_MAP_INTRO_SHOW_CASE, true).apply()
        return showed
    }

    fun getMapSearchShowCaseShowed(): Boolean {
        val showed = getPreference().getBoolean(KEY_MAP_SEARCH_SHOW_CASE, false)
        getPreference().edit().putBoolean(KEY_MAP_SEARCH_SHOW_CASE, true).apply()
        return showed
    }

    fun getHomeFreePrescriptionShowCaseShowed(): Boolean {
        val showed = getPreference().getBoolean(KEY_HOME_PRESCRIPTION_SHOW_CASE, false)
        getPreference().edit()
                .putBoolean(KEY_HOME_PRESCRIPTION_SHOW_CASE, true)
                .apply()
        return showed
    }

    fun getDeliverCaseShowed(): Boolean {
        val showed = getPreference().getBoolean(KEY_PRESCRIPTION_DELIVER_SHOW_CASE, false)
        getPreference().edit()
                .putBoolean(KEY_PRESCRIPTION_DELIVER_SHOW_CASE, true)
                .apply()
        return showed
    }

}
