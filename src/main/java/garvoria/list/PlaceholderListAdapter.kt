package garvoria.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ToggleBinding

/**
 * Shows three empty rows using the same layout as the garvoria list, as a loading skeleton.
 */
class PlaceholderListAdapter : RecyclerView.Adapter<PlaceholderListAdapter.PlaceholderViewHolder>() {

    class PlaceholderViewHolder(binding: ToggleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        return PlaceholderViewHolder(
            ToggleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Nothing is bound, so each row shows the layout's default content.
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        // Empty placeholder - just shows the layout structure
    }
}
