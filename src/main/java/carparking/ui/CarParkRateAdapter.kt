/*
 * Shows car park rates as rows in a RecyclerView. setRates replaces the whole backing list and
 * redraws every row. Each bound row shows the rate's name with HTML markup turned into plain text,
 * the value of its first sub-rate, and a separator on every row except the first.
 */
package carparking.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.CarParkRateItemBinding
import com.selridex.app.model.carparking.CarParkRate

class CarParkRateAdapter : RecyclerView.Adapter<CarParkRateAdapter.RateViewHolder>() {

    class RateViewHolder(val binding: CarParkRateItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter owns this list, and setRates copies the given elements into it, so later changes
     * to the caller's list don't reach the rows until setRates is called again.
     */
    private val rates = arrayListOf<CarParkRate>()

    fun setRates(value: List<CarParkRate>) {
        rates.clear()
        rates.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        val binding = CarParkRateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        val rate = rates[position]
        holder.binding.itemRate.apply {
            setLabel(Html.fromHtml(rate.name).toString())
            // An empty sub-rate list shows an empty string instead of throwing.
            setValue(rate.subRates.firstOrNull()?.rate1 ?: "")
            if (position == 0) {
                setSeparatorVisibility(false)
            } else {
                setSeparatorVisibility(true)
            }
        }
    }

    override fun getItemCount() = rates.size
}
