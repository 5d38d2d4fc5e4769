/*
 * Shows one pending prescription feedback at a time and sends its star rating to the server. The
 * items arrive as JSON under the "data" argument and are kept in feedBackList, whose first element
 * is always the item on screen. A tap on the accept button sends that item's rating through the
 * view model. The result comes back through the NetworkListener callbacks: a success drops the
 * head item and shows the next one, or closes the screen once none are left. updateUI and
 * initSetFeedBack both read first(), so the list must not be empty when they run.
 */
package com.zalratro.sana.user.ui.feedBack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentFeedBackBinding
import com.zalratro.sana.user.model.FeedBackList
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import java.text.MessageFormat
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class FeedBackFragment : Fragment(), NetworkListener, KodeinAware {

    /**
     * The factory below is resolved from this closest Kodein container.
     */
    override val kodein by closestKodein()
    private val factory: FeedBackViewModelFactory by instance()
    private lateinit var viewModel: FeedBackViewModel

    /**
     * Queue of items still to rate, with the head as the current one. initMain replaces it with
     * the parsed arguments, and each successful submission removes one element.
     */
    private var feedBackList : FeedBackList = FeedBackList()

    /**
     * Passed to setRatingPharmacy and matched in onSuccess, so only the response to a rating
     * submission advances the queue.
     */
    private val initSetFeedBackReqId = 1

    // showing loading panel
    override fun onStarted(requestId: Int) {showLoadingPanel()}
    /**
     * Each success for a submission moves on by one item. For example, with 3 items, the first
     * success leaves 2 and shows the new head. After the third success the list is empty, so the
     * message is shown and the screen pops.
     */
    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        when (requestId) {
            initSetFeedBackReqId ->
            {
                // This guard keeps removeAt(0) from running on an empty list.
                if (feedBackList.isNotEmpty())
                    feedBackList.removeAt(0)

                if (feedBackList.isNotEmpty()) {
                    updateUI()
                }
                else {
                    MessageAlert.showMessage(
                        "نظر شما با موفقیت ثبت شد.",
                        MessageAlert.Companion.Status.I
                    )
                    findNavController().popBackStack()
                }

            }
        }
    }
    /**
     * A failure changes nothing in the list, so the same item stays on screen and can be submitted
     * again.
     */
    override fun onFailure(requestId: Int, message: String) { hideLoadingPanel()}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentFeedBackBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_feed_back, container, false)
        // The ViewModel is scoped to this fragment. The listener is registered here, before any
        // click can trigger a request.
        viewModel = ViewModelProvider(this, factory).get(FeedBackViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initMain runs before the listeners are attached, so the list and the default label are
        // in place first.
        initMain()
        initListeners()
    }

    private fun initListeners() {

        requireView().findViewById<AppCompatButton>(R.id.btn_accept).setOnClickListener {
            initSetFeedBack()
        }


        requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar).setOnRatingBarChangeListener { bar, v, _ ->
            // at least one star must stay selected
            if (v < 1) {
                // Setting the rating fires this listener again with 1, which then sets the label
                // for one star.
                bar.rating = 1f
            } else {
                // toInt truncates the value, so 3.5 shows the label for 3. There is a label for
                // each whole value from 1 to 5.
                when (v.toInt()) {
                    1 -> {
                        requireView().findViewById<AppCompatTextView>(R.id.ratingBar_value).text =
                            "خیلی ضعیف"
                    }
                    2 -> {
                        requireView().findViewById<AppCompatTextView>(R.id.ratingBar_value).text =
                            "ضعیف"
                    }
                    3 -> {
                        requireView().findViewById<AppCompatTextView>(R.id.ratingBar_value).text =
                            "معمولی"
                    }
                    4 -> {
                        requireView().findViewById<AppCompatTextView>(R.id.ratingBar_value).text =
                            "خوب"
                    }
                    5 -> {
                        requireView().findViewById<AppCompatTextView>(R.id.ratingBar_value).text =
                            "خیلی خوب"
                    }
                }
            }
        }
    }

    private fun initMain() {

        requireView().findViewById<AppCompatTextView>(R.id.ratingBar_value).text = "خیلی خوب"

        val bundle = arguments
        if (bundle != null) {
            // If the "data" key is missing, the default "[]" is parsed instead.
            val data = bundle.getString("data", "[]")
            feedBackList = Gson().fromJson(data, FeedBackList::class.java)
        }

        updateUI()
    }

    private fun updateUI(){
        requireView().findViewById<AppCompatTextView>(R.id.txt_prescriptionID).text = "نسخه ${feedBackList.first().prescriptionID}"
        requireView().findViewById<AppCompatTextView>(R.id.txt_pharmacy_name).text = MessageFormat.format("داروخانه {0}", feedBackList.first().pharmacyName)
        requireView().findViewById<AppCompatTextView>(R.id.txt_pharmacy_address).text = feedBackList.first().pharmacyAddress
    }

    private fun initSetFeedBack(){
        // The float becomes text, such as 4.0 → "4.0". Its first character gives 4, and a half
        // star like 3.5 gives 3.
        val point = requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar).rating.toString()
        val pointStr = point.substring(0, 1)
        val pointInt = pointStr.toInt()
        val prescriptionID = feedBackList.first().prescriptionID
        val pharmacyID = feedBackList.first().pharmacyID
        // Only the point and the two IDs are filled in. The other two fields are sent as null.
        val feedbackModel = FeedBackList.FeedBackModel(pointInt, null, null, prescriptionID, pharmacyID)
        viewModel.setRatingPharmacy(feedbackModel, initSetFeedBackReqId)
    }

    /**
     * Always returns false.
     */
    fun handleBack() = false
}
