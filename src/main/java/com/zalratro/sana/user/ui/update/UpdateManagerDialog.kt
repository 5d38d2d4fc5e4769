/*
 * A bottom sheet that shows the installed version next to the server's version from
 * HomeViewModel.appConfig, and lists that config's download links as LinksAdapter rows.
 * onCreateView binds the fragment-scoped view model and registers the fragment as its network
 * listener, so request callbacks toggle the main activity's loading panel. onViewCreated then
 * attaches the adapter and observer. Tapping a row opens its link, falls back to a fixed store
 * page if that throws, and dismisses the sheet.
 */
package com.zalratro.sana.user.ui.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogUpdateManagerBinding
import com.zalratro.sana.user.ui.home.HomeViewModel
import com.zalratro.sana.user.ui.home.HomeViewModelFactory
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class UpdateManagerDialog : BottomSheetDialogFragment(), NetworkListener, KodeinAware {

    /**
     * Lazily resolved container; factory below is pulled from it on first use in onCreateView.
     */
    override val kodein by kodein()

    private val factory: HomeViewModelFactory by instance()
    private lateinit var viewModel: HomeViewModel
    /**
     * Null until the show listener runs, or if design_bottom_sheet is not found.
     */
    var bottomSheetInternal: View? = null

    /**
     * One adapter for the fragment's whole life; its rows are replaced on each appConfig emission.
     */
    private var portalsAdapter = GroupAdapter<ViewHolder>()

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Failure and success both just hide the panel; the message and result are not shown here.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }

    override fun <T> onSuccess(result: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: DialogUpdateManagerBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_update_manager, container, false)
        viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Routes the view model's request callbacks to onStarted, onFailure and onSuccess above.
        viewModel.networkListener = this

        // The sheet container is looked up in the show listener, after the dialog has been shown.
        dialog?.setOnShowListener { di ->
            val bottomSheetDialog: BottomSheetDialog = di as BottomSheetDialog
            bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val mBehavior = BottomSheetBehavior.from(it)
                // Non-hideable means dragging down cannot dismiss the sheet.
                mBehavior.isHideable = false
            }
            // Also blocks back press and outside taps, so tapping a link, which calls dismiss(),
            // is the only exit handled here.
            bottomSheetDialog.setCancelable(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMain()
        initListeners()
    }

    private fun initMain() {

        // Called from onViewCreated, so view is already set.
        view!!.findViewById<RecyclerView>(R.id.rcStoreLinks).adapter = portalsAdapter

        viewModel.appConfig.observe(this, Observer { config ->
            view!!.findViewById<AppCompatTextView>(R.id.tvVersionOldTitle).text =
                    "نسخه ${requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName}"
            view!!.findViewById<AppCompatTextView>(R.id.tvVersionTitle).text =
                    "نسخه ${config.apkUserVersionName}"

            // Each emission of appConfig replaces the rows instead of appending another full set.
            portalsAdapter.clear()
            config.apkDownloadLinks.forEach { link ->
                portalsAdapter.add(LinksAdapter(link))
            }
        })

        // The cast holds because only LinksAdapter rows are ever added to this adapter.
        portalsAdapter.setOnItemClickListener { item, _ ->
            val adapter = item as LinksAdapter
            try {
                val openURL = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(adapter.apkLink.link)
                )
                startActivity(openURL)
            } catch (e: Exception) {
                val manual = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                                "https://cafebazaar.ir/app/com.zalratro.sana.user"
                        )
                )
                startActivity(manual)
            }
            // Runs after either branch, so the sheet closes once a link is opened.
            dismiss()
        }
    }

    private fun initListeners() {
    }
}
