/*
 * Supplies registration-screen dependencies: the presenter as its JourneySearchBasePresenter base
 * type, the fragment's context, and two grid span counts read from integer resources.
 */
package app.frag.di

import android.content.Context
import app.injection2.R
import app.myaccount.registration.JourneySearchBasePresenter
import app.myaccount.registration.RegistrationFragment
import app.myaccount.registration.RegistrationPresenter

class FragmentModule {

    fun providePresenter(presenter: RegistrationPresenter): JourneySearchBasePresenter = presenter

    fun provideContext(frag: RegistrationFragment): Context? = frag.context

    /**
     * Falls back to 0 when the fragment has no context, such as before it is attached.
     */
    fun getSpanCountLarge(frag: RegistrationFragment): Int =
            frag.context?.resources?.getInteger(R.integer.span_count_large) ?: 0

    fun getSpanCountSmall(frag: RegistrationFragment): Int =
            frag.context?.resources?.getInteger(R.integer.span_count_small) ?: 0
}
