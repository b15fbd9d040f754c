package lookup

import com.google.gson.annotations.SerializedName

/**
 * The OAuth client-credentials token the railcard service issues; its access token is kept in
 * the app preferences for the railcard calls that follow.
 */
data class RailcardLookupResult(@SerializedName("data") val data: TokenData) {

    data class TokenData(@SerializedName("access-token") val accessToken: String)
}
