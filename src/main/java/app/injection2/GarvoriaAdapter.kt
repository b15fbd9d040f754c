/*
 * Binds each GarvoRiaDetailResponse to a card row of a RecyclerView. Binding first resets the
 * second-cardholder views, then reads the item's layout elements to fill the name, photo, number,
 * Aztec barcode and second-cardholder fields. It then compares the end date with the current time.
 * A card still in date gets a gradient built from its BACKGROUND_COLOUR_* elements, and an expired
 * one gets black text with a red date. Finally, garvoriaType sets the logo for the listed types,
 * and garvoria1617 also gets dark icons and all-black text.
 */
package app.injection2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selridex.myaccount.MyRaildCardInfoActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.garvoria.DateFormatter
import app.util.DisplayUtils
import app.util.QrCodeEncoder

import garvoria.model.LayoutElement
import garvoria.model.GarvoRiaDetailResponse

/**
 * Rows map one-to-one, by position, onto the list passed in; nothing in this class changes that
 * list.
 */
class GarvoriaAdapter(private var arrayList: ArrayList<GarvoRiaDetailResponse>) :
    RecyclerView.Adapter<GarvoriaViewHolder>() {

    /**
     * These live on the adapter, not per row, and are cleared before each valid row is read, so a
     * row without BACKGROUND_COLOUR_* elements gets the default grey gradient.
     */
    private var backgroundColorTop: String? = ""
    private var backgroundColorBottom: String? = ""
    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarvoriaViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_garvoria_datas, parent, false)
        return GarvoriaViewHolder(itemView)
    }

    /**
     * Steps run in a fixed order: fields from elements, then validity styling, then type styling,
     * so the type block's colours win. Only the second-cardholder views and the two texts below
     * are reset; every other field changes only when a matching element is present.
     */
    override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {
        val thisRun: View = holder.itemView
        val currentItem = arrayList[position]
        var textView: TextView = holder.itemView.findViewById(R.id.tvtype)!!
        textView.text =
                formatName(currentItem?.data?.description)
      val textView2: TextView = holder.itemView.findViewById(R.id.tv_date)!! //valid until
        // If data or the end date is null, formatDate receives the text "null".
        textView2.text =  DateFormatter.formatDate(currentItem?.data?.garvoriaEndDateTime.toString())

        // A null list skips both the field loop and the background scan.
        val element: List<LayoutElement>? = currentItem?.data?.layoutElements

        // A recycled row may still show the second cardholder of the card it held before.
        holder.itemView.findViewById<ImageView>(R.id.img_holder_second)!!.visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_second_holder)!!.visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_second_label)!!.visibility = View.GONE
        // These are tvIssue and tvOnline, which are filled only by the second-cardholder elements
        // below, so clearing them keeps a recycled row from showing an earlier card's values.
        holder.issueText.text = ""
        holder.onlineText.text = ""

        // Fill in the card fields from the layout elements
        element?.forEach { layoutElement ->
            if (layoutElement.name.orEmpty().contains("ISSUED_TO_FIELD")) {
                // Branches are tried in order and matched by substring, so the first key the name
                // contains wins; a null name matches nothing.
                textView = holder.itemView.findViewById(R.id.tvName)!!
                textView.text = layoutElement.value
            } else if (layoutElement.name.orEmpty().contains("ISSUED_TO_PHOTO")) {
                val thisImage = holder.itemView.findViewById<ImageView>(R.id.img_holder)!!

                // A null value is passed as the text "null". Bytes that decode to no image set a
                // null bitmap and clear the view, and Base64.decode throws on malformed input that
                // nothing here catches.
                val bitmap = decodeBase64Bitmap(layoutElement.value.toString())

                thisImage.setImageBitmap(bitmap)

            } else if (layoutElement.name.orEmpty().contains("GARVORIA_NUMBER_FIELD")) {
                textView = holder.itemView.findViewById(R.id.ticketNumber)!!
                // A null value shows as "No. null".
                textView.text = "No. ${layoutElement.value}"
            } else if (layoutElement.name.orEmpty().contains("BARCODE")) {
                // An encoding failure clears the barcode view.
                try {
                    // Generate bitmap
                    val size = DisplayUtils.dpToPixels(
                            thisRun.resources.getInteger(R.integer.barcode_size)
                                .toFloat(),
                            thisRun.context
                        ).toInt()

                    // The code is drawn square, with a side taken from the barcode_size integer
                    // resource after DisplayUtils.dpToPixels.
                    val imageView = holder.itemView.findViewById<ImageView>(R.id.ticketBarcode)!!
                    val barCode: Bitmap = QrCodeEncoder.encodeBitmap(
                        layoutElement.value, //Data to be encoded
                        BarcodeFormat.AZTEC, //BarcodeFormat
                        size, //Width
                        size  //Height
                    )
                    //set
                    imageView.setImageBitmap(barCode)
                } catch (e: WriterException) {
                    // Only WriterException is caught; any other exception from encoding leaves
                    // this method.
                    holder.itemView.findViewById<ImageView>(R.id.ticketBarcode)!!.setImageBitmap(null)
                }

            } else if (layoutElement.name.orEmpty().contains("2ND_CARDHOLDER_PHOTO")) {
                // Shown only for a card with a second cardholder; each bind hides them first.
                holder.itemView.findViewById<ImageView>(R.id.img_holder_second)!!.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_second_holder)!!.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_second_label)!!.visibility = View.VISIBLE
                // tvIssue is holder.issueText, cleared before the loop, so this label appears only
                // on rows that carry this element.
                holder.itemView.findViewById<TextView>(R.id.tvIssue)!!.setText("2ND CARDHOLDER")

                // Set ImageView with decoded bitmap
                val imageView = holder.itemView.findViewById<ImageView>(R.id.img_holder_second)!!
                val bitmap = decodeBase64Bitmap(layoutElement.value.toString())
                imageView.setImageBitmap(bitmap)

            } else if (layoutElement.name.orEmpty().contains("2ND_CARDHOLDER_FIELD")) {
                // tvOnline is holder.onlineText, so it is also blank unless this element is
                // present.
                textView = holder.itemView.findViewById(R.id.tvOnline)!!
                textView.text = layoutElement.value.toString()
            }
        }




        //more info click
        val moreInfoClick = holder.itemView.findViewById<ImageView>(R.id.img_info)!!
        // The listener captures this bind's item; a later bind of the same row replaces it.
        moreInfoClick.setOnClickListener {
            openGarvoriaInfo(thisRun, currentItem, it)
        }
        val testData = "datahere" + currentItem?.data?.status
        println(testData)
        //Check valid or not
        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date())
