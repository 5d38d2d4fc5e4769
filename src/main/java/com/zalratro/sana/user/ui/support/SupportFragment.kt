/*
 * Shows the support page: a banner and a list of action rows built from the app config in a
 * HomeViewModel. onCreateView binds the view model and registers the fragment as its network
 * listener. onViewCreated then attaches the Groupie adapter and observes appConfig, rebuilding the
 * rows on every emission. Network callbacks only drive the loading panel, and a failure pops the
 * fragment off the navigation stack.
 */
package com.zalratro.sana.user.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentSupportBinding
import com.zalratro.sana.user.ui.home.HomeViewModel
import com.zalratro.sana.user.ui.home.HomeViewModelFactory
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.fragment_support.view.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class SupportFragment : Fragment(), NetworkListener, KodeinAware {

    private lateinit var detailsViewModel: HomeViewModel
    override val kodein by kodein()
    private val factoryDetails: HomeViewModelFactory by instance()
    private var nodesAdapter: GroupAdapter<ViewHolder> = GroupAdapter()

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Hides the loading panel; the config arrives through the LiveData observer in initMain.
     */
    override fun <T> onSuccess(result: T, requestId: Int, extras: Any?) {
        hideLoadingPanel()
    }

    override fun onFailure(requestId: Int, result: String) {
        hideLoadingPanel()
        // A failed request leaves the screen by navigating back rather than showing an error.
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentSupportBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_support, container, false
        )
        // Scoped to this fragment, so the factory builds a new HomeViewModel only when none exists
        // yet for this fragment.
        detailsViewModel = ViewModelProvider(this, factoryDetails).get(HomeViewModel::class.java)
        binding.viewmodel = detailsViewModel
        binding.lifecycleOwner = this
        // Registering here routes the view model's request callbacks to onStarted, onSuccess and
        // onFailure in this fragment.
        detailsViewModel.networkListener = this


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMain()
    }

    private fun initMain() {

        initListeners()

        // view!! only holds because initMain runs from onViewCreated, after onCreateView has
        // returned the root.
        view!!.rcNodes.adapter = nodesAdapter

        detailsViewModel.appConfig.observe(viewLifecycleOwner, {

            // Each emission replaces the whole list, so repeated config updates do not stack
            // duplicate rows on the adapter that outlives the view.
            nodesAdapter.clear()

            Picasso.get().load(it.supportPageConfig.banner)
                .into(view!!.imgBanner)

            // An empty actions list leaves only the banner on screen.
            for (action in it.supportPageConfig.actions)
                nodesAdapter.add(SupAdapter(requireActivity(), action))
        })
    }

    private fun initListeners() {

        // The back button exits the same way a failed request does, by popping the navigation
        // stack.
        view!!.btnBack.setOnClickListener { findNavController().popBackStack() }
    }

}
