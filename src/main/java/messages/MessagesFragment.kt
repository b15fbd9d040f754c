/*
 * Shows the inbox list with a loading spinner, an empty state, pull-to-refresh, swipe-left
 * deletion and tap-to-open detail, and acts as the view for MessagesPresenter. The presenter is
 * attached in onStart and detached in onStop. Between those calls it drives the screen through the
 * show and hide methods, and user gestures go back to it as deleteMessage, pullToRefresh,
 * openMessageDetail or loadMessages. resetViews, showEmptyState and showMessages each set the
 * refresh, progress, container and list states together.
 */
package messages

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.selridex.myaccount.databinding.FragmentMessagesBinding
import com.selridex.myaccount.pushnotifications.messagedetail.MessageDetailActivity
import com.southwesttrains.journeyplanner.R
import app.messages.ui.MessagesAdapter
import app.messages.ui.SwipeCallback
import app.message.Message
import app.util2.viewBinding

class MessagesFragment : BaseFragment(), MessagesView {
    /**
     * Must be assigned before onStart, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: MessagesPresenter
    private val binding: FragmentMessagesBinding by viewBinding(FragmentMessagesBinding::bind)
    /**
     * Created in onViewCreated. The swipe and click callbacks read its items by adapter position.
     */
    private lateinit var messagesAdapter: MessagesAdapter
    /**
     * Keeps the current offline dialog so that a new dialog or onStop can dismiss it.
     */
    private var progressDialog: Dialog? = null

    /**
     * Baseline state: every section is hidden and pull-to-refresh is off, so each caller turns on
     * only what it needs.
     */
    private fun resetViews() {
        binding.refresh.isEnabled = false
        binding.refresh.isRefreshing = false
        binding.progress.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.list.visibility = View.GONE
    }

    private fun attachSwipeToDelete() {
        // Maps the swiped position to its adapter item and hands it to the presenter. The
        // presenter deletes it in the repository and then calls onMessageRemoved.
        val itemTouchHelper = ItemTouchHelper(
            SwipeCallback(
                0,
                ItemTouchHelper.LEFT,
            ) { position ->
                val message = messagesAdapter.items[position]
                presenter.deleteMessage(message)
            }
        )
        itemTouchHelper.attachToRecyclerView(binding.list)
    }

    override fun showLoading() {
        resetViews()
        binding.progress.visibility = View.VISIBLE
    }

    override fun onMessageRemoved(message: Message) {
        // The presenter passes the Message, not its position, so the row is found by equality.
        val index = messagesAdapter.items.indexOf(message)
        messagesAdapter.removeItem(index)
        // Removing the last row switches the screen to the empty container.
        if (messagesAdapter.items.isEmpty()) {
            showEmptyState()
        }
    }

    override fun showEmptyState() {
        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = false
        binding.progress.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    /**
     * Replaces the adapter's whole list. Pull-to-refresh is enabled once a list is shown.
     */
    override fun showMessages(list: List<Message>) {
        resetViews()
        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = false
        messagesAdapter.items = list
        binding.list.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached first so its view calls reach this fragment. pullToRefresh
        // then registers the refresh observer, and loadMessages shows the spinner and fetches.
        presenter.attachView(this)
        presenter.pullToRefresh()
        presenter.loadMessages()
        presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        // Dismissed here so the offline dialog does not stay up after the screen stops.
        progressDialog?.dismiss()
        presenter.detachView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentMessagesBinding
        .inflate(inflater, container, false)
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout has no toolbar, so this layout must include one.
        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.setTitle(R.string.messages_title)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Taps on messages without a url are ignored here. openMessageDetail checks the url again.
        messagesAdapter = MessagesAdapter { position ->
            val message = messagesAdapter.items[position]
            if (message.url != null) {
                presenter.openMessageDetail(message)
            }
        }

        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.adapter = messagesAdapter
        binding.list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        attachSwipeToDelete()

        // While the repository reports refreshing, the presenter fetches. Otherwise it only clears
        // the spinner.
        binding.refresh.setOnRefreshListener {
            presenter.pullToRefresh()
        }
    }

    override fun hideRefreshing() {
        binding.refresh.isRefreshing = false
    }

    /**
     * Shown by the presenter after a fetch when there is no connection. It cannot be cancelled, so
     * the user must choose Retry, which reloads, or Cancel, which only closes it.
     */
    override fun showDeleteConfirmation() {
        // Dismisses any earlier dialog first, so progressDialog holds at most one.
        progressDialog?.dismiss()
        progressDialog = AlertDialog.Builder(requireContext(), R.style.errorMessage)
            .setTitle(R.string.messages_offline_title)
            .setMessage(R.string.messages_offline)
            .setCancelable(false)
            .setNegativeButton(R.string.messages_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.messages_retry) { dialog, _ ->
                dialog.dismiss()
                presenter.loadMessages()
            }
            .show()
    }

    override fun openMessageDetail(message: Message) {
        // The presenter forwards messages without checking the url, so it is checked here.
        if (message.url == null) return
        val intentFactory = MessageDetailActivity.IntentFactory()
        startActivity(intentFactory.buildIntent(requireContext(), message.id, message.url, message.title))
    }

    companion object {
        fun newInstance() = MessagesFragment()
    }
}
