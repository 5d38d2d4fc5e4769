/*
 * Shows the notification list screen. It builds the view model through an injected factory,
 * registers itself as that view model's network listener, and requests the list once the view
 * exists. Results arrive through the NetworkListener callbacks, where an ArrayList response
 * rebuilds the Groupie rows. The ids of any unseen notifications are then sent back as a
 * comma-joined string. The loading panel is shown only for the list request but is hidden on every
 * success or failure.
 */
package com.zalratro.sana.user.ui.notificationCenter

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
import com.zalratro.sana.user.databinding.FragmentNotificationCenterBinding
import com.zalratro.sana.user.model.user.NotificationListResponse
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.fragment_notification_center.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class NotificationCenterFragment : Fragment() ,
        NetworkListener , KodeinAware {

    override val kodein by kodein()
    private val factory: NotificationCenterViewModelFactory by instance<NotificationCenterViewModelFactory>()
    private lateinit var viewModel: NotificationCenterViewModel

    private var adapter = GroupAdapter<ViewHolder>()

    /**
     * This id lets onStarted recognise the list request. The seen-marking call passes -1 instead,
     * which matches no branch, so it shows no loading panel.
     */
    private val reqGetNotificationList = 1

    override fun onStarted(reqId: Int) {
        when(reqId){
            reqGetNotificationList -> showLoadingPanel()
        }
    }


    override fun <T> onSuccess(response: T, reqId: Int, data: Any?) {
        hideLoadingPanel()
        // Any ArrayList response is treated as the notification list, whatever its reqId.
        if(response is ArrayList<*>){
            refreshList(response as ArrayList<NotificationListResponse>)
        }
    }

    override fun onFailure(reqId: Int, message: String) {
        hideLoadingPanel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentNotificationCenterBinding>(inflater, R.layout.fragment_notification_center, container, false)
        // viewModel is lateinit and initMain uses it, so it and its listener must be set here,
        // before onViewCreated starts the request.
        viewModel = ViewModelProvider(this , factory).get<NotificationCenterViewModel>(NotificationCenterViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
    }

    private fun initMain(){
        // The adapter is attached before the request, so rows added later by refreshList appear in
        // this RecyclerView.
        recNotif.adapter = adapter
        adapter.setOnItemClickListener(MessageItemClickListener)
        initNotificationApi()
        initListeners()
    }

    private fun initListeners(){
        activity_send_prescription_img_back.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initNotificationApi(){
        viewModel.getListNotification(reqGetNotificationList)
    }

    /**
     * An empty list only switches to the empty-state view. A non-empty one replaces all rows and
     * shows the recycler.
     */
    private fun refreshList(notificationListResponses : ArrayList<NotificationListResponse>){
        if (notificationListResponses.size > 0){
            adapter.clear()
            notificationListResponses.forEach {
                val messageRow = MessagesAdapter(it)
                adapter.add(messageRow)
            }
            linNothing.visibility = View.GONE
            recNotif.visibility = View.VISIBLE

            // Collect ids of unseen notifications as a comma-separated list
            val ids: StringBuilder = StringBuilder()
            notificationListResponses.forEach {
                if (!it.seen){
                    ids.append("${it.id},")
                }
            }
            // This drops the trailing comma: unseen ids 3 and 7 build "3,7," and send "3,7". If
            // nothing is unseen, no request is made.
            if (ids.isNotEmpty()){
               viewModel.setSeenMessages(ids.substring(0 , ids.length - 1).toString() , -1)
            }

        }else {
            linNothing.visibility = View.VISIBLE
            recNotif.visibility = View.GONE
        }
    }

}
