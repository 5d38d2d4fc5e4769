/*
 * Shows one store product: it reads a title and product ID from the arguments, asks StoreViewModel
 * for the product, and fills the screen when the network callbacks report success. The fragment
 * sets itself as the view model's NetworkListener, so onStarted, onSuccess and onFailure drive the
 * loading panel and route results by request ID. updateProductInfo hides the scroll content, fills
 * the texts, image slider and price list, then fades the content in after layout. Tapping a price
 * row opens the add-to-cart dialog with that row and the product as JSON, and the cart badge
 * follows the view model's cart LiveData.
 */
package com.zalratro.sana.user.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentStoreProductDetailsBinding
import com.zalratro.sana.user.model.store.StoreProductDetails
import com.zalratro.sana.user.model.store.TagsResponse
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import ss.com.bannerslider.Slider

class StoreProductDetailsFragment : Fragment(), NetworkListener, KodeinAware {

    /**
     * The factory is resolved from this Kodein container on first access, which happens in
     * onCreateView.
     */
    override val kodein by kodein()
    private val factory: StoreViewModelFactory by instance()
    private lateinit var viewModel: StoreViewModel

    /**
     * Created once per fragment instance and attached to the recycler in initMain;
     * updateProductInfo clears it before refilling, so a repeated success does not duplicate rows.
     */
    private val pricesAdapter = GroupAdapter<ViewHolder>()
    private var activeTitle = ""
    private var activeProductId = 0
    /**
     * Stays null until the first successful product fetch; the price-row click serializes whatever
     * it holds at that moment.
     */
    private var activeProduct: StoreProductDetails?=null
    /**
     * These IDs are passed to the view model and come back in the NetworkListener callbacks, which
     * is how responses are told apart.
     */
    private val reqGetProduct = 1
    private val reqTags = 2

    private var cachedTags: TagsResponse? = null

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Each callback hides the loading panel first; for reqGetProduct the payload is cast to
     * StoreProductDetails, so the view model must deliver that type for this ID.
     */
    override fun <T> onSuccess(data: T, requestId: Int, pageNumber: Any?) {
        hideLoadingPanel()
        when (requestId) {
            reqGetProduct -> updateProductInfo(data as StoreProductDetails)
            reqTags -> {

            }
        }


    }

