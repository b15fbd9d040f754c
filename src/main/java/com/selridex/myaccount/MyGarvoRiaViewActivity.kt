/*
 * Shows the details of one garvoria and lets a toggle store it as the selected entry. onCreate
 * injects and attaches the presenter, binds the views and, when the launching intent has extras,
 * passes the stored access token and the "id" extra to presenter.removeGarvoRia.
 * showGarvoRiaDetail fills the bound views from the response's layout elements, decoding Base64
 * photos and drawing an Aztec barcode. It also records garvoriaType for the info button. The
 * toggle writes or clears the selection in AppPreferences, and onCreate compares that stored value
 * with the "id" extra to restore the toggle's selected background.
 */
package com.selridex.myaccount

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.selridex.myaccount.addrailcardmodule.AppPreferences
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import com.southwesttrains.journeyplanner.R
import app.injection2.applyGradientBackground

import app.garvoria.DateFormatter
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPresenter
import garvoria.GarvoRiaView

import app.util.DisplayUtils
import app.util.QrCodeEncoder

import app.di11.ErrorHandlingBase

import app.searchlocations.di.AppInjector

import garvoria.list.PlaceholderListAdapter
import garvoria.model.GarvoRiaDetailResponse
import app.prilalor.Braroza
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse

import java.util.Locale

import javax.inject.Inject

import oauth.OauthLinkResult
import device.DeviceRegistration

class MyGarvoRiaViewActivity : ErrorHandlingBase(), GarvoRiaView {
    private val stateHolder: PlaceholderListAdapter = PlaceholderListAdapter()
    /**
     * Holds the last response passed to showGarvoRiaDetail; as a lateinit property, reading it
     * before that call throws.
     */
    lateinit var garvoria: GarvoRiaDetailResponse
    private lateinit var tvName: TextView
    private lateinit var tvIssueName: TextView
    private lateinit var tvOnline: TextView
    private lateinit var tvDate: TextView
    private lateinit var imgClose: ImageView
    private lateinit var imageInfo: ImageView
    private lateinit var tvTicketNumber: TextView
    private lateinit var tvIssueTo: TextView
    private lateinit var imgLogo: ImageView
    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var imgData: ImageView
    private lateinit var imgData1: ImageView
    private lateinit var imgData2: ImageView
    private lateinit var tvIssue: TextView
    private lateinit var ticketBarcodeImage: ImageView
    /**
     * The two colours start as empty strings and persist across calls, so a later response without
     * a colour element reuses the previous colour.
     */
    private var backgroundColourTop: String = ""
    private var backgroundColourBottom: String = ""
    private lateinit var tvIssued: TextView
    private lateinit var tvOnlines: TextView
    private lateinit var tvValidUntil: TextView
    private lateinit var tvValidUntilSecond: TextView
    /**
     * Read by the info button; it is still empty if the button is tapped before any detail has
     * been shown.
     */
    private var garvoriaType: String = ""

