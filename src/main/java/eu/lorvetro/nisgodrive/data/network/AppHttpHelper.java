/*
 * Implements HttpHelper by passing each form-encoded add-card request straight to a Retrofit
 * service, which HttpClient supplies once when the helper is constructed.
 */
package eu.lorvetro.nisgodrive.data.network;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class AppHttpHelper implements HttpHelper{


	private HttpService httpService = HttpClient.provideApiService();

	@Inject
	AppHttpHelper() {

	}

	@Override
    public Flowable<ResponseBody> getAddCardForm(Map<String,String> requestBody) {
		return httpService.getAddCardForm(requestBody);
	}

}
