/*
 * Lets the user add a card by entering a code. Submit stays disabled until the code field holds
 * text. With a network present, submit calls presenter.obvaVex(code) when no access token is
 * stored, and presenter.linkDevice(code, token) when one is. The results arrive in
 * onDeviceLinkSuccess and onAddCardSuccess, which branch on the response code compared as a
 * string. Listed codes show a RetryDialog and clear a stored value or the token. Any other code
 * stores credentials where applicable and opens MyGarvoRiaActivity. Both the RetryDialog listener
 * (onRetry) and the network dialog's retry resubmit through obvaVex.
 */
package com.selridex.myaccount.addrailcardmodule

import com.southwesttrains.journeyplanner.R
import com.southwesttrains.journeyplanner.R.id as ResourceIds
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.di7.AppContextHolder
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.MyGarvoRiaActivity
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.selridex.uicomponents.progress.ProgressLayout
import device.DeviceRegistration
import app.searchlocations.di.AppInjector
import javax.inject.Inject
import oauth.OauthLinkResult
import garvoria.GarvoRiaView
import garvoria.model.GarvoRiaDetailResponse
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse

class ObvaVexViewssActivity : AppCompatActivity(), GarvoRiaView, RetryDialog.RetryListener {

    @Inject
    lateinit var presenter: GarvoRiaPresenter
    lateinit var etCode: EditText
    lateinit var progressLayout: ProgressLayout


    override fun showGarvoRiaDetail(obj: GarvoRiaDetailResponse) {

    }

    override fun showGarvoRiaList(obj: GarvoriaListResponse) {

    }

    override fun onDeviceLinkSuccess(obj: OauthLinkResult) {

        // The code is compared through toString, so a null code becomes "null" and falls into the
        // final else.
        if (obj.code.toString() == "101") {

            // Stores an empty value through setValue before the dialog opens.
            AppPreferences.getOrCreate(this).setValue("")


            // The fourth argument 0 is passed only for code 101, the same as in onAddCardSuccess.
            val dialog = RetryDialog(
                this,
                "The code entered is not valid or has expired." + " You can obtain a new download code via your Garvoria account.", "Incorrect/invalid code", 0
            )
            dialog.onDismissed()
            dialog.show()
            // The listener is set after show, and its retry reaches onRetry below.
            dialog.setListener(this)
        } else if (obj.code.toString() == "103") {
            AppPreferences.getOrCreate(this).setValue("")
            val dialog = RetryDialog(this, obj.message.toString(), "Add garvoria failed")
            dialog.onDismissed()
            dialog.show()
            dialog.setListener(this)
        } else if (obj.code.toString() == "102") {
            AppPreferences.getOrCreate(this).setValue("")
            val dialog = RetryDialog(this, obj.message.toString(), "Add garvoria failed")
            dialog.onDismissed()
            dialog.show()
            dialog.setListener(this)
        } else {


            val regSaveResponse = AppPreferences.getOrCreate(this)
            // Any code other than 101, 102 or 103 opens the card list without storing anything.
            startActivity(Intent(this, MyGarvoRiaActivity::class.java))


        }


    }

    override fun onAddCardSuccess(obj: DeviceRegistration) {
        val regSaveResponse = AppPreferences.getOrCreate(this)

        // Codes 400 and 102 clear the access token, but 101 leaves it and calls setValue("")
        // instead.
        if (obj.code.toString() == "101") {
            AppPreferences.getOrCreate(this).setValue("")
            val dialog = RetryDialog(
                this,
                "The code entered is not valid or has expired." + " You can obtain a new download code via your Garvoria account.", "Incorrect/invalid code", 0
            )
            dialog.onDismissed()

            dialog.show()
            dialog.setListener(this)

        } else if (obj.code.toString() == "400") {

            val dialog = RetryDialog(this, obj.message.toString(), "Add garvoria failed")
            dialog.onDismissed()
            dialog.show()
            dialog.setListener(this)
            // The token is cleared after the dialog opens, so the next submit takes the obvaVex
            // (add by code) path.
            AppPreferences.getOrCreate(this).setAccessToken("")
        } else if (obj.code.toString() == "102") {
            val dialog = RetryDialog(this, obj.message.toString(), "Add garvoria failed")
            dialog.onDismissed()
            dialog.show()
            dialog.setListener(this)
            AppPreferences.getOrCreate(this).setAccessToken("")


        } else {
            regSaveResponse.setAccessToken(obj.token.toString())
            // These `!!` throw if the response carries no device. The device id is stored as the
            // client id and the device name as the client secret.
            regSaveResponse.setClientId(obj.device!!.id.toString())
            regSaveResponse.setClientSecret(obj.device!!.name.toString())


            // Runs only after the token and client values are saved, so the next screen can read
            // them.
            startActivity(Intent(this, MyGarvoRiaActivity::class.java))
        }
    }