    override fun onFailure(requestId: Int, error: String) {
        hideLoadingPanel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentStoreProductDetailsBinding>(
                inflater,
                R.layout.fragment_store_product_details,
                container,
                false
            )
        viewModel = ViewModelProvider(this, factory).get(StoreViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Must be set before onViewCreated calls fetchData, or the product request's callbacks
        // would not reach this fragment.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }


    private fun initMain() {

        requireView().findViewById<RecyclerView>(R.id.rcPrices).adapter =
            pricesAdapter

        arguments?.let { b ->
            b.getString("TITLE", "").let {
                activeTitle = it
            }
            activeProductId = b.getInt("ID", 0)
        }

        // A missing ID falls back to 0, so both an absent and a non-positive ID show the message
        // and pop the back stack.
        if (activeProductId < 1) {
            MessageAlert.showMessage("INVALID ID")
            findNavController().popBackStack()
        }

        requireView().findViewById<TextView>(R.id.tvPanelTitle).text = activeTitle
        fetchData()
    }

    private fun fetchData() {
        viewModel.getProduct(activeProductId, reqGetProduct)
    }


    private fun updateProductInfo(data: StoreProductDetails) {
        activeProduct =data
        // The content is hidden here and faded back in by the posted block below, once the
        // description has been measured.
        requireView().findViewById<NestedScrollView>(R.id.clScrollRoot).alpha = 0f
        requireView().findViewById<TextView>(R.id.tvFaTitle).text = data.faName
        requireView().findViewById<TextView>(R.id.tvEnTitle).text = data.enName
        requireView().findViewById<TextView>(R.id.tvDescription).text = data.description
        //Slider
        val imageBase =
            Constant.BASE_URL_API_NEW_SERVER + "store/stuff/img/$activeProductId/"

        // Each comma-separated image name becomes a full URL under the product's folder, for
        // example names "a.jpg,b.jpg" for product 7 give URLs ending in 7/a.jpg and 7/b.jpg.
        val images = ArrayList<String>()
        val tempImages = data.images.split(",")
        tempImages.forEach {
            images.add(imageBase + it)
        }
        initSlider(images)

         pricesAdapter.clear()

        // Rows priced at the minimum get style 2 and rows at the maximum get style 1; with fewer
        // than two offers both are nulled so no row is marked. For example, prices 100, 150, 100
        // mark both 100 rows as 2 and the 150 row as 1. When every price is equal the minimum
        // branch is checked first, so all rows get 2.
        var min =  data.storePharmacyStuffs.minByOrNull { it.price }
        var max =  data.storePharmacyStuffs.maxByOrNull { it.price }

        if(data.storePharmacyStuffs.size<2)
        {
            min = null
            max = null
        }


        data.storePharmacyStuffs.forEach {

            when {
                min != null && min.price == it.price -> {
                    pricesAdapter.add(PriceListAdapter(it, 2))
                }
                max != null && max.price == it.price -> {
                    pricesAdapter.add(PriceListAdapter(it, 1))
                }
                else -> {
                    pricesAdapter.add(PriceListAdapter(it))
                }
            }
        }


        // The sentence is built as plain text, then the pharmacy count with its label in bold red,
        // then a plain closing part.
        val priceTitle = Spannable {
            plus(
                plus(
                    normal("محصول مورد نظر شما در "),
                    bold(color(ContextCompat.getColor(requireContext(),R.color.colorRed),data.pharmaciesCount .toString() + " داروخانه")),
                ),
                normal(" موجود است. روی داروخانه مورد نظر بزنید تا اطلاعات کامل محصول نمایش داده شود.")
            )
        }

        requireView().findViewById<TextView>(R.id.tvPriceTitle).text = priceTitle


        // Posting delays the check until the TextView is laid out, when lineCount is valid; longer
        // descriptions are cut to two lines and get the show-more button. The fade-in is started
        // in the same block so the content appears only after that cut.
        requireView().findViewById<TextView>(R.id.tvDescription).post {

            if (requireView().findViewById<TextView>(R.id.tvDescription).lineCount > 2) {
                requireView().findViewById<TextView>(R.id.btnDescShowMore).show()
                requireView().findViewById<TextView>(R.id.tvDescription).maxLines = 2
            } else {
                requireView().findViewById<TextView>(R.id.btnDescShowMore).gone()
            }

            YoYo.with(Techniques.FadeIn)
                .interpolate(AccelerateDecelerateInterpolator())
                .duration(300)
                .playOn(requireView().findViewById<NestedScrollView>(R.id.clScrollRoot))
        }
    }

    /**
     * Slides advance every 5000 ms, and the first slide is selected only when the list has
     * entries.
     */
    private fun initSlider(data: List<String>) {
        val adapter = ProductSliderAdapter(data)
        requireView().findViewById<Slider>(R.id.homeSlider).setAdapter(adapter)
        requireView().findViewById<Slider>(R.id.homeSlider).setInterval(5000)

        if (data.isNotEmpty())
            requireView().findViewById<Slider>(R.id.homeSlider).setSelectedSlide(0)
    }


    private fun initListeners() {

        requireView().findViewById<AppCompatImageView>(R.id.btnClose)
            .setOnClickListener {
                findNavController().popBackStack()
            }

        requireView().findViewById<AppCompatImageView>(R.id.btnCart)
            .setOnClickListener {

                findNavController().navigate(R.id.storeCartFragment)

            }
        // Raising the limit to 1000 lines shows the full description, and the button hides itself
        // since it is no longer needed.
        requireView().findViewById<TextView>(R.id.btnDescShowMore)
            .setOnClickListener {
                requireView().findViewById<TextView>(R.id.tvDescription).maxLines = 1000
                it.gone()
            }


        // The cast holds because updateProductInfo only ever adds PriceListAdapter items; the
        // tapped row's mData and the current product are sent to the dialog as JSON under DATA and
        // PRODUCT.
        pricesAdapter.setOnItemClickListener { item, view ->
            with(item as PriceListAdapter) {
                findNavController().navigate(
                    R.id.addToCartDialog, bundleOf(
                        "DATA" to Gson().toJson(mData),
                        "PRODUCT" to Gson().toJson(activeProduct)

                    )
                )
            }
        }


        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the badge
        // shows the item count when the cart has items and is hidden when it is empty.
        viewModel.cartLiveData.observe(
            viewLifecycleOwner,
            Observer<ArrayList<StoreProductDetails.StorePharmacyStuff>> {
                if (it.size > 0) {
                    requireView().findViewById<TextView>(R.id.tvCartCount)
                        .show()
                    requireView().findViewById<TextView>(R.id.tvCartCount).text =
                        it.size.toString()
                } else
                    requireView().findViewById<TextView>(R.id.tvCartCount)
                        .gone()

            }
        )
    }


}
