/*
 * Retrofit declaration of one endpoint: the map's entries go out as URL-encoded form fields in a
 * POST to Authorization.aspx, and the body comes back unparsed.
 */
package eu.lorvetro.nisgodrive.data.network;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HttpService {

	@FormUrlEncoded
	@POST("Authorization.aspx")
	Flowable<ResponseBody> getAddCardForm(@FieldMap Map<String, String> fields);

}
