/*
 * Shows a mutable list of Obteza cards as toggle rows and keeps one of them as the saved selection
 * in AppPreferences. onBindViewHolder first lets the holder set the toggle from the saved id, then
 * colours the card by status, type and expiry, and wires a tap that opens MyGarvoRiaViewActivity.
 * Switching a toggle on clears every isChecked flag, marks that card, writes its details to
 * AppPreferences, refreshes all rows and moves the card to index 0. The items list passed in is
 * reordered in place, so positions shift after a selection.
 */
package garvoria.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.injection2.R
import app.injection2.applyGradientBackground
import app.prilalor.Braroza as Obteza
import app.ui.binding4.ToggleBinding
import com.selridex.myaccount.MyGarvoRiaViewActivity
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GarvoriaListAdapter(
    val context: Context,
    private val items: ArrayList<Obteza>) :
    RecyclerView.Adapter<GarvoriaListAdapter.GarvoriaViewHolder>()
{
    private var filter=""

    /**
     * Reorders the backing list itself, then reports a single move so RecyclerView animates it
     * instead of rebinding everything; for example position 3 goes to 0 and the former rows 0 to 2
     * become 1 to 3.
     */
    fun moveToTop(position: Int) {
        val item = items[position]
        items.removeAt(position)
        items.add(0, item)
        notifyItemMoved(position, 0)
    }

    /**
     * Rows are recycled, so the branches below set visibility and enabled state in both
     * directions; the expiry branch runs after the status branch, so its colours win for expired
     * cards.
     */
    override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)

        // Each lookup uses !!, so a layout without one of these ids fails with
        // NullPointerException at bind time.
        val nameText = holder.itemView.findViewById<TextView>(R.id.tv_name)!!
        val expiryText = holder.itemView.findViewById<TextView>(R.id.tvExpireData)!!
        val allPurchasesText = holder.itemView.findViewById<TextView>(R.id.tvAllPurchases)!!
        val userNameText = holder.itemView.findViewById<TextView>(R.id.tvUserName)!!
        val purchaseText = holder.itemView.findViewById<TextView>(R.id.tv_default)!!
        // Same id as expiryText, so both names point to one view and the later colour assignment
        // decides its colour.
        val expiryTextSecond = holder.itemView.findViewById<TextView>(R.id.tvExpireData)!!
        val toggleButton = holder.itemView.findViewById<ToggleButton>(R.id.toggleButton1)!!
        val parentLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.clParent)!!

        nameText.text = toTitleCase(item.description)

        userNameText.text = item.issuedToName
        expiryText.text = "Expiry ${formatExpiryDate(item.endDate.toString())}"

        // Check for the specific condition
        if (item.status == "active" && item.garvoriaType == "garvoria1617") {
            // Set text color to black
            nameText.setTextColor(Color.parseColor("#000000"))
            allPurchasesText.setTextColor(Color.parseColor("#000000"))
            userNameText.setTextColor(Color.parseColor("#000000"))
            expiryTextSecond.setTextColor(Color.parseColor("#000000"))
            purchaseText.setTextColor(Color.parseColor("#000000"))
        } else {
            // Set text color to white for other cases
            nameText.setTextColor(Color.parseColor("#ffffff"))
            allPurchasesText.setTextColor(Color.parseColor("#ffffff"))
            userNameText.setTextColor(Color.parseColor("#ffffff"))
            expiryTextSecond.setTextColor(Color.parseColor("#ffffff"))
            purchaseText.setTextColor(Color.parseColor("#ffffff"))
        }

        // Today and endDate are compared as yyyy-MM-dd strings, whose zero-padded order matches
        // date order; an endDate equal to today is not greater, so it counts as expired, and a
        // null endDate throws.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (item.endDate!!  > currentDate) {
            // Card is not expired, use gradient background
            parentLayout.applyGradientBackground(
                item.backgroundColourTop ,
                item.backgroundColourBottom )
            holder.itemView.isClickable = true
            holder.itemView.isEnabled = true

            //Enable toggle button
            toggleButton.visibility = View.VISIBLE

            //Purchase text
            allPurchasesText.visibility = View.VISIBLE
        } else {
            // Card is expired, use solid color background
            parentLayout.setBackgroundColor(Color.parseColor("#CCCCCF"))

            // Change text color to black when expired
            nameText.setTextColor(Color.parseColor("#000000"))
            allPurchasesText.setTextColor(Color.parseColor("#000000"))
            userNameText.setTextColor(Color.parseColor("#000000"))
            expiryTextSecond.setTextColor(Color.parseColor("#D0021B"))

            // Disabling the row here is reversed in the other branch, which matters when a
            // recycled holder moves from an expired card to a valid one.
            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false
            parentLayout.isClickable = false

            //Disable toggle button
            toggleButton.visibility = View.GONE

            //Purchase text
            allPurchasesText.visibility = View.GONE
        }

        // Taps start the detail screen only for cards with a non-null type other than "default";
        // the extras carry the id, type, description and the whole item.
        holder.itemView.setOnClickListener {

            if(item.garvoriaType != null && item.garvoriaType != "default") {
                val intent = Intent(context, MyGarvoRiaViewActivity::class.java)
                intent.putExtra("id", item.garvoriaId)
                intent.putExtra("garvoriaType", item.garvoriaType)
                intent.putExtra("desc",item.description)
                intent.putExtra("garvoria",item)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GarvoriaViewHolder {
        return GarvoriaViewHolder(
            ToggleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    /**
     * Resets every card's flag and rebinds all rows; the toggle listener calls this before marking
     * the new card, so at most one card is checked.
     */
    fun clearSelection() {
        items.forEach { it.isChecked = false }
        notifyDataSetChanged() // This ensures the RecyclerView is refreshed
    }

    inner class GarvoriaViewHolder(val
                                   binding: ToggleBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the saved card id each time a row is bound; a missing value becomes an empty
         * string.
         */
        fun bind(item: Obteza, position: Int) {
            val tokenManager = AppPreferences.getOrCreate(context)
            tokenManager.sessionData
            var value= tokenManager.value.orEmpty()

            val firstId = "firstid$value"
            println(firstId)
            val secondId="secondid${item.garvoriaId}"
            println(secondId)

            // Set toggle button state and appearance
            binding.toggleButton.setBackgroundResource(if (item.isChecked) R.drawable.toggle_on else R.drawable.toggle_off)
            binding.toggleSecondText.visibility=View.GONE

            // Uses equality, so only the card whose id matches the saved id is marked as
            // selected; an empty saved id matches nothing except an empty garvoriaId.
            if(value!! == item.garvoriaId!!){
                // This id match overrides the background chosen from isChecked just above, so the
                // stored id, not the flag, decides what the toggle shows after each rebind.
                binding.toggleSecondText.visibility=View.VISIBLE
                binding.toggleButton.setBackgroundResource(R.drawable.toggle_on)

            }else{
                binding.toggleSecondText.visibility=View.GONE
                binding.toggleButton.setBackgroundResource(R.drawable.toggle_off)

            }

            // Handle toggle button click
            binding.toggleButton.setOnCheckedChangeListener { _, _ ->
                if (!item.isChecked) {


                    // Order matters: clearing first and then setting this card's flag leaves it as
                    // the only checked card before its id, description, name, type, session data
                    // and expiry text are saved.
                    clearSelection()
                    item.isChecked = true
                    tokenManager.setValue(item.garvoriaId.toString())
                    tokenManager.setType(toTitleCase(item.description))
                    tokenManager.setName(item.issuedToName.toString())
                    tokenManager.setColor(item.garvoriaType.toString())
                    tokenManager.setSessionData(item)
                    tokenManager.setSecondaryType("Expiry ${formatExpiryDate(item.endDate.toString())}")
                    notifyDataSetChanged()

                    // Move the clicked item to the top
                    if (position != 0) {
                        // position is the value captured when this row was bound; the card moves
                        // to index 0 after the full refresh.
                        moveToTop(position)
                    }
                } else {
                    // If the toggle is turned off, clear the saved value
                    tokenManager.setValue("")
                    // Turning off clears the saved id and this card's flag; the refresh then shows
                    // every toggle off unless some card's garvoriaId is empty.
                    item.isChecked = false
                    notifyDataSetChanged()
                }
            }
        }
    }

    // Convert each word to title case
    fun toTitleCase(str: String?): String {
        // Splits on single spaces only; words longer than one character are lowercased then
        // capitalised, e.g. "SENIOR garvoria" becomes "Senior Garvoria", while "a" stays "a". Null
        // gives "".
        return str?.split(" ")?.fold("") { acc, word ->
            if (word.length > 1) {
                "$acc ${word.lowercase().replaceFirstChar { it.uppercase() }}"
            } else {
                "$acc $word" // Keep single-character words as is
            }
        }?.trim() ?: ""
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Turns a yyyy-MM-dd string into dd MMM yyyy with month names in the device locale; input in
     * another format makes parse throw ParseException.
     */
    private fun formatExpiryDate(date: String): String {
        // Define the original format (yyyy-MM-dd)
        val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Define the target format (dd MMM yyyy)
        val targetFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        // Parse and format the date
        val parsedDate = originalFormat.parse(date)
        return targetFormat.format(parsedDate!!)
    }
}
