/*
 * Holds three one-shot event streams for a payment flow: a status, a completion signal and payment
 * data. Producers call the post methods, and observers subscribe through the getters. The instance
 * is scoped to the activity through ViewModelProvider, so every fragment of that activity that
 * calls from() shares the same streams.
 */
package app.selvodor.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData

class PaymentViewModel : ViewModel() {
    private val statusResult = SingleLiveEvent<Status>()
    private val completionResult = SingleLiveEvent<Void>()
    private val paymentDataResult = SingleLiveEvent<PaymentData>()

    fun getStatusResult() = statusResult
    fun getCompletionResult() = completionResult
    fun getPaymentDataResult() = paymentDataResult

    fun postStatus(status: Status) {
        statusResult.value = status
    }

    fun postPaymentData(data: PaymentData) {
        paymentDataResult.value = data
    }

    fun postCompletion() {
        // Completion carries no payload, so null is set. SingleLiveEvent still marks it pending,
        // and its observer fires once with null.
        completionResult.value = null
    }

    companion object {
        @JvmStatic
        fun from(activity: FragmentActivity): PaymentViewModel {
            // The provider creates the ViewModel on the first call and returns that same instance
            // on later calls for this activity.
            val viewModelFactory = ViewModelProvider(activity)
            return viewModelFactory.get(PaymentViewModel::class.java)
        }
    }
}
