/*
 * Shows a list of avatar images and, in pick mode, turns a tap on one into a JPEG file handed back
 * to the caller. onCreate wires a ProfileViewModel with this activity as its listener. onStart
 * reads the MODE extra, then init rebuilds the rows. A picked image is written to the cache dir
 * and posted on LiveEventBus before the activity closes. ImagesAdapter rows call updateNotFound
 * after removing themselves.
 */
package com.zalratro.sana.user.ui.profile.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.ActivityGalleryBinding
import com.zalratro.sana.user.ui.profile.ProfileViewModel
import com.zalratro.sana.user.ui.profile.ProfileViewModelFactory
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlin.random.Random

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class GalleryActivity : AppCompatActivity(), NetworkListener, KodeinAware {

    override val kodein: Kodein by kodein()
    private val factory: ProfileViewModelFactory by instance()

    private lateinit var viewModel: ProfileViewModel

    private var imagesAdapter = GroupAdapter<ViewHolder>()

    /**
     * Defaults to MODE_SHOW, and only a non-null MODE extra replaces it; any value other than
     * MODE_SHOW makes taps pick an image.
     */
    private var currentMode  = GalleryActivity.MODE_SHOW

    companion object{
        const val MODE_SHOW = "SHOW"
        const val MODE_PICK = "PICK"
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityGalleryBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_gallery)
        viewModel = ViewModelProviders.of(this, factory).get(ProfileViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        // Set after the view model exists so its request results come to the empty callbacks
        // below.
        viewModel.networkListener = this
    }



    override fun onStart() {
        super.onStart()

        this.intent.getStringExtra("MODE")?.let {
            currentMode = it
        }


        // Runs on every onStart, and each run refills the same imagesAdapter from empty.
        init()
    }

    private fun init() {
        imagesAdapter.clear()

        // Three identical entries are added, each holding the shared adapter and this activity so
        // its close button can remove it and refresh the empty-state text.
        imagesAdapter.add(
            ImagesAdapter(
                "https://cdn0.iconfinder.com/data/icons/professional-avatar-5/48/Gamer_male_avatar_men_character_professions-512.png",
                imagesAdapter,
                this
            )
        )
        imagesAdapter.add(
            ImagesAdapter(
                "https://cdn0.iconfinder.com/data/icons/professional-avatar-5/48/Gamer_male_avatar_men_character_professions-512.png",
                imagesAdapter,
                this
            )
        )
        imagesAdapter.add(
            ImagesAdapter(
                "https://cdn0.iconfinder.com/data/icons/professional-avatar-5/48/Gamer_male_avatar_men_character_professions-512.png",
                imagesAdapter,
                this
            )
        )


        val rcImages = findViewById<RecyclerView>(R.id.rcImages)
        rcImages.adapter = imagesAdapter

        // In pick mode, the tapped image is saved to the cache dir and posted back to the caller
        imagesAdapter.setOnItemClickListener { item, view ->
            if (currentMode == MODE_SHOW) return@setOnItemClickListener
            val img = view.findViewById<ImageView>(R.id.imgAvatar)

            // The name carries a random int suffix so each pick normally gets its own cache file.
            val file = File(this.cacheDir, "img${Random.nextInt()}")
            file.createNewFile()

            // Takes the bitmap Picasso already placed in the row's view and compresses it in
            // memory to JPEG at quality 50 before writing the bytes.
            val bitmap = (img.drawable as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            val bs = stream.toByteArray();
            val fos = FileOutputStream(file)
            fos.write(bs)
            fos.flush()
            fos.close()

            // Subscribers to this key get the File about 100 ms later, while finish() runs right
            // after posting.
            LiveEventBus.get("IMAGE_PICKED_FROM_APP_GALLERY", File::class.java).postDelay(file, 100)
            finish()

        }

        // Runs after the rows are added, so with three rows the not-found text is hidden.
        updateNotFound()
        initListeners()
    }

    /**
     * Public so ImagesAdapter rows can call it after removing themselves; the notFound text shows
     * only at zero rows.
     */
    fun updateNotFound(){
        if (imagesAdapter.itemCount==0){
            val notFound = findViewById<TextView>(R.id.notFound)
            notFound.show()
        }else{
            val notFound = findViewById<TextView>(R.id.notFound)
            notFound.gone()
        }
    }

    private fun initListeners() {

        findViewById<AppCompatImageView>(R.id.ImgBack).setOnClickListener { finish() }

    }

    /**
     * The three NetworkListener callbacks are empty, so request progress and results cause no
     * visible change here.
     */
    override fun onStarted(requestId: Int) {

    }

    override fun <T : Any?> onSuccess(data: T, requestId: Int, meta: Any?) {

    }

    override fun onFailure(requestId: Int, message: String) {

    }

}