// Compares as plain strings, which matches time order only when garvoriaEndDateTime has the same
// "yyyy-MM-ddTHH:mm:ss" shape and zero-padding; the !! throws when it is null.
if(currentItem?.data?.garvoriaEndDateTime!! > currentDate) {


//background(Top)
    backgroundColorTop = null
    backgroundColorBottom = null



    // Names must match exactly here, unlike the substring checks above; if a name appears twice,
    // the last value wins.
    if (element != null) {
        for (layoutElement in element) {
            when (layoutElement.name) {
                "BACKGROUND_COLOUR_TOP" -> {
                    // Kept raw; applyGradientBackground wants the components joined by ", ", so
                    // "0, 51, 102" becomes rgb(0, 51, 102).
                    backgroundColorTop = layoutElement.value.toString()
                }
                "BACKGROUND_COLOUR_BOTTOM" -> {
                    backgroundColorBottom = layoutElement.value.toString()
                }
            }
        }
    }

// Apply gradient; a colour that is not set takes the default grey
    holder.constraintLayout.applyGradientBackground(backgroundColorTop, backgroundColorBottom)
} else {

    // Expired card: every label is black except the valid-until label and date, which are red
    // (#D0021B).
    holder.issueToText.setTextColor(Color.parseColor("#000000"))
    holder.nameText.setTextColor(Color.parseColor("#000000"))
    holder.issueText.setTextColor(Color.parseColor("#000000"))
    holder.onlineText.setTextColor(Color.parseColor("#000000"))
    holder.validUntilText.setTextColor(Color.parseColor("#D0021B"))
    holder.dateText.setTextColor(Color.parseColor("#D0021B"))
    holder.ticketNumberText.setTextColor(Color.parseColor("#000000"))
    holder.typeText.setTextColor(Color.parseColor("#000000"))

}



