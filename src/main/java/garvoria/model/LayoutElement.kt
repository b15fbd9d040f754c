package garvoria.model

import hy.c_2

/**
 * A name/value pair taken from the "layout-elements" array.
 */
data class LayoutElement(

    @field:c_2("name")
    var name: String? = null,
    @field:c_2("value")
    var value: String? = null
)
