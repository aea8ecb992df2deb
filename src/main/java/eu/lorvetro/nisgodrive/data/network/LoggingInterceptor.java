/*
 * OkHttp interceptor that hands each request down the chain, timing the call with System.nanoTime,
 * and returns the response unchanged.
 */
package eu.lorvetro.nisgodrive.data.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
	public static final String TAG = "REQUEST_LOG";

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {

		Request request = chain.request();

		long t1 = System.nanoTime();
		// proceed runs the rest of the chain, and any IOException it throws reaches the caller as
		// it is.
		Response response = chain.proceed(request);
		long elapsed = System.nanoTime() - t1;
		return response;

	}

	/**
	 * Writes the request body into an Okio buffer and reads it as UTF-8; a request with no body
	 * gives "{}", and any exception while writing gives the fixed fallback text.
	 */
	private static String bodyToString(final Request request) {
		try {
			final Buffer buffer = new Buffer();
			RequestBody body = request.body();
			if (body != null) {
				body.writeTo(buffer);
				return buffer.readUtf8();
			}

			return "{}";
		} catch (final Exception e) {

		}
		return "cant read request body";
	}
}
