/*
 * Shows a paged list of drug-find requests and opens their details or the create screen. Requests
 * go out through the view model, which reports progress back through the NetworkListener
 * callbacks. Those callbacks, the scroll listener and the refresh handler share currentPage,
 * reachedLastPage and requestInProgress to decide when the next page may be asked for.
 * onCreateView must run before onViewCreated, because the account check and the first fetch both
 * read the view model it creates.
 */
package com.zalratro.sana.user.ui.findDrug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentDrugListBinding
import com.zalratro.sana.user.model.drugFind.DrugFindListRequest
import com.zalratro.sana.user.model.drugFind.DrugFindListResponse
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.fragment_drug_list.view.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class DrugFindListFragment : Fragment(), NetworkListener, KodeinAware,
    SwipeRefreshLayout.OnRefreshListener {


    override val kodein by kodein()
    private val factory: DrugFindViewModelFactory by instance()
    private lateinit var viewModel: DrugFindViewModel
    private var isPharmacy = false
    /**
     * Set in onStarted and cleared in both onSuccess and onFailure, so the scroll listener cannot
     * queue a second page while one is loading.
     */
    private var requestInProgress = false
    /**
     * Zero-based page number sent in each request. It is raised before a scroll fetch and lowered
     * again if that fetch fails.
     */
    private var currentPage = 0
    /**
     * Set when a page comes back empty. Only a hard refresh clears it.
     */
    private var reachedLastPage = false
    private val listAdapter = GroupAdapter<ViewHolder>()
    private val reqGetListDrugs = 1
    override fun onStarted(requestId: Int) {
        requestInProgress = true
        showLoadingPanel()
    }

    /**
     * Only responses tagged reqGetListDrugs are cast and merged into the list. Other ids just hide
     * the loading panel.
     */
    override fun <T> onSuccess(response: T, requestId: Int, meta: Any?) {
        requestInProgress = false
        hideLoadingPanel()
        if (requestId == reqGetListDrugs)
            updateList(response as DrugFindListResponse)
    }

    override fun onFailure(requestId: Int, message: String) {
        requestInProgress = false
        // Example: if page 2 fails, currentPage drops back to 1, so the next bottom scroll asks
        // for page 2 again. Page 0 is never lowered below zero.
        if (requestId == reqGetListDrugs && currentPage > 0) --currentPage
        hideLoadingPanel()
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once. fetchData(true) then empties the list and reloads
        // from page 0.
        requireView().refreshLayout.isRefreshing = false
        fetchData(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentDrugListBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_drug_list, container, false
        )
        // Registering as networkListener below is what routes the view model's request callbacks
        // to this fragment.
        viewModel =
            ViewModelProvider(this, factory)[DrugFindViewModel::class.java]
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        viewModel.networkListener = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null pharmacyId marks a pharmacy account. This decides the status filter and hides
        // the add-request button.
        isPharmacy = viewModel.user.value?.pharmacyId != null;
        initMain()
        initListeners()
    }

    private fun initListeners() {
        requireView().Img_Back.setOnClickListener {
            findNavController().popBackStack()
        }
        // Load the next page once the list is scrolled to the bottom
        requireView().rcList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom. The two flags
                // stop repeat requests while one is pending or after the last page.
                if (!recyclerView.canScrollVertically(1) && !reachedLastPage && !requestInProgress) {
                    ++currentPage
                    fetchData(false)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        requireView().btnAddNewRequest.setOnClickListener {
            findNavController().navigate(
                R.id.drugFindCreateRequest
            )
        }
        listAdapter.setOnItemClickListener { item, _ ->
            val it = item as DrugFindListAdapter
            findNavController().navigate(
                R.id.drugFindDetails, bundleOf(
                    "requestId" to it.mData.id
                )
            )
        }
    }

    private fun initMain() {
        requireView().rcList.adapter = listAdapter
        listAdapter.clear()
        requireView().refreshLayout.setOnRefreshListener(this)
        if (isPharmacy)
            requireView().btnAddNewRequest.gone()
        fetchData(true)
    }

    private fun updateList(data: DrugFindListResponse) {
        if (data.isEmpty())
            reachedLastPage = true
        for (item in data) {
            // Replace the data of an existing entry with the same id instead of adding a duplicate
            var needToAdd = true
            // This does a full scan of the adapter for each incoming item. A match swaps in the
            // new data but keeps the item's original statusConfig.
            for (i in 0 until listAdapter.itemCount) {
                with(listAdapter.getItem(i) as DrugFindListAdapter) {
                    if (mData.id == item.id) {
                        mData = item
                        needToAdd = false
                    }
                }
            }
            if (needToAdd) {
                listAdapter.add(
                    DrugFindListAdapter(
                        mData = item,
                        statusConfig = viewModel.config.value?.drugFindStatusConfigs?.find { drug -> drug.code == item.status }
                    )
                )
            }
        }
        // The whole list is redrawn because in-place mData swaps are not otherwise reported to the
        // adapter.
        listAdapter.notifyDataSetChanged()
    }

    private fun fetchData(hardRefresh: Boolean) {
        // A hard refresh resets paging state and empties the list before page 0 is requested.
        if (hardRefresh) {
            listAdapter.clear()
            currentPage = 0
            reachedLastPage = false
            listAdapter.notifyDataSetChanged()
        }
        val statusParameters = calculateStatusParameters()
        val request = DrugFindListRequest(
            page = currentPage,
            pharmacyId = viewModel.user.value?.pharmacyId,
            status = statusParameters
        )
        viewModel.getList(request, reqGetListDrugs)
    }

    // Comma-separated status codes visible to the current kind of account
    private fun calculateStatusParameters(): String {
        var temp = ""
        viewModel.config.value?.drugFindStatusConfigs?.forEach {
            if (isPharmacy) {
                if (it.pharmacyList) {
                    temp += "${it.code},"
                }
            } else {
                if (it.userList) {
                    temp += "${it.code},"
                }
            }
        }
        // Example: for a regular user with codes 1, 2 and 3 where only 1 and 3 have userList, temp
        // becomes "1,3," and the trailing comma is cut to give "1,3".
        return temp.substringBeforeLast(",")
    }
}
