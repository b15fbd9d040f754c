/*
 * Retrofit definition of the fault file upload endpoint.
 */
package app.fault;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FaultService {
    /**
     * Sends a multipart POST with the file part and a text part named "name", and emits the parsed
     * UploadResponse.
     */
    @Multipart
    @POST("/FaultReporter/customerfaults/addFile")
    Observable<UploadResponse> uploadFault(@Part
                                               MultipartBody.Part file, @Part("name")
                                               RequestBody name);
}
