/*
 * Each provideApiService call builds a new OkHttp client and Retrofit instance; nothing is cached
 * between calls.
 */
package eu.lorvetro.nisgodrive.data.network;

import eu.lorvetro.nisgodrive.utils.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit HttpService for the payment form, against the backend's base URL.
 */
public class HttpClient {

	public static HttpService provideApiService() {
		String baseUrl = Constants.SOCKET_BASE_URL.endsWith("/")
				? Constants.SOCKET_BASE_URL : Constants.SOCKET_BASE_URL + "/";
		// Connecting and reading may each take up to 60 seconds; the write timeout keeps OkHttp's
		// default.
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(new LoggingInterceptor())
				.readTimeout(60, TimeUnit.SECONDS)
				.connectTimeout(60, TimeUnit.SECONDS)
				.build();
		// The RxJava2 adapter lets HttpService methods return reactive types.
		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(client)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build()
				.create(HttpService.class);
	}
}
