package com.selridex.myaccount.addrailcardmodule

import app.injection2.LayoutIds
import accountmodule.RailCardPagerAdapter
import app.injection2.ResourceIds
import accountmodule.StringIds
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
import devicereg.DeviceRegistration
import app.searchlocations.di.AppInjector
import javax.inject.Inject
import oauth.OauthLinkResult
import garvoria.GarvoRiaPresenter
import app.garvoria.GarvoRiaRequest
import garvoria.GarvoRiaView
import garvoria.model.GarvoRiaDetailResponse
import app.prilalor.GarvoriaListResponse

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
    private val braroZa = ArrayList<GarvoRiaDetailResponse>()
    /**
     * Results can arrive in any order, so page order follows response order, not list order.
     */
    override fun onGarvoRiaLoaded(obj: GarvoRiaDetailResponse) {
        val deatils = "details" + obj.data
        println(deatils)
        braroZa.add(obj)
        // viewPagers is assigned near the end of onCreate; a result delivered before that throws
        // on the uninitialised field.
        viewPagers.notifyDataSetChanged()

    }

    override fun onGarvoRiaAdded(obj: DeviceRegistration) {

    }

    override fun onObvaVexResult(obj: OauthLinkResult) {

    }


    override fun onDataLoaded(obj: GarvoriaListResponse) {

    }



    override fun onError(exception: Throwable) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(StringIds.errorTitle))
              dialog.setMessage(getString(StringIds.errorMessage))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(StringIds.buttonOk)
        ) { _dialog, _ -> finish() }
        dialog.show()

    }

    override fun onFailure(exception: Exception) {
        progresbar.visibility = View.GONE
    }

    override fun onErrors(errors: List<FGErrorCode>) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(StringIds.errorTitle))
              dialog.setMessage(getString(StringIds.errorMessage))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(StringIds.buttonOk)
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

    override fun showProgress() {

    }

    override fun hideProgress() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityMyGarvoRiaViews)


        viewPager2 = findViewById<ViewPager2>(ResourceIds.viewPager)
        progresbar = findViewById<ProgressBar>(ResourceIds.loader)
        progresbar.visibility = View.GONE
        // This second lookup returns the same view and hides it again, so the loader starts
        // hidden.
        progresbar = findViewById<ProgressBar>(ResourceIds.loader)
        pageIndicator = findViewById<WormDotsIndicator>(ResourceIds.pageIndicator)
        progresbar.visibility = View.GONE
        // Injection comes after the view lookups but before any presenter use.
        AppInjector.inject(this)
        presenter.attach(this)
        var bundle =intent.getStringExtra("id")
        val data ="datahere"+intent.getStringExtra("id")
        println(data)
        val data2 = "datahere"+intent.getStringExtra("id")
        println(data2)
        val garvoRiaList = intent.getParcelableArrayListExtra<GarvoRiaRequest>("garvoRiaList")
        garvoRiaList?.forEach { data ->
            val garvoRiaName = "datasnames: ${data.name}, ID: ${data.id}"
            println(garvoRiaName)
        }
        var get = AppPreferences.getOrCreate(this)
        val presentedToken_get = get.accessToken
        // Make API calls using the access token
        if (garvoRiaList != null) {

            // One fetch runs per card in the list, each using the stored token as text.
            for(i in garvoRiaList){
                val details = "datasnames: ${i.name}, ID: ${i.id}"
                println(details)


            var get = AppPreferences.getOrCreate(this)
            val presentedToken_get = get.accessToken
             // A single card hides the indicator but keeps its space; more than one shows it.
             if(garvoRiaList.size==1){
                 pageIndicator.visibility =View.INVISIBLE

             }
             else{
                 pageIndicator.visibility =View.VISIBLE

             }
                presenter.fetchBraroZa(
                    get.accessToken.toString(),
                    i.id.toString(),
                )

            }


        }
        // An "id" extra adds one more fetch and hides the indicator, even if a list was also
        // given.
        if (intent.getStringExtra("id") != null) {
            var get = AppPreferences.getOrCreate(this)
            pageIndicator.visibility =View.INVISIBLE
            presenter.fetchBraroZa(
                get.accessToken.toString(),
                intent.getStringExtra("id").toString()
            )
        }
        viewPagers = RailCardPagerAdapter(braroZa)


        viewPager2.apply {

            adapter = viewPagers

            pageIndicator.setViewPager2(this)
            // One page on each side is kept alive, so neighbouring cards are not rebuilt on a
            // swipe.
            offscreenPageLimit = 1


        }


    }

}
