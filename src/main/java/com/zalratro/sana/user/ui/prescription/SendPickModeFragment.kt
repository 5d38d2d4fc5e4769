/*
 * Lets the user choose how a prescription is sent, then navigates to sendFragment with arguments
 * that describe the choice. onCreateView builds the view model from the injected factory, binds it
 * and registers the fragment as its network listener, so requests toggle a loading panel.
 * onViewCreated then wires the tag list, the buttons and an entrance animation. Two panels share
 * the layout: the mode panel is shown first, and the third mode card reveals a tag panel built
 * from app-config tags flagged showAsSpecialPrescription.
 */
package com.zalratro.sana.user.ui.prescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.card.MaterialCardView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentSendPickModeBinding
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class SendPickModeFragment : Fragment(), NetworkListener, KodeinAware {

    override val kodein by kodein()
    private val factory by instance<PrescriptionViewModelFactory>()
    private lateinit var viewModel: PrescriptionViewModel

    /**
     * The adapter is created once per fragment instance and outlives each view, so initMain
     * reattaches it to every new RecyclerView.
     */
    private val adapter: GroupAdapter<ViewHolder> = GroupAdapter()
    /**
     * None of the three callbacks uses requestId or the payload: any request start shows the
     * loading panel, and either outcome hides it.
     */
    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
    }

    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentSendPickModeBinding>(inflater, R.layout.fragment_send_pick_mode, container, false)
        // viewModel is lateinit and must be assigned here, because initMain observes it once
        // onViewCreated runs.
        viewModel = ViewModelProvider(this, factory).get(PrescriptionViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // This routes the view model's request callbacks to the loading-panel handlers above.
        viewModel.networkListener = this
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
    }

    private fun initMain() {

        // The screen starts on the mode panel with the tag panel hidden; only btnMode3 swaps the
        // two.
        requireView().findViewById<LinearLayout>(R.id.clContainerPickMode).show()
        requireView().findViewById<LinearLayout>(R.id.clContainerPickTag).gone()

        requireView().findViewById<RecyclerView>(R.id.rcTagPicker).adapter = adapter

        // Because the adapter outlives the view, LiveData redelivers the current config to each
        // new view, and clear() keeps rows from doubling. Only flagged tags become rows, so five
        // tags with two flagged give two rows.
        viewModel.appConfig.observe(viewLifecycleOwner, Observer<ConfigResponse> {
            adapter.clear()
            it.pharmacyTags.forEach{
                if(it.showAsSpecialPrescription ){
                    adapter.add(TagsAdapter(it))
                }
            }
        })
        viewModel.appConfig.value?.pharmacyTags?.forEach{

        }
        initListeners()


        // The animation runs 50 ms later, after layout. The try keeps a failure, such as
        // requireView throwing because the view is already gone, from escaping the posted
        // runnable.
        requireView().findViewById<LinearLayout>(R.id.clMainContainer).postDelayed(
            {
                try {
                    YoYo.with(Techniques.Landing).duration(250)
                        .playOn(requireView().findViewById<LinearLayout>(R.id.clMainContainer))
                } catch (e: Exception) {
                }
            }, 50)
        // The cast holds because the observer only adds TagsAdapter items. Unlike the mode cards,
        // this route forces both ignore flags to true and sends the tag's own id instead of 8.
        adapter.setOnItemClickListener { item, view ->
            findNavController().navigate(
                R.id.sendFragment,
                bundleOf(
                    "ignoreReferralPharmacy" to true,
                    "initialPharmacyId" to arguments?.getInt("initialPharmacyId", 0),
                    "ignoreSmartMode" to true,
                    "ACTIVE_TAG" to (item as TagsAdapter).pharmacyTag.id
                )
            )
        }
    }

    private fun initListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.btnClose)
            .setOnClickListener { findNavController().popBackStack() }
        // Fixed tag 8 with no mode; the pharmacy this screen was opened for is handed on.
        requireView().findViewById<MaterialCardView>(R.id.btnMode1).setOnClickListener {
            findNavController().navigate(
                R.id.sendFragment, bundleOf(
                    "ignoreReferralPharmacy" to arguments?.getBoolean("ignoreReferralPharmacy", false),
                    "initialPharmacyId" to arguments?.getInt("initialPharmacyId", 0),
                    "ACTIVE_TAG" to 8
                )
            )
        }
        // This card goes to the same destination with mode electronic. Here ignoreReferralPharmacy
        // defaults to true rather than false, and ignoreSmartMode is forwarded. Each arguments?
        // value is null when there are no arguments, and bundleOf stores that null.
        requireView().findViewById<MaterialCardView>(R.id.btnMode2Tamin).setOnClickListener {
            findNavController().navigate(
                R.id.sendFragment, bundleOf(
                    "mode" to "electronic",
                    "ignoreReferralPharmacy" to arguments?.getBoolean("ignoreReferralPharmacy", true),
                    "initialPharmacyId" to arguments?.getInt("initialPharmacyId", 0),
                    "ignoreSmartMode" to arguments?.getBoolean("ignoreSmartMode", false),
                    "ACTIVE_TAG" to 8
                )
            )
        }

        // This card matches btnMode2Tamin except that its mode is electronic-2.
        requireView().findViewById<MaterialCardView>(R.id.btnMode2Salamat).setOnClickListener {
            findNavController().navigate(
                R.id.sendFragment, bundleOf(
                    "mode" to "electronic-2",
                    "ignoreReferralPharmacy" to arguments?.getBoolean("ignoreReferralPharmacy", true),
                    "initialPharmacyId" to arguments?.getInt("initialPharmacyId", 0),
                    "ignoreSmartMode" to arguments?.getBoolean("ignoreSmartMode", false),
                    "ACTIVE_TAG" to 8
                )
            )
        }
        // The card stays on this screen and switches to the tag panel that the config observer
        // fills.
        requireView().findViewById<MaterialCardView>(R.id.btnMode3).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.clContainerPickMode).gone()
            requireView().findViewById<LinearLayout>(R.id.clContainerPickTag).show()
        }
    }
}
