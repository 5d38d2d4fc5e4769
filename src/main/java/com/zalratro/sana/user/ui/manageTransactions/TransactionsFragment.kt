/*
 * Shows the user's transactions in a list. onCreateView binds the layout, gets a
 * TransactionsViewModel from the injected factory and registers this fragment as its network
 * listener. onViewCreated then requests one page and sets up the RecyclerView. Results return
 * through the NetworkListener callbacks, keyed by request id, and a successful transactions
 * response rebuilds the adapter with one UserPaymentAdapter row per item. Tapping a row that has a
 * prescription id opens prescription details. Each onResume also asks the view model to refresh
 * the user profile.
 */
package com.zalratro.sana.user.ui.manageTransactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentTransactionsBinding
import com.zalratro.sana.user.model.payment.TransactionsResponse
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.fragment_transactions.view.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class TransactionsFragment : Fragment(), NetworkListener, KodeinAware {


    override val kodein by kodein()
    private val factory by instance<ManagePointViewModelFactory>()
    /**
     * Request id passed to getTransactions and matched in onSuccess; responses with any other id
     * are ignored.
     */
    private val reqGetTransactions = 1
    /**
     * Page size 500 with page 0; currentPage is never changed in this class, so only that first
     * page is requested.
     */
    private val pageCount = 500
    private var currentPage = 0
    private lateinit var viewModel: TransactionsViewModel


    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        when(requestId) {
            reqGetTransactions -> {
                // The cast assumes the repository delivers a TransactionsResponse under this id;
                // any other type would throw here.
                t as TransactionsResponse

                showList(t)


            }
        }
    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Failure only hides the loading panel and shows no message; rows from an earlier success stay
     * on screen.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentTransactionsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transactions, container, false)
        viewModel = ViewModelProvider(this, factory).get(TransactionsViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // This must be set before init runs, because the view model reads networkListener when
        // each request starts, and a null listener means no callbacks reach this fragment.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private var adapter = GroupAdapter<ViewHolder>()




    private fun init() {
        viewModel.getTransactions(pageCount,currentPage , reqGetTransactions)

        // view is non-null here because init is only called from onViewCreated.
        view!!.RecMain.setHasFixedSize(true)
        view!!.RecMain.adapter = adapter
        view!!.RecMain.show()

        // setup on click listeners for recycler view
        adapter.setOnItemClickListener { item, _ ->
            item as UserPaymentAdapter
            // Rows without a prescription id ignore taps. Any exception thrown by navigate is
            // caught and dropped, so the tap then does nothing.
            item.data.prescriptionId?.let {
                try{
                    findNavController().navigate(R.id.prescriptionDetailsFragment,bundleOf("ID" to it))

                }catch (e: Exception){}
            }
        }

        initListeners()
    }

    private fun showList(arr: TransactionsResponse) {
        // Clearing first makes a repeated response replace the rows instead of appending to them.
        adapter.clear()

        if(arr.isNotEmpty()){
            // The count label uses totalCount from the first item rather than the size of this
            // response.
            view!!.tvTransactionsCount.text = "${arr[0].totalCount} تراکنش"
            view!!.tvTransactionsCount.show()
        }else
            view!!.tvTransactionsCount.hide()

        for (i in arr)
            adapter.add(UserPaymentAdapter(i))
    }


    private fun initListeners() {

        view!!.activityManagePointImgBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh result is not observed in this class.
        viewModel.refreshMe()

    }
}
