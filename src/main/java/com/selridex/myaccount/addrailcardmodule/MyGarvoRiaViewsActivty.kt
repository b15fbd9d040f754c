/*
 * Shows fetched card details as pages in a ViewPager2 with a worm dots indicator. onCreate binds
 * the views, injects and attaches the presenter, and then issues presenter.removeGarvoRia with the
 * stored access token for each GarvoRiaRequest in the "garvoRiaList" extra and for the "id" extra.
 * Each GarvoRiaDetailResponse delivered to showGarvoRiaDetail is appended to the list the pager
 * adapter was built on, and the adapter is notified. Both error callbacks show the same dialog,
 * whose OK button finishes the activity.
 */
package com.selridex.myaccount.addrailcardmodule

import com.southwesttrains.journeyplanner.R
import app.injection2.GarvoriaAdapter as RailCardPagerAdapter
import com.southwesttrains.journeyplanner.R.id as ResourceIds
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.di11.ErrorHandlingBase
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import device.DeviceRegistration
import app.searchlocations.di.AppInjector
import javax.inject.Inject
import oauth.OauthLinkResult
import app.garvoria.GarvoRiaRequest
import garvoria.GarvoRiaView
import garvoria.model.GarvoRiaDetailResponse
import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse

/**
 * Each fetched card is appended to braroZa, which the pager adapter displays.
 */
class MyGarvoRiaViewsActivty : ErrorHandlingBase(), GarvoRiaView {
    @Inject
    lateinit var presenter: GarvoRiaPresenter
    lateinit var viewPager2: ViewPager2
    lateinit var progresbar: ProgressBar
    lateinit var viewPagers:RailCardPagerAdapter
    lateinit var pageIndicator:WormDotsIndicator
    /**
     * Handed to the adapter when it is built, and grown only by showGarvoRiaDetail.
     */
    private val braroZa = ArrayList<GarvoRiaDetailResponse>()
    /**
     * Responses are appended in arrival order with no duplicate check, so the same id requested
     * through both extras yields two pages.
     */
    override fun showGarvoRiaDetail(obj: GarvoRiaDetailResponse) {
        val deatils = "details" + obj.data
        println(deatils)
        braroZa.add(obj)
        viewPagers.notifyDataSetChanged()

    }

    override fun onAddCardSuccess(obj: DeviceRegistration) {

    }

    override fun onDeviceLinkSuccess(obj: OauthLinkResult) {

    }


    override fun showGarvoRiaList(obj: GarvoriaListResponse) {

    }



    /**
     * The exception is not shown to the user; the title and message are fixed strings.
     */
    override fun showError(exception: Throwable) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.my_garvoria_error_title))
              dialog.setMessage(getString(R.string.my_garvoria_error_message))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok)
        ) { _dialog, _ -> finish() }
        dialog.show()

    }

    /**
     * Only hides the progress bar; no dialog or navigation follows.
     */
    override fun showSessionExpired(exception: Throwable) {
        progresbar.visibility = View.GONE
    }

    /**
     * The error codes are ignored, and the dialog matches showError.
     */
    override fun showErrorList(errors: List<FGErrorCode>) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.my_garvoria_error_title))
              dialog.setMessage(getString(R.string.my_garvoria_error_message))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok)
        ) { _dialog, _ -> finish() }
        dialog.show()

    }

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        retryButtonId: String?,
        contactButtonId: String?,
        onRetry: (() -> Unit)?,
        onContact: (() -> Unit)?
    ) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_garvo_ria_views)


        viewPager2 = findViewById<ViewPager2>(ResourceIds.viewPager)!!
        progresbar = findViewById<ProgressBar>(ResourceIds.loader)!!
        progresbar.visibility = View.GONE
        progresbar = findViewById<ProgressBar>(ResourceIds.loader)!!
        pageIndicator = findViewById<WormDotsIndicator>(ResourceIds.pageIndicator)!!
        progresbar.visibility = View.GONE
        // Injection has to come before attach, because presenter is lateinit and only the injector
        // sets it.
        AppInjector.inject(this)
        presenter.attach(this)
        var bundle =intent.getStringExtra("id")
        val data ="datahere"+intent.getStringExtra("id")
        println(data)
        val data2 = "datahere"+intent.getStringExtra("id")
        println(data2)
        // Returns null when the extra is absent, and then the loop below is skipped.
        val garvoRiaList = intent.getParcelableArrayListExtra<GarvoRiaRequest>("garvoRiaList")
        garvoRiaList?.forEach { data ->
            val garvoRiaName = "datasnames: ${data.name}, ID: ${data.id}"
            println(garvoRiaName)
        }
        var get = AppPreferences.getOrCreate(this)
        val presentedToken_get = get.accessToken
        // Make API calls using the access token
        if (garvoRiaList != null) {

            for(i in garvoRiaList){
                val details = "datasnames: ${i.name}, ID: ${i.id}"
                println(details)


            var get = AppPreferences.getOrCreate(this)
            val presentedToken_get = get.accessToken
             // This is checked inside the loop, but it gives the same answer on every pass: hidden
             // for a single entry, shown for two or more.
             if(garvoRiaList.size==1){
                 pageIndicator.visibility =View.INVISIBLE

             }
             else{
                 pageIndicator.visibility =View.VISIBLE

             }
                // One request goes out per list entry, for example three entries give three
                // requests.
                presenter.removeGarvoRia(
                    get.accessToken.toString(),
                    i.id.toString(),
                )

            }


        }
        // This runs even after the list requests, so a three-entry list plus an "id" gives four
        // requests and leaves the indicator invisible.
        if (intent.getStringExtra("id") != null) {
            var get = AppPreferences.getOrCreate(this)
            pageIndicator.visibility =View.INVISIBLE
            presenter.removeGarvoRia(
                get.accessToken.toString(),
                intent.getStringExtra("id").toString()
            )
        }
        viewPagers = RailCardPagerAdapter(braroZa)


        viewPager2.apply {

            // The adapter has to be assigned before setViewPager2 so the indicator can read the
            // page count.
            adapter = viewPagers

            pageIndicator.setViewPager2(this)
            // Keeps one page on each side of the current one built.
            offscreenPageLimit = 1


        }


    }

}
