/*
 * Shows a dialog without a window title, with a title text, a description and a cancel button,
 * plus a retry button only when retryMode is 2. Retry passes "retry" to the registered
 * RetryListener and then dismisses the dialog; cancel only dismisses it. If no listener has been
 * set, tapping retry just closes the dialog.
 */
package com.selridex.myaccount.addrailcardmodule

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.southwesttrains.journeyplanner.R
import com.southwesttrains.journeyplanner.R.id as ResourceIds

/**
 * data fills the title text and description fills the body. retryMode defaults to 0, which hides
 * retry and the divider.
 */
class RetryDialog(context: Context,
                  private val description: String,
                  private val data: String,
                  private val retryMode: Int = 0) : Dialog(context) {

    private lateinit var textTitle: TextView
    private lateinit var textDescription: TextView
    private lateinit var buttonRetry: TextView
    private lateinit var buttonCancel: TextView
    private lateinit var divider: View

    private var listener: RetryListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_retry)

        // Each !! fails immediately if dialog_retry lacks that id.
        textTitle = findViewById(ResourceIds.text_title)!!
        textDescription = findViewById(ResourceIds.text_description)!!
        buttonRetry = findViewById(ResourceIds.button_retry1)!!
        buttonCancel = findViewById(ResourceIds.button_retry11)!!
        divider = findViewById(ResourceIds.divider)!!

        buttonRetry.visibility = View.GONE

        textTitle.text = data
        textDescription.text = description

        // Mode 2 shows the retry button next to cancel
        when (retryMode) {
            2 -> {
                buttonRetry.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
            }
            else -> {
                buttonRetry.visibility = View.GONE
                divider.visibility = View.GONE
            }
        }

        // The listener is read at tap time, so setListener may be called after the dialog is
        // shown.
        buttonRetry.setOnClickListener { listener?.onRetry("retry")
            dismiss()}
        buttonCancel.setOnClickListener { dismiss() }
    }

    fun onDismissed() {
    }

    fun setListener(listener: RetryListener) {
        this.listener = listener
    }

    interface RetryListener {
        fun onRetry(action :String)

    }

}
