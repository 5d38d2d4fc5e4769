/*
 * Shows the user's store orders as a list that grows page by page, with a cart badge and an
 * empty-state panel. The view model comes from the injected factory in onCreateView, and this
 * fragment registers as its network listener, so that must happen before onViewCreated runs
 * initMain and initListeners. fetchOrders asks the view model for a page, and results return
 * through onSuccess or onFailure, matched by request id. currentPage, reachedLastPage and
 * requestInProgress are shared by the fetch, the callbacks and the scroll listener to decide when
 * another page may be requested.
 */
package com.zalratro.sana.user.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentStoreOrdersListBinding
import com.zalratro.sana.user.model.store.StoreOrder
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.fragment_store_orders_list.view.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class StoreOrdersListFragment : Fragment(), NetworkListener, KodeinAware {
    override val kodein by kodein()

    private val factory by instance<StoreViewModelFactory>()
    private lateinit var viewModel: StoreViewModel

    private val productsAdapter = GroupAdapter<ViewHolder>()

    /**
     * Pages start at 1 and are reset to 1 on a hard refresh. The scroll listener increments this
     * before fetching, and onFailure rolls it back.
     */
    private var currentPage: Int = 0
    private val pageCount = 10

    /**
     * Set when a page returns fewer rows than pageCount. For example, 7 rows with pageCount 10
     * stops all further page loads until a hard refresh.
     */
    private var reachedLastPage = false
    /**
     * Stops the scroll listener from sending a second page request while one is still pending.
     */
    private var requestInProgress = false

    private val reqGetOrders = 1

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Only the orders request clears the in-progress flag here. The data is cast to
     * List<StoreOrder> without a type check.
     */
    override fun <T> onSuccess(data: T, requestId: Int, meta: Any?) {
        if (requestId == reqGetOrders)
            requestInProgress = false
        hideLoadingPanel()
        when (requestId) {
            reqGetOrders -> updateList(data as List<StoreOrder>)
        }
    }

    /**
     * On a failed page after the first, the page number is stepped back so the next scroll retries
     * the same page. Page 1 is never lowered to 0.
     */
    override fun onFailure(requestId: Int, message: String) {
        requestInProgress = false
        if (requestId == reqGetOrders && currentPage > 1)
            currentPage -= 1
        hideLoadingPanel()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentStoreOrdersListBinding>(
            inflater,
            R.layout.fragment_store_orders_list,
            container,
            false
        )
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
        view!!.rcProducts.adapter = productsAdapter

        // The badge shows the cart's item count and is hidden when the cart is empty.
        viewModel.cartLiveData.observe(viewLifecycleOwner, Observer {
            if (it.size > 0) {
                view!!.tvCartCount.show()
                view!!.tvCartCount.text = it.size.toString()
            } else {
                view!!.tvCartCount.gone()
            }
        })

        fetchOrders(true)
    }

    private fun updateList(data: List<StoreOrder>) {
        // A response can arrive after the view is destroyed, and then it is dropped.
        if (view == null) return
        view!!.clRoot.alpha = 1f
        if (data.size < pageCount) {
            reachedLastPage = true
        }
        for (item in data) {
            productsAdapter.add(OrdersListAdapter(item))
        }

        // This checks the adapter's total, not the page just received. A short or empty later page
        // therefore keeps the existing list visible.
        if(productsAdapter.itemCount==0){
            view!!.clRoot.gone()
            view!!.clNotFound.show()
        }else{
            view!!.clRoot.show()
            view!!.clNotFound.gone()
        }
    }

    /**
     * A hard refresh clears the rows and the paging state, so the first page starts a fresh list.
     * Otherwise new rows are appended.
     */
    private fun fetchOrders(hardRefresh: Boolean) {
        if (hardRefresh) {
            currentPage = 1
            reachedLastPage = false
            productsAdapter.clear()
        }
        requestInProgress = true
        viewModel.getOrders(currentPage, pageCount, reqGetOrders)
    }

    private fun initListeners() {
        view!!.btnClose.setOnClickListener {
            findNavController().popBackStack()
        }

        view!!.btnSendNewRequest.setOnClickListener {
            findNavController().navigate(R.id.storeDashboardFragment)
        }

        view!!.btnCart.setOnClickListener {
            findNavController().navigate(R.id.storeCartFragment)
        }

        // Loads the next page once the list is scrolled to its bottom
        view!!.rcProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) {
                    // dy != 0 skips bottom-reached callbacks that come with no vertical movement,
                    // so only an actual scroll loads a page.
                    if (!reachedLastPage && !requestInProgress && dy != 0) {
                        currentPage += 1
                        fetchOrders(false)
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

}