    override fun showErrorList(errors: List<FGErrorCode>) {

    }

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        retryButtonId: String?,
        contactButtonId: String?,
        onRetry: (() -> Unit)?,
        onContact: (() -> Unit)?
    ) {

    }

    /**
     * With a network present, the error clears the token so the next submit starts again with
     * obvaVex (add by code); with no network, only the network dialog shows.
     */
    override fun showError(exception: Throwable) {
        val cm =
            AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo means no network; only a non-null one clears the token.
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        if (activeNetwork != null) {
            AppPreferences.getOrCreate(this).setAccessToken("")
        } else {
            showNetworkError()
        }
    }

    override fun showSessionExpired(exception: Throwable) {
        // The message is fixed, and the exception is not used.
        val dialog = RetryDialog(
            this,
            "The download code entered is not recognised", "Add garvoria failed"
        )
        dialog.onDismissed()
        dialog.show()
        dialog.setListener(this)
    }

    override fun onBackPressed() {
        // super runs first, so the default back handling happens before the flag check.
        super.onBackPressed()
        val shareedit =
            AppContextHolder.appContext.getSharedPreferences(
                "logincheck",
                Context.MODE_PRIVATE
            )
        // The flag is read from the "logincheck" preferences, and false is the default when it is
        // missing.
        val login = shareedit?.getBoolean("fromlodin", false)

        // When set, it opens MyAccountContainerActivity and resets the flag, so only the first
        // back after it was set is redirected.
        if (login!!) {
            val intent = Intent(this, MyAccountContainerActivity::class.java)
            startActivity(intent)
            val editor = shareedit?.edit()
            editor?.putBoolean("fromlodin", false)?.apply()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obva_vex)
        AppInjector.inject(this)
        // Attach comes after injection, so the presenter exists before callbacks can reach this
        // view.
        presenter.attach(this)
        val toolbar = findViewById<Toolbar>(ResourceIds.toolbar)!!
        val buttonmoreinfo = findViewById<Button>(ResourceIds.btn_submit)!!
        progressLayout = findViewById<ProgressLayout>(ResourceIds.progressLayout)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        etCode = findViewById(ResourceIds.et_code)!!
        var get = AppPreferences.getOrCreate(this)
        val presentedToken_get = get.accessToken
        // The add-card flag is reset every time this screen is created.
        get.setAddCardFlag(false)
        // A null token passes the string "null" here, because toString is applied to it.
        presenter.loadGarvoRiaList(get.accessToken.toString())
        toolbar.setNavigationOnClickListener(View.OnClickListener {
            // Back handling runs first, and then the toolbar insets change.
            onBackPressed()
            toolbar.setContentInsetsRelative(20, 20)
        })
        setTitle("Add a Garvoria")
        // This uses the same id as buttonmoreinfo, so both names refer to one button.
        val submit = findViewById<Button>(ResourceIds.btn_submit)!!
        val codetext = findViewById<TextView>(ResourceIds.tv_code)!!
        // Submit starts disabled, and only the text watcher enables it.
        submit.isEnabled = false
        etCode.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {

                    // A new watcher is added on every focus gain, so focusing three times leaves
                    // three watchers that all apply the same styling.
                    etCode.addTextChangedListener(object : TextWatcher {

                        override fun afterTextChanged(s: Editable) {

                        }

                        override fun beforeTextChanged(
                            s: CharSequence, start: Int,
                            count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // Typing "A" enables submit with the enabled and focused backgrounds;
                            // clearing the field back to empty disables it again.
                            if (s.length >= 1) {
                                submit.setBackgroundResource(R.drawable.button_enabled)
                                etCode.setBackgroundResource(R.drawable.edit_focused)
                                submit.isEnabled = true
                            } else {
                                etCode.setBackgroundResource(R.drawable.edit_normal);
                                submit.isEnabled = false;
                                submit.setBackgroundResource(R.drawable.button_disabled)
                            }
                        }
                    })
                }
            }
        }
        buttonmoreinfo.setOnClickListener(View.OnClickListener {
            val cm =
                AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

            if (activeNetwork != null) {
                // A null token becomes "null" here, which is why the check also tests the token
                // for null directly.
                val presentedToken = get.accessToken.toString()
                // Check if there's an access token present
                if (get.accessToken == null || presentedToken == "") {
                    // Handle the case when there's no access token present
                    presenter.obvaVex(etCode.text.toString().trim())

                } else {
                    // Use the access token for authentication
                    presenter.linkDevice(
                        etCode.text.toString().trim(),
                        get.accessToken.toString()
                    )

                }
            } else {
                // With no network, nothing is sent and the network dialog shows instead.
                showNetworkError()
            }
        })


    }


    override fun hideLoading() {
        progressLayout.visibility = View.GONE
    }

    override fun showLoading() {
        progressLayout.visibility = View.VISIBLE
    }

    /**
     * The dialog's input only decides whether to submit; the code sent is read again from etCode.
     */
    override fun onRetry(input: String) {
        if (input.length != 0) {

            presenter.obvaVex(etCode.text.toString().trim())
        }
    }

    /**
     * Inflates a custom layout with fixed title and message texts.
     */
    fun showNetworkError() {
        val builder: android.app.AlertDialog.Builder? = android.app.AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_network_error, null)

        val retry = dialogLayout.findViewById<TextView>(ResourceIds.btn_retry)!!
        val cancel = dialogLayout.findViewById<TextView>(ResourceIds.btn_cancel)!!
        val title = dialogLayout.findViewById<TextView>(ResourceIds.tv_title)!!
        val message = dialogLayout.findViewById<TextView>(ResourceIds.tv_message)!!

        title.text = "Add garvoria failed"
        message.text = "Network failed. Please retry."

        // The dialog cannot be cancelled, so only its retry and cancel views close it.
        builder?.setCancelable(false)
        builder?.setView(dialogLayout)
        val alertDialog = builder?.create()
        retry.setOnClickListener(View.OnClickListener {

            // Retry always goes through obvaVex (add by code), whatever token is stored.
            presenter.obvaVex(etCode.text.toString().trim())

            alertDialog?.dismiss()

        })
        cancel.setOnClickListener(View.OnClickListener {
            // Cancel only closes the dialog and sends nothing.
            alertDialog?.dismiss()

        })
        alertDialog?.show()
    }
}
