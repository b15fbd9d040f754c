/*
 * Holds one name/value pair from the layout-elements array; both values may be null.
 */
package garvoria.model

import com.google.gson.annotations.SerializedName

data class LayoutElement(

    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("value")
    var value: String? = null
)
