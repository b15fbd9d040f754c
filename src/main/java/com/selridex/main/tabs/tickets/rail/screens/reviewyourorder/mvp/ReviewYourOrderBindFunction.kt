package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import android.view.View
import app.ui.binding3.ReviewOrderBinding as FragmentReviewYourOrderBinding

// Function reference to the view binding's static bind, used to bind the fragment's view
internal object ReviewYourOrderBindFunction : Function1<View, FragmentReviewYourOrderBinding> {
    /**
     * Takes the view and returns FragmentReviewYourOrderBinding.bind on it, so this object can be
     * passed wherever a one-argument View-to-binding function is expected.
     */
    override fun invoke(view: View): FragmentReviewYourOrderBinding = FragmentReviewYourOrderBinding.bind(view)
}