    /**
     * Filled by AppInjector.inject in onCreate, which must run before presenter.attach or the
     * lateinit access throws.
     */
    @Inject
    lateinit var presenter: GarvoRiaPresenter
    /**
     * Writes the header, the colours and the type styling first, then walks the layout elements a
     * second time to fill the per-element fields, photos and barcode.
     */
    override fun showGarvoRiaDetail(garvoria: GarvoRiaDetailResponse) {
        this.garvoria=garvoria

        println("dataherewallet"+garvoria?.data)
        val holderName = formatHolderName(garvoria.data?.description)
        tvName.text = holderName
        // The string template turns a missing end date into the text "null" before DateFormatter
        // sees it.
        val formattedEndDate =
            DateFormatter.formatDate("${garvoria?.data?.garvoriaEndDateTime}")
        tvDate.text = formattedEndDate

        // Matches the names exactly, unlike the substring tests below; if an element name repeats,
        // the last one wins.
        garvoria.data?.layoutElements?.forEach {
           if(it.name == "BACKGROUND_COLOUR_TOP")backgroundColourTop = "${it.value}"
           else if (it.name == "BACKGROUND_COLOUR_BOTTOM")backgroundColourBottom = "${it.value}"
        }
        constraintLayout.applyGradientBackground(
            backgroundColourTop,
            backgroundColourBottom
        )
        // The default delete and info icons are set before the type switch so that garvoria1617
        // can replace them with the white variants.
        imgClose.setImageResource(R.drawable.ic_my_garvoria_delete)
        imageInfo.setImageResource(R.drawable.ic_my_garvoria_info)

        // Only garvoria1617 switches the text to black; unlisted types keep the layout's logo and
        // colours.
        when (garvoria.data?.garvoriaType) {
            "garvoria1617" -> {
                tvName.setTextColor((Color.parseColor("#000000")))
                tvDate.setTextColor((Color.parseColor("#000000")))
                tvIssueName.setTextColor((Color.parseColor("#000000")))
                tvTicketNumber.setTextColor((Color.parseColor("#000000")))
                tvOnline.setTextColor((Color.parseColor("#000000")))
                tvOnline.setTextColor((Color.parseColor("#000000")))
                tvValidUntil.setTextColor((Color.parseColor("#000000")))
                tvValidUntil.setTextColor((Color.parseColor("#000000")))
                tvIssueTo.setTextColor((Color.parseColor("#000000")))
                tvIssue.setTextColor((Color.parseColor("#000000")))
                imgClose.setImageResource(R.drawable.ic_my_garvoria_delete_white)
                imageInfo.setImageResource(R.drawable.ic_my_garvoria_info_white)
                imgLogo.setImageResource(R.drawable.my_rail_card_type)
            }

            "garvoria1625" -> imgLogo.setImageResource(R.drawable.my_rail_card_type)
            "obteza630" -> imgLogo.setImageResource(R.drawable.my_rail_card_type)
            "garvoriaSenior" -> imgLogo.setImageResource(R.drawable.my_rail_card_type)
            "garvoriaDevonCornwall" -> imgLogo.setImageResource(R.drawable.my_rail_card_type)
            "garvoriaFamilyFriends" -> imgLogo.setImageResource(R.drawable.my_rail_card_type)
            "garvoriaNetwork" -> imgLogo.setImageResource(R.drawable.my_rail_card_type)
            "garvoriaTwoTogether" -> imgLogo.setImageResource(R.drawable.my_rail_card_type)
        }

        // A missing type is stored as the text "null", because the template does not skip nulls.
        garvoriaType="${ garvoria.data?.garvoriaType}"
        // Each name is tested with contains, and the first matching branch wins. For example,
        // "X_BARCODE_GARVORIA_NUMBER_FIELD" fills the ticket number, not the barcode. A null name
        // becomes "null" and matches no branch. The lambda parameter shadows the outer garvoria.
        garvoria.data?.layoutElements?.forEachIndexed { index, garvoria ->
            when {
                "${garvoria.name}".contains("GARVORIA_NUMBER_FIELD") -> {
                    // A value of "1234" shows as "No. 1234", and a null value shows as "No. null".
                    tvTicketNumber.text = "No. ${garvoria?.value}"
                }
                "${garvoria.name}".contains("ISSUED_TO_PHOTO") -> {
                    imgData1.setImageBitmap(decodeBase64Image("${garvoria.value}"));
                }
                "${garvoria.name}".contains("2ND_CARDHOLDER_PHOTO") -> {
                    // The second cardholder views are made visible and relabelled only when a
                    // photo element exists; otherwise they keep the layout's visibility.
                    imgData2.setVisibility(View.VISIBLE);
                    tvIssued.setVisibility(View.VISIBLE);
                    tvOnlines.setVisibility(View.VISIBLE);
                    tvIssue.setText("2ND CARDHOLDER");
                    imgData2.setImageBitmap(decodeBase64Image("${garvoria.value}"));
                }
                "${garvoria.name}".contains("2ND_CARDHOLDER_FIELD") -> {
                    // Despite its name, tvOnline shows the second cardholder's text field.
                    tvOnline.text="${garvoria.value}"
                }
                "${garvoria.name}".contains("ISSUED_TO_FIELD") -> {
                    tvIssueName.text="${garvoria.value}"
                }
                "${garvoria.name}".contains("BARCODE") -> {
                    try{
                        // The same pixel value is used for width and height, so the barcode bitmap
                        // is square.
                        val barcodeDimenPx = DisplayUtils.dpToPixels(
                            resources.getInteger(R.integer.medium_barcode).toFloat(), this
                        ).toInt()
                        // If encoding throws WriterException, the image view keeps whatever it
                        // showed before.
                        ticketBarcodeImage.setImageBitmap(
                            QrCodeEncoder.encodeBitmap(
                                garvoria.value,
                                BarcodeFormat.AZTEC,
                                barcodeDimenPx,
                                barcodeDimenPx
                            )
                        )

                    } catch (e: WriterException) {
                    }

                }
            }

        }

    }
    /**
     * Base64.DEFAULT accepts line breaks in the input, but Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    fun decodeBase64Image(base64String: String): Bitmap {
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * Splits on single spaces. Words longer than one character are lowercased and then given a
     * capital first letter, and shorter words are kept as they are. "GOLD CARD X" becomes "Gold
     * Card X". A double space leaves an empty word, so "A  B" stays "A  B". A null name gives "".
     */
    fun formatHolderName(name: String?): String {
        val words = name?.split(" ")
        var formattedName = ""

        words?.forEach { word ->
            if (word.length > 1)
                formattedName +=
                    " ${word.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }}"
            else formattedName += " $word"
        }
        // Each word was added with a leading space, so the trim removes only the space before the
        // first word.
        return formattedName.trim()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the next line reads the presenter.
        AppInjector.inject(this)
        presenter.attach(this)
        // Views are looked up only after setContentView; showGarvoRiaDetail uses them, so a load result
        // must not arrive before this method finishes.
        setContentView(R.layout.activity_my_rail_card_view)
        // The 0 means no exit animation is played for the screen underneath.
        overridePendingTransition(R.anim.animation_enter, 0)


        // Each !! throws if the layout has no view with that id.
        val simpleToggleButton: ToggleButton = findViewById(R.id.simpleToggleButton)!!
        imgClose = findViewById(R.id.img_close)!!
        imageInfo = findViewById(R.id.img_info)!!
        imgLogo = findViewById(R.id.img_logo)!!
        constraintLayout = findViewById(R.id.constraintLayout2)!!
        tvTicketNumber = findViewById(R.id.ticketNumber)!!
        ticketBarcodeImage = findViewById(R.id.ticketBarcodeImage)!!

        tvDate = findViewById(R.id.tv_date)!!
        tvIssueTo = findViewById(R.id.tvIssueTo)!!
        tvIssued = findViewById(R.id.tv_issued)!!
        tvOnlines = findViewById(R.id.tv_onlines)!!
        tvValidUntil = findViewById(R.id.tvValidUntil)!!
        tvIssue = findViewById(R.id.tvIssue)!!
        tvOnline = findViewById(R.id.tvOnline)!!
        tvDate = findViewById(R.id.tv_date)!!
        tvValidUntilSecond = findViewById(R.id.tvValidUntil)!!
        imgData = findViewById(R.id.img_data)!!
        imgData1 = findViewById(R.id.img_data1)!!
        imgData2 = findViewById(R.id.img_data2)!!
        // Field names do not match the ids: tvName shows the view tvtype, and tvIssueName shows
        // the view tvName.
        tvName = findViewById(R.id.tvtype)!!
        tvIssueName = findViewById(R.id.tvName)!!
        simpleToggleButton.setButtonDrawable(R.drawable.arrow);
        simpleToggleButton.setBackgroundResource(R.drawable.tab_back)

        // tokenManager is also captured by the toggle listener below, which clears its value when
        // the toggle is unchecked.
        val tokenManager = AppPreferences.getOrCreate(this)
        // A null stored value becomes "", so it never equals an id. A missing "id" extra is
        // templated to "null", which matches a stored "null" written when the toggle was checked
        // without an id.
        val previousIntegerValue: String = tokenManager.value.orEmpty()

        // The stored value is tested with equality, so only the saved id marks the toggle as
        // selected.
        if (previousIntegerValue == "${intent.getStringExtra("id")}") {
            simpleToggleButton.setBackgroundResource(R.drawable.tab_selected)
        }


        // The garvoria is loaded only when the launching intent has extras; otherwise the screen
        // keeps its layout defaults.
        if (intent?.extras != null) {
            intent.getStringExtra("id")
            println("datahere"+intent.getStringExtra("id"))
            // A null token is passed to the presenter as the text "null", through the template on
            // the next call.
            val value = AppPreferences.getOrCreate(this).accessToken
            println("datahere"+intent.getStringExtra("id"))
            presenter.removeGarvoRia("${value}","${intent.getStringExtra("id")}")

        }
        // Closing only finishes this activity and does not change the stored selection.
        imgClose.setOnClickListener {
            finish()
        }
        // Passes the type recorded by showGarvoRiaDetail, not the intent's "garvoriaType" extra.
        imageInfo.setOnClickListener {
            val intent = Intent(this, MyRaildCardInfoActivity::class.java)
                .putExtra("type",garvoriaType)

            startActivity(intent)
        }
        // Checking copies the intent's extras into AppPreferences; unchecking clears only the
        // stored id and switches the background back.
        simpleToggleButton.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                var preferences: AppPreferences = AppPreferences.getOrCreate(this)
                preferences.setValue("${intent.getStringExtra("id")}")
                preferences.setType("${intent.getStringExtra("desc")}")
                // setColor receives the intent's "garvoriaType" extra, which can differ from the
                // garvoriaType field set from the response.
                preferences.setColor("${intent.getStringExtra("garvoriaType")}")
                // This cast throws if the "garvoria" extra is missing or is not a Braroza.
                val GarvoriaResponse = intent.getSerializableExtra("garvoria") as Braroza
                preferences.setSessionData(GarvoriaResponse)
                // A null issuedToName is stored as the text "null".
                preferences.setName("${GarvoriaResponse.issuedToName}")
                simpleToggleButton.setBackgroundResource(R.drawable.tab_selected)
               } else {
               // The empty value no longer equals any "id" extra, so the next onCreate shows the
               // unselected background.
               tokenManager.setValue("")
                simpleToggleButton.setBackgroundResource(R.drawable.tab_back)
               }
        }
    }
       /**
        * This override and every remaining GarvoRiaView callback below have empty bodies, so
        * showGarvoRiaDetail is the only callback that changes this screen.
        */
       override fun showLoading() {
    }

    override fun showGarvoRiaList(garvoriaSummaryResponse: GarvoriaListResponse) {
    }

    override fun showSessionExpired(exception: Throwable) {
    }

    override fun hideLoading() {
    }

    override fun showError(exception: Throwable) {
    }


    override fun onDeviceLinkSuccess(result: OauthLinkResult) {
    }

    override fun onAddCardSuccess(result: DeviceRegistration) {
    }

    override fun showErrorList(errors: List<FGErrorCode>) {
    }

    override fun showUserFriendlyError(
        error: UserFriendlyException,
        title: String?,
        message: String?,
        retryAction: Function0<Unit>?,
        restartAction: Function0<Unit>?
    ) {

    }
}
