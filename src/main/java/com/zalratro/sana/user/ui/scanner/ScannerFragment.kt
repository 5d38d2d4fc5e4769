/*
 * Scans codes with a ZXing camera view and either hands the decoded text back to the previous
 * screen or offers to register a referral code found after "refCID=". onResume checks the camera
 * permission and starts the camera with this fragment as result handler, and onPause stops it.
 * Each scan goes through handleResult to showDialogSubmit. In picker mode that posts the text on
 * "QR_RESULT" and pops back; otherwise it asks for confirmation and calls viewModel.submitRefer.
 * The view model reports back through the NetworkListener callbacks tagged with reqSubmit: success
 * navigates up, and failure resumes the paused preview.
 */
package com.zalratro.sana.user.ui.scanner

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.zxing.Result
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentScannerBinding
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.getColorCompact
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.Spannable
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ScannerFragment : Fragment(), KodeinAware,
    NetworkListener, ZXingScannerView.ResultHandler {

    override val kodein by kodein()
    private lateinit var viewModel: ScannerViewModel

    /**
     * Stays null until onCreateView creates it, so every use goes through ?.
     */
    private var mScannerView: ZXingScannerView? = null

    /**
     * Filled from the "IS_PICKER" argument when permission is granted and after an invalid scan,
     * and defaults to false.
     */
    private var isPickerMode = false
    /**
     * Passed to submitRefer and compared in onSuccess to recognise this submission's reply.
     */
    private val reqSubmit = 1

    override fun handleResult(result: Result?) {

        // A null result shows a message and returns without resuming the preview.
        if (result == null) {
            MessageAlert.showMessage("خطا در پردازش تصویر")
            return
        }

        // API 26 and above use a 200 ms one-shot VibrationEffect at default amplitude, and older
        // devices use the deprecated vibrate(long) with the same duration.
        val v = (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)
        if (Build.VERSION.SDK_INT >= 26) {
            v!!.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            v!!.vibrate(200)
        }


        val result1 = result.text
        showDialogSubmit(result1)
    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Replies with any other requestId only hide the loading panel.
     */
    override fun <T> onSuccess(data: T, requestId: Int, extraData: Any?) {
        hideLoadingPanel()
        if (requestId == reqSubmit) {
            MessageAlert.showMessage(
                "کد معرف با موفقیت ثبت شد.",
                MessageAlert.Companion.Status.I
            )
            findNavController().navigateUp()
        }
    }

    /**
     * The scan that led to the request paused the preview, so resuming it here lets the user scan
     * again. errorMessage is not shown.
     */
    override fun onFailure(requestId: Int, errorMessage: String) {
        hideLoadingPanel()
        mScannerView?.resumeCameraPreview(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentScannerBinding>(
                inflater, R.layout.fragment_scanner, container, false
            )

        // The factory comes from Kodein. ViewModelProvider scoped to this fragment returns the
        // same ScannerViewModel across view recreation.
        val factory: ScannerViewModelFactory by instance()
        viewModel =
            ViewModelProvider(this, factory)[ScannerViewModel::class.java]

        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Routes the submitRefer callbacks to onStarted, onSuccess and onFailure here.
        viewModel.networkListener = this


        // The scanner view is built in code and added to the llQrcamera container, filling it in
        // both directions.
        mScannerView = ZXingScannerView(context)
        mScannerView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.llQrcamera.addView(mScannerView)


        return binding.root
    }

    /**
     * The check runs on every resume because onPause stops the camera, so onGranted must register
     * the handler and start the camera again. If permission is denied, a message appears and the
     * camera stays off.
     */
    override fun onResume() {
        super.onResume()
        val permissions = arrayOf(Manifest.permission.CAMERA)

        Permissions.check(
            context, permissions,
            null, null,
            object : PermissionHandler() {
                override fun onGranted() {
                    arguments?.let { isPickerMode = it.getBoolean("IS_PICKER", false) }
                    mScannerView?.setResultHandler(this@ScannerFragment)
                    mScannerView?.startCamera()
                }

                override fun onDenied(
                    context: Context,
                    deniedPermissions: java.util.ArrayList<String>
                ) {
                    MessageAlert.showMessage("امکان دسترسی برنامه به دوربین وجود ندارد.")
                }
            })
    }

    override fun onPause() {
        super.onPause()
        mScannerView?.stopCamera() // Stop camera on pause
    }

    private fun showDialogSubmit(result: String) {

        // Picker mode skips the sound and the dialog. It posts the raw text after 100 ms and
        // leaves the screen, so the preview is not resumed.
        if (isPickerMode) {
            LiveEventBus.get<String>("QR_RESULT")
                .postDelay(result, 100)
            findNavController().popBackStack()
            return
        }
        val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r: Ringtone = RingtoneManager.getRingtone(AppUtils.getApp(), notification)
        r.play()



        // Any text containing the marker counts. For example, "abc?refCID=42" yields cid "42", and
        // "refCID=42&x=1" yields "42&x=1", because substringAfter keeps everything after the first
        // occurrence.
        if (result.contains("refCID=")) {


            val re = "refCID="

            val cid = result.substringAfter(re)

            val title = Spannable {
                normal("آیا میخواهید کد معرف ") +
                        bold(color(requireContext().getColorCompact(R.color.colorPrimaryDark), cid)) +
                        normal(" را ثبت کنید؟ ")
            }

            val dialog = Dialog(requireContext(), R.style.Transparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_ask_ref)
            // Only the two buttons can close the dialog, so every exit either submits or resumes
            // the preview.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
                .text = title



            dialog.findViewById<AppCompatButton>(R.id.btnAccept)
                .setOnClickListener {
                    // If the user isn't loaded yet, nothing is submitted. The dialog closes
                    // and the preview resumes.
                    val user = viewModel.user.value
                    // After a submission the preview stays paused until onFailure resumes it or
                    // onSuccess navigates away.
                    if (user != null)
                        viewModel.submitRefer(
                            cid,
                            user.userName!!,
                            reqSubmit
                        )
                    else
                        mScannerView?.resumeCameraPreview(this)
                    dialog.dismiss()
                }


            dialog.findViewById<AppCompatButton>(R.id.btnCancel)
                .setOnClickListener {
                    dialog.dismiss()
                    mScannerView?.resumeCameraPreview(this)
                }

            dialog.show()


        } else {
            // Text without "refCID=" is rejected here.
            MessageAlert.showMessage("کد اسکن شده نامعتبر است.")

            // Resumes the preview, and registers this fragment as
            // the handler again.
            arguments?.let { isPickerMode = it.getBoolean("IS_PICKER", false) }
            mScannerView?.setResultHandler(this)
            mScannerView?.resumeCameraPreview(this)
        }
    }


}
