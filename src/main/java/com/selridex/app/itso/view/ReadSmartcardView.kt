/*
 * A ConstraintLayout that fills itself from its layout through view binding and exposes the
 * binding for reaching its child views.
 */
package com.selridex.app.itso.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.ViewReadSmartcardBinding

class ReadSmartcardView : ConstraintLayout {

    /**
     * This is inflated into this view as parent while the object is built, after the super
     * constructor runs.
     */
    val binding = ViewReadSmartcardBinding.inflate(
            LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

}
