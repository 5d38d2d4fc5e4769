/*
 * Shows a store's products for one tag as a paged, searchable list with a cart badge. After the
 * view is created, tags are requested first, and initTags then starts the first product page when
 * the list is still empty. Each reply comes back through the NetworkListener callbacks tagged with
 * reqTags or reqGetProducts, and onSuccess routes it by that id. Paging state (currentPage,
 * reachedLastPage, requestInProgress, activeQuery) is shared by the scroll listener, fetchProducts
 * and the callbacks. SearchWatcher restarts paging with a new query.
 */
package com.zalratro.sana.user.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.textfield.TextInputEditText
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentStoreProductsListBinding
import com.zalratro.sana.user.model.store.StoreProductsList
import com.zalratro.sana.user.model.store.TagsResponse
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideByAlpha
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import kotlin.coroutines.CoroutineContext

class StoreProductsListFragment : Fragment(), NetworkListener, KodeinAware,
    CoroutineScope {

    override val kodein by kodein()
    private val factory: StoreViewModelFactory by instance()
    private lateinit var viewModel: StoreViewModel
    private var cachedTags: TagsResponse? = null
    /**
     * Page size; a reply shorter than this marks the last page, e.g. 7 items < 10 stops further
     * scroll loads.
     */
    private val pageCount = 10
    private var activeTagId = 0
    private var reachedLastPage = false
    /**
     * Stops the scroll listener from starting a second page load; cleared on a products success
     * and on any failure.
     */
    private var requestInProgress = false
    private var currentPage = 0
    // The query of the list on screen, so that later pages stay filtered.
    private var activeQuery: String? = null
    private val productsAdapter = GroupAdapter<ViewHolder>()
    override fun onStarted(requestId: Int) {
        try {
            // requireView throws when no view exists yet, so the exception is swallowed and only
            // the panel hiding is skipped.
            requireView().findViewById<LinearLayout>(R.id.notFound).gone()
        } catch (e: Exception) {
        }
        if (requestId == reqGetProducts) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).post {
                YoYo.with(Techniques.ZoomIn)
                    .playOn(requireView().findViewById(R.id.progressBar))
            }
        } else {
            showLoadingPanel()
        }
    }

    /**
     * Clears the in-flight flag before the view check, so paging is not left blocked when the view
     * is already gone.
     */
    override fun <T> onSuccess(res: T, requestId: Int, identifier: Any?) {
        if (requestId == reqGetProducts)
            requestInProgress = false
        hideLoadingPanel()
        val root = view ?: return
        YoYo.with(Techniques.TakingOff).playOn(root.findViewById(R.id.progressBar))
        root.findViewById<ProgressBar>(R.id.progressBar).hideByAlpha()

        if (requestId == reqGetProducts) {
            initProducts(res as StoreProductsList)
        } else if (requestId == reqTags) {
            initTags(res as TagsResponse)
        }
    }

    override fun onFailure(requestId: Int, message: String) {
        requestInProgress = false
        hideLoadingPanel()
        if (requestId == reqGetProducts) {
            view?.findViewById<ProgressBar>(R.id.progressBar)?.hideByAlpha()
            // Rolls back the page the scroll listener advanced, so the next scroll retries it: a
            // failed page 3 leaves currentPage 2, and scrolling raises it to 3 again.
            if (currentPage > 0)
                currentPage -= 1
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentStoreProductsListBinding>(inflater, R.layout.fragment_store_products_list, container, false)
        viewModel = ViewModelProvider(this, factory).get(StoreViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initMain() {
        productsAdapter.clear()
        requireView().findViewById<RecyclerView>(R.id.rcProducts).adapter = productsAdapter
        // In search mode the box is focused and tags are not fetched, so nothing loads until the
        // user types.
        val searchFor = arguments?.getBoolean("SEARCH", false) ?: false
        // Missing argument gives tag 0.
        activeTagId = arguments?.getInt("TAG") ?: 0

        // Badge shows the cart's item count and hides when the cart is empty.
        viewModel.cartLiveData.observe(viewLifecycleOwner, Observer {
            if (it.size > 0) {
                requireView().findViewById<TextView>(R.id.tvCartCount).show()
                requireView().findViewById<TextView>(R.id.tvCartCount).text = it.size.toString()
            } else {
                requireView().findViewById<TextView>(R.id.tvCartCount).gone()
            }
        })

        if (searchFor) {
            requireView().findViewById<TextInputEditText>(R.id.etSearchQuery).requestFocus()
        } else {
            fetchData()
        }
    }

    private fun fetchData() {
        viewModel.getStoreTags(reqTags)
    }

    /**
     * Appends the page to what is already listed; only a hard refresh clears the adapter.
     */
    private fun initProducts(res: StoreProductsList) {
        if (res.size < pageCount)
            reachedLastPage = true

        for (item in res)
            productsAdapter.add(ProductsListAdapter(item))

        // The not-found panel appears only when nothing is listed after appending, that is, an
        // empty first page.
        if (productsAdapter.itemCount == 0)
            requireView().findViewById<LinearLayout>(R.id.notFound).show()
    }

    private fun initTags(res: TagsResponse) {
        cachedTags = res

        // Only the tag matching activeTagId changes the title and hint; with no match both keep
        // their layout defaults.
        for (item in res) {
            if (item.id == activeTagId) {
                requireView().findViewById<TextView>(R.id.tvPanelTitle).text = item.faName
                requireView().findViewById<TextInputEditText>(R.id.etSearchQuery).hint = "جستجو در دسته ${item.faName}"
            }
        }

        // A tags reply starts loading only for an empty list, so it never discards pages already
        // shown.
        if (productsAdapter.itemCount == 0)
            fetchProducts(true)
    }

    /**
     * A hard refresh restarts at page 0, clears the list and remembers q for later pages; a
     * non-hard call keeps the current page and activeQuery.
     */
    fun fetchProducts(hardRefresh: Boolean, q: String? = null) {
        if (hardRefresh) {
            currentPage = 0
            reachedLastPage = false
            productsAdapter.clear()
            activeQuery = q
        }

        requestInProgress = true
        // Null or empty q is sent as an empty string.
        viewModel.getProducts(currentPage, pageCount, activeTagId, if (q.isNullOrEmpty()) "" else q, reqGetProducts)
    }

    private fun initListeners() {

        requireView().findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnCart).setOnClickListener {
            findNavController().navigate(R.id.storeCartFragment)
        }

        requireView().findViewById<RecyclerView>(R.id.rcProducts).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires at the bottom edge; dy != 0 skips calls that report no scroll movement, so
                // a list that does not fill the screen never pages by itself.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!reachedLastPage && !requestInProgress && dy != 0) {
                        // The page is advanced before the request, and onFailure undoes it.
                        currentPage += 1
                        fetchProducts(false, activeQuery)
                    }
                }

                super.onScrolled(recyclerView, dx, dy)
            }
        })

        val searchWatcher = SearchWatcher(this)
        requireView().findViewById<TextInputEditText>(R.id.etSearchQuery).addTextChangedListener(searchWatcher)
    }

    /**
     * Coroutines launched on this fragment, including the search debounce, run on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    /**
     * Ids passed with each request and echoed back to the callbacks to tell product replies from
     * tag replies.
     */
    private val reqGetProducts = 1
    private val reqTags = 2
}
