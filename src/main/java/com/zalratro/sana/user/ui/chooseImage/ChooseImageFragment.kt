/*
 * Shows a bottom sheet where the user picks a photo from the camera, the device gallery or the
 * app's own gallery, shrinks it, and then either uploads it as the profile image or hands it back
 * to another screen. Every source ends in imageCompress, which compresses off the main thread and
 * branches on activeType, set once from the "type" argument. In profile mode the file is previewed
 * and kept in imageProfile until the send button passes it to the view model, whose
 * NetworkListener callbacks drive the loading panel and close the sheet on success. In picker mode
 * the file is watermarked, posted on the IMAGE_PICKED_FILE event bus key, and the sheet closes.
 */
package com.zalratro.sana.user.ui.chooseImage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentChooseImageBinding
import com.zalratro.sana.user.ui.profile.gallery.GalleryActivity
import com.zalratro.sana.user.ui.waterMark.WaterMarker
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.snackbar

import de.hdodenhof.circleimageview.CircleImageView

import id.zelory.compressor.Compressor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import timber.log.Timber

class ChooseImageFragment : BottomSheetDialogFragment(), NetworkListener, KodeinAware {

    override val kodein by kodein()
    /**
     * Resolved lazily from kodein, so it is first read in onCreateView, after the fragment is
     * attached.
     */
    private val factory: ChooseImageViewModelFactory by instance()
    private lateinit var viewModel: ChooseImageViewModel
    /**
     * Set in onAttach and used by EasyImage, Compressor, the permission checks and bitmap
     * decoding, so none of them may run before the fragment is attached.
     */
    lateinit var mContext: Context
    var easyImage: EasyImage? = null
    /**
     * The sheet's container view, found only when the dialog shows; while it is null,
     * showImageUser skips expanding the sheet.
     */
    var bottomSheetInternal: View? = null

    // type use
    private val typeProfile="profile"
    private val typePicker="picker"
    /**
     * Holds one of the two tags above; it starts as profile and only initMain changes it.
     */
    private var activeType=typeProfile

    // req ids
    private val imageProfileReqId =1

    // Main Data
    private var imageProfile: File?=null

