/*
 * Shows a store dashboard with a row of special tags, an auto-rotating banner slider and grouped
 * product sections, and sends the user on to search, cart, tag product lists or a slide's target.
 * Loading is chained: onViewCreated calls initMain, which requests tags; the tags reply is cached
 * and then triggers the store config request, whose reply fills the slider and the product
 * sections. Both replies come back through the NetworkListener callbacks, told apart by request
 * id, so the view model's networkListener is set in onCreateView before any fetch. Cart LiveData
 * drives the count badge.
 */
package com.zalratro.sana.user.ui.store

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.ScreenUtils
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentStoreDashboardBinding
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.store.StoreConfig
import com.zalratro.sana.user.model.store.TagsResponse
import com.zalratro.sana.user.ui.home.MainSliderAdapter
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.fragment_store_dashboard.*

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class StoreDashboardFragment : Fragment(), NetworkListener, KodeinAware {
    override val kodein: Kodein by kodein()
    private val factory: StoreViewModelFactory by instance()
    private lateinit var viewModel: StoreViewModel
    private val tagsAdapter = GroupAdapter<ViewHolder>()
    private val productsRootAdapter = GroupAdapter<ViewHolder>()

    /**
     * Kept so product sections can be titled; initTags sets it before config is requested, so it
     * is filled when the config reply arrives.
     */
    private var cachedTags: TagsResponse? = null
    /**
     * Request ids route replies in onSuccess and must differ from each other.
     */
    private val reqStoreConfig = 1
    private val reqTags = 2

    /**
     * The panel is hidden only on config success or on any failure; tags success leaves it up
     * because the config request follows.
     */
    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    override fun <T> onSuccess(
        t: T,
        requestId: Int,
        meta: Any?
    ) {
        // The casts rely on the view model passing StoreConfig for reqStoreConfig and TagsResponse
        // for reqTags; any other id is ignored.
        when (requestId) {
            reqStoreConfig -> {
                initProducts(t as StoreConfig)
                hideLoadingPanel()
            }
            reqTags -> initTags(t as TagsResponse)
        }
    }

    private fun initProducts(data: StoreConfig) {
        initSlider(data.slider)
        initProductsList(data.products)
    }

    private fun initTags(data: TagsResponse) {
        cachedTags = data
        // Each tag cell is a quarter of the screen width in pixels, using integer division, e.g.
        // 1080 gives 270.
        val itemWith = ScreenUtils.getScreenWidth().toString().toInt() / 4
        // The index is the position in the full reply, not among special tags; tags without
        // showAsSpecial are skipped.
        data.forEachIndexed { index, item ->
            if (item.showAsSpecial)
                tagsAdapter.add(TagsAdapter(index, itemWith, item))
        }
        // Config is requested only after tags succeed, so a failed tags request means no slider or
        // products.
        viewModel.getStoreConfig(reqStoreConfig)
    }

    private fun initProductsList(data: List<List<StoreConfig.Product>>) {
        // Clearing keeps a repeated config reply from duplicating sections.
        productsRootAdapter.clear()
        data.forEachIndexed { i, list ->
            // Section title is the name of the tag of the first product in the group
            var s = ""
            // The title comes from the last tag whose id matches the group's first product; an
            // empty group or no match leaves the title empty.
            cachedTags?.forEach {
                if (it.id == list.firstOrNull()?.tagId) {
                    s = it.faName
                }
            }
            productsRootAdapter.add(ProductsRootAdapter(s, list, i, this))
        }
    }

    override fun onFailure(
        requestId: Int,
        message: String
    ) {
        // A failure of either request hides the panel; the message is not shown.
        hideLoadingPanel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentStoreDashboardBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_store_dashboard, container, false
        )
        // The view model must exist here because onViewCreated uses it right after.
        viewModel = ViewModelProvider(this, factory).get(StoreViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initListeners() {
        btnClose.setOnClickListener {
            findNavController().popBackStack()
        }
        tvSearchBox.setOnClickListener {
            findNavController().navigate(
                R.id.storeProductsListFragment,
                bundleOf("SEARCH" to true)
            )
        }
        btnCart.setOnClickListener {
            findNavController().navigate(R.id.storeCartFragment)
        }
        clSearchBox.setOnClickListener {
            findNavController().navigate(
                R.id.storeProductsListFragment,
                bundleOf("SEARCH" to true)
            )
        }
    }

    private fun initMain() {
        // The adapters are fields that outlive the view, so returning from the back stack would
        // otherwise add items twice; initTags itself does not clear.
        tagsAdapter.clear()
        productsRootAdapter.clear()

        rcTags.adapter = tagsAdapter
        rcProductsRoot.adapter = productsRootAdapter

        // Every item in tagsAdapter is a TagsAdapter, which the cast depends on.
        tagsAdapter.setOnItemClickListener { item, _ ->
            goToProductsList(item.let { it as TagsAdapter }.tagsItem.id)
        }

        // Bound to viewLifecycleOwner so the observer goes away with the view; an empty cart hides
        // the badge.
        viewModel.cartLiveData.observe(viewLifecycleOwner, Observer {
            if (it.size > 0) {
                tvCartCount.show()
                tvCartCount.text = it.size.toString()
            } else {
                tvCartCount.gone()
            }
        })

        fetchData()
    }

    /**
     * Tag lists get a "TAG" argument, while search entries pass "SEARCH" instead.
     */
    fun goToProductsList(tagId: Int) {
        findNavController().navigate(
            R.id.storeProductsListFragment,
            bundleOf("TAG" to tagId)
        )
    }

    private fun fetchData() {
        viewModel.getStoreTags(reqTags)
    }

    private fun initSlider(data: List<ConfigResponse.HomeSliders>) {
        val list = arrayListOf<ConfigResponse.HomeSliders>().apply {
            data.forEach { sliders ->
                this.add(sliders)
            }
        }
        val sliderInitializer = MainSliderAdapter(list)
        homeSlider.setAdapter(sliderInitializer)
        // Slides advance every 5000 ms.
        homeSlider.setInterval(5000)
        if (list.isNotEmpty()) {
            homeSlider.setSelectedSlide(0)
        }
        homeSlider.setOnSlideClickListener {
            // The slide position indexes data directly, which matches list because list is a copy
            // in the same order; non-touchable slides and actions other than URL or PHARMACY do
            // nothing.
            if (data[it].touchable) {
                if (data[it].action == "URL") {
                    val actionValue = data[it].actionValue
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        this.data = Uri.parse(actionValue)
                    })
                } else if (data[it].action == "PHARMACY") {
                    findNavController().navigate(
                        R.id.detailPharmacyFragment,
                        bundleOf("ID" to data[it].actionValue)
                    )
                }
            }
        }
    }

}
