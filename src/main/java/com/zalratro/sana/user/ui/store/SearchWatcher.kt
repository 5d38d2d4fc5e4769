/*
 * Debounces typing in the search box: each change stores the trimmed text, then a coroutine waits
 * 500 ms and asks the fragment for a fresh first page only if no newer text arrived meanwhile.
 */
package com.zalratro.sana.user.ui.store

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchWatcher(private val fragment: StoreProductsListFragment) : TextWatcher {
    private var searchFor = ""

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val searchText = s.toString().trim()
        searchFor = searchText
        // Runs in the fragment's main-dispatcher scope, so searchFor is written and compared on
        // one thread.
        fragment.launch {
            delay(500)
            // only search when the text hasn't changed during the delay
            if (searchText == searchFor) {
                Timber.wtf("SEARCH NOW -> $searchFor")
                fragment.fetchProducts(true, searchFor)
            }
        }
    }
}