    /**
     * Only the profile upload id (1) closes the sheet; any other id just hides the loading panel.
     */
    override fun <T> onSuccess(item: T, requestId: Int,meta:Any?) {
        hideLoadingPanel()
        when (requestId){
            imageProfileReqId->{
                dismiss()
            }
        }
    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Hides the loading panel but keeps the sheet and the chosen image, so send can be pressed
     * again; the message is not shown.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cleared first so every view creation builds a fresh picker bound to the current context.
        easyImage = null
        // Inflate the binding and get the view model
        val binding = DataBindingUtil.inflate<FragmentChooseImageBinding>(
            inflater,
            R.layout.fragment_choose_image,
            container,
            false
        )

        // The view model is scoped to this fragment, and registering the fragment as its listener
        // routes upload progress back to onStarted, onSuccess and onFailure.
        viewModel = ViewModelProvider(this, factory)[ChooseImageViewModel::class.java]
        binding.viewmodel = viewModel
        binding.setLifecycleOwner(this)
        viewModel.networkListener = this


        // onShow: keep the sheet from being hidden
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val sheetBehavior =
                    BottomSheetBehavior.from(bottomSheetInternal!!)
                // With hiding disabled, dragging the sheet down cannot hide it; the code closes it
                // through dismiss.
                sheetBehavior.isHideable = false
            }
        }

        // Create EasyImage instance
        easyImage = EasyImage.Builder(mContext)
            // Offer both camera and gallery
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            // Taken pictures also show up in the device gallery
            .setCopyImagesToPublicGalleryFolder(true)
            // Sets the name for images stored if setCopyImagesToPublicGalleryFolder = true
            .setFolderName("app picks")
            // Allow multiple picking
            .allowMultiple(false)
            .build()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initMain(){
        // "PICKER" maps to the lower-case picker tag; a missing argument or any other value leaves
        // the default profile mode.
        when(arguments?.getString("type","")){
            "PICKER"->{
                activeType=typePicker
            }
            "profile"->{
                activeType=typeProfile
            }
        }

    }

    private fun initListeners(){
        requireView().findViewById<LinearLayoutCompat>(R.id.TvCamera).setOnClickListener {
            pickImageFromCamera()
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.TvGallery).setOnClickListener {
            pickImageFromGallery()
        }

        requireView().findViewById<AppCompatButton>(R.id.BtnSend).setOnClickListener {
            startSubmit()
        }

        // The app's own gallery (pick mode) hands its image back on this key, like a device pick.
        requireView().findViewById<LinearLayoutCompat>(R.id.TvUserGallery).setOnClickListener {
            findNavController().navigate(R.id.galleryActivity, bundleOf("MODE" to GalleryActivity.MODE_PICK))
        }
        // A file sent back by the app gallery takes the same compression path as a device pick;
        // the observer is bound to the view lifecycle, so it stops when the view is destroyed.
        LiveEventBus.get("IMAGE_PICKED_FROM_APP_GALLERY", File::class.java).observe(viewLifecycleOwner, Observer { imageCompress(it) })
    }

    /**
     * Does nothing in picker mode or while imageProfile is still null; the request id 1 is what
     * later lets onSuccess dismiss the sheet.
     */
    private fun startSubmit() {
        when(activeType){
            typeProfile->{
                imageProfile?.let {
                    viewModel.updateImageProfile(it, imageProfileReqId)
                }
            }
        }
    }

    private fun pickImageFromCamera() {
        // The camera needs the camera and both storage permissions; the camera opens only once all
        // are granted, and any denial shows an alert instead.
        val permissions=arrayOf(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Permissions.check(mContext, permissions,
            null, null, object : PermissionHandler() {
                override fun onGranted() {
                    easyImage?.openCameraForImage(this@ChooseImageFragment)
                }

                override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
                    // permission denied, block the feature.
                    MessageAlert.showMessage("امکان دسترسی برنامه به دوربین وجود ندارد.")
                }
            })
    }

    private fun pickImageFromGallery() {
        // The gallery needs only the storage permissions; denial shows an alert and nothing opens.
        val permissions=arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Permissions.check(mContext, permissions,
            null, null, object : PermissionHandler() {
                override fun onGranted() {
                    easyImage?.openGallery(this@ChooseImageFragment)
                }

                override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
                    // permission denied, block the feature.
                    MessageAlert.showMessage("امکان دسترسی برنامه به گالری وجود ندارد.")
                }
            })
    }

    /**
     * EasyImage reads the result of its own camera or gallery request and reports through the
     * callback below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handle the image
        easyImage?.handleActivityResult(
            requestCode,
            resultCode,
            data,
            requireActivity(),
            object : DefaultCallback() {
                override fun onMediaFilesPicked(
                    imageFiles: Array<MediaFile>,
                    source: MediaSource
                ) {

                    // Multiple picking is off, but each returned file is still compressed on its
                    // own, and each one runs the mode branch.
                    for (result in imageFiles) {
                        imageCompress(result.file)
                    }
                }

                // The error snackbar is anchored to the camera row because any view of the sheet
                // will do.
                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    val v=requireView().findViewById<LinearLayoutCompat>(R.id.TvCamera)
                    v.snackbar("خطا در انتخاب تصویر")
                    error.printStackTrace()
                }

                // Cancelling leaves the sheet and any earlier choice unchanged.
                override fun onCanceled(source: MediaSource) {

                }
            })
    }

    /**
     * Compressor caps the picture at 800 wide and 600 high and writes a JPEG at quality 45 on an
     * IO thread; the result is delivered on the main thread, so the view work in the subscriber is
     * allowed there. A compression error is only logged and the sheet stays open.
     */
    private fun imageCompress(photo: File) {
        // compress and show
        Compressor(mContext)
            .setMaxWidth(800)
            .setMaxHeight(600)
            .setQuality(45)
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .compressToFileAsFlowable(photo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ f ->

                try {
                    when(activeType){
                        typeProfile->{
                            showImageUser(f)
                        }
                        typePicker->{

                            // The logo is decoded on every pick and faded to alpha 22 by
                            // adjustOpacity before it goes with the bitmap and the file name to
                            // the watermarker.
                            val watermarLogo= BitmapFactory.decodeResource(
                                mContext.resources
                                , R.drawable.white_logo
                            )

                            val bitmap=MediaStore.Images.Media.getBitmap(mContext.contentResolver,Uri.fromFile(f))
                            val m = WaterMarker()
                            val result = m.applyWaterMarkEffect(mContext,f.name, bitmap, this.adjustOpacity(watermarLogo, 22),0.134f)
                            // Listeners on IMAGE_PICKED_FILE receive the watermarked file, after
                            // which the sheet closes.
                            LiveEventBus.get("IMAGE_PICKED_FILE", File::class.java).post(result)
                            dismiss()
                        }
                    }
                } catch (e: IOException) {
                    // on error post the compressed file as it is
                    LiveEventBus.get("IMAGE_PICKED_FILE", File::class.java).post(f)
                    // Only an IOException takes this path; the receiver still gets the compressed,
                    // unwatermarked file.
                    dismiss()
                    e.printStackTrace()
                }
            }) { throwable -> Timber.tag("Compress").e(throwable) }
    }

    @Throws(IOException::class)
    fun showImageUser(file: File) {

        // The preview and send controls are revealed before decoding, so they show even if
        // decoding fails.
        requireView().findViewById<LinearLayoutCompat>(R.id.LinImgView2).visibility=LinearLayoutCompat.VISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.LinSend).show()
        requireView().findViewById<AppCompatButton>(R.id.BtnSend).show()

        // Stored before decoding, so a failed preview still leaves the file ready for startSubmit.
        this.imageProfile=file

        try {
            // API 28 and above use ImageDecoder; older versions fall back to MediaStore getBitmap.
            val bitmap: Bitmap? = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(mContext.contentResolver,Uri.fromFile(file)))
            } else {
                MediaStore.Images.Media.getBitmap(mContext.contentResolver,Uri.fromFile(file))
            }
            val image=requireView().findViewById<CircleImageView>(R.id.imgProfile)
            image.setImageBitmap(bitmap)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Expanding the sheet keeps the preview and send button in view; this step is skipped if
        // the sheet view was not found.
        if (bottomSheetInternal != null) {
            val sheetBehavior =BottomSheetBehavior.from(bottomSheetInternal!!)
            sheetBehavior.state=BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Scales every pixel's alpha by opacity/255 with DST_IN. For example, 22 and 0xFF is 22,
     * shifted left 24 bits gives 0x16000000, so a fully opaque pixel ends at alpha 22. A mutable
     * input is changed in place, and an immutable one is copied first.
     */
    private fun adjustOpacity(bitmap: Bitmap, opacity: Int): Bitmap {
        val mutableBitmap =
            if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(mutableBitmap)
        canvas.drawColor(opacity and 0xFF shl 24, PorterDuff.Mode.DST_IN)
        return mutableBitmap
    }

    /**
     * Always returns true and does no other work.
     */
    fun handleBack():Boolean{
        return true
    }

}
