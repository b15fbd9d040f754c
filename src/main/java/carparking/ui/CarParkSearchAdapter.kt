/*
 * Lists car park search results by name in a RecyclerView and reports the one picked to the
 * CarParkClickListener passed in. setResults replaces the whole list and redraws every row.
 * Binding a row attaches a click handler, which looks up that row's siteId and carParkName and
 * passes both to onCarParkChosen.
 */
package carparking.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.CarParkLocationBinding
import com.selridex.app.model.carparking.CarParkSearchResult

class CarParkSearchAdapter(private val callback: CarParkClickListener) : RecyclerView.Adapter<CarParkSearchAdapter.SearchResultViewHolder>() {
    class SearchResultViewHolder(val binding: CarParkLocationBinding) : RecyclerView.ViewHolder(binding.root) {
        val locationName: TextView = binding.carParkLocationName
    }

    private val searchResults = arrayListOf<CarParkSearchResult>()

    fun setResults(value: List<CarParkSearchResult>) {
        searchResults.clear()
        searchResults.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding = CarParkLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val result = results[position]
        holder.locationName.text = result.carParkName
        // The position captured here is the one at bind time, and the click handler indexes
        // results with it.
        holder.itemView.setOnClickListener { onResultClicked(position, it) }
    }

    override fun getItemCount() = searchResults.size

    /**
     * Each read builds a new copy of searchResults, so callers can't change the adapter's list.
     * onResultClicked reads it twice, making two copies.
     */
    val results: List<CarParkSearchResult>
        get() = searchResults.toList()

    private fun onResultClicked(position: Int, view: View) {
        callback.onCarParkChosen(results[position].siteId, results[position].carParkName)
    }
}
