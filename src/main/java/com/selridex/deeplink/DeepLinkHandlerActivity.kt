/*
 * Receives a deep link, injects its navigator through the app component, and hands the "url" extra
 * to it.
 */
package com.selridex.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selridex.app.App
import app.deeplink2.DeepLinkModule
import javax.inject.Inject
import app.deeplink3.DeepLinkNavigator

class DeepLinkHandlerActivity : AppCompatActivity() {

    @Inject lateinit var handler: DeepLinkNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, since handler is lateinit and unset until then.
        injectDependencies()
        handleDeepLink()
    }

    private fun handleDeepLink() {
        // Without a url extra the method returns and nothing is navigated.
        val url = intent.getStringExtra("url") ?: return
        handler.handleUrl(url)
    }

    private fun injectDependencies() {
        val deepLinkModule = DeepLinkModule(this)
        (application as App).appComponent.deepLinkComponent(deepLinkModule).inject(this)
    }
}
