package app.account.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/** The titles the account service accepts (Mr, Ms, ...), for the registration form's title field. */
data class TitleListResponse(
    @SerializedName("data") val titlesData: Data? = null
) : BaseResponse()