// For an expired garvoria1617 these colours replace the red date set above, since this block runs
// second.
when (currentItem.data?.garvoriaType)



            {
                 "garvoria1617" -> {
                     // Replace the image resource for the first ImageView
                     holder.itemView.findViewById<ImageView>(R.id.img_close)!!.setImageResource(R.drawable.ic_close_dark)

                     // Replace the image resource for the second ImageView (moreInfoClick)
                     moreInfoClick.setImageResource(R.drawable.ic_info_dark)
                     holder.issueToText.setTextColor(Color.parseColor("#000000"))
                     holder.nameText.setTextColor(Color.parseColor("#000000"))
                     holder.issueText.setTextColor(Color.parseColor("#000000"))
                     holder.onlineText.setTextColor(Color.parseColor("#000000"))
                     holder.validUntilText.setTextColor(Color.parseColor("#000000"))
                     holder.dateText.setTextColor(Color.parseColor("#000000"))
                     holder.ticketNumberText.setTextColor(Color.parseColor("#000000"))
                     holder.typeText.setTextColor(Color.parseColor("#000000"))

                     // Every listed case sets this same logo, so garvoria1617 differs from the
                     // rest only in its icons and text colours.
                     holder.itemView.findViewById<ImageView>(R.id.img_logo)!!.setImageResource(R.drawable.garvoria_logo)
                }

                    "garvoriaSenior" ->{ 
                    holder.itemView.findViewById<ImageView>(R.id.img_logo)!!.setImageResource(R.drawable.garvoria_logo)
                 }


                    "garvoria1625" -> {
                    holder.itemView.findViewById<ImageView>(R.id.img_logo)!!.setImageResource(R.drawable.garvoria_logo)
                     }


                     "obteza630" ->{
                            holder.itemView.findViewById<ImageView>(R.id.img_logo)!!.setImageResource(R.drawable.garvoria_logo)
                }


                    "garvoriaDevonCornwall" -> {
                         holder.itemView.findViewById<ImageView>(R.id.img_logo)!!.setImageResource(R.drawable.garvoria_logo)
                    }


                    "garvoriaFamilyFriends" ->{
                        holder.itemView.findViewById<ImageView>(R.id.img_logo)!!.setImageResource(R.drawable.garvoria_logo)
                    }

                    "garvoriaNetwork" -> {
                        holder.itemView.findViewById<ImageView>(R.id.img_logo)!!.setImageResource(R.drawable.garvoria_logo)
                    }


                    "garvoriaTwoTogether" ->{
                            // The when has no else branch, so a null or unlisted garvoriaType
                            // changes no logo, icon or colour, and img_logo keeps what the view
                            // already showed.
                            holder.itemView.findViewById<ImageView>(R.id.img_logo)!!.setImageResource(R.drawable.garvoria_logo)
                    }
            }
    }

    /**
     * Splits on single spaces and rebuilds the name word by word. A word of two or more characters
     * is lowercased and its first letter uppercased with Locale.ROOT; a one-character word is kept
     * as it is. For example, "SENIOR RAIL X" builds " Senior Rail X" and trims to "Senior Rail X".
     * A null name gives "", and the empty word from a double space keeps the double space inside
     * the result.
     */
    fun formatName(name: String?): String {

        var formattedName = ""

        val splitName =   name?.split(" ")

        if (splitName != null) {

            for (value in splitName) {

                formattedName = if (value.length > 1) { //Proper Names

                    "$formattedName " + value.lowercase(Locale.ROOT).replaceFirstChar {
                        it.uppercase(Locale.ROOT)
                    }

                } else{
                    "$formattedName $value" //Prefix
                }

            }



        }
        return formattedName.trim()

    }


    override fun getItemCount(): Int {
        // The count always matches the list passed to the constructor.
        return arrayList.size
    }

    /**
     * Only the card type reaches MyRaildCardInfoActivity, under the extra key "type"; a null type
     * or null data is sent as the text "null".
     */
    private fun openGarvoriaInfo(thisRun: View, currentItem:GarvoRiaDetailResponse, it: View?) {

        val openGarvoriaInfo = Intent(thisRun.context, MyRaildCardInfoActivity::class.java)
        openGarvoriaInfo
            .putExtra("type", currentItem?.data?.garvoriaType.toString())
        thisRun.context.startActivity(openGarvoriaInfo)


    }

}
