/*
 * Holds a client id and secret, which Gson writes under the keys client-Id and client-Secret.
 */
package account.repository

import com.google.gson.annotations.SerializedName

class ClientCredentials(clientId: String, clientSecrate:String) {
    @SerializedName("client-Id")
    private var clientId = clientId
    @SerializedName("client-Secret")
    private var clientSecret = clientSecrate


}
