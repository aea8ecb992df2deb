/*
 * Abstraction over the app's HTTP calls: one form post that returns the raw response body.
 */
package eu.lorvetro.nisgodrive.data.network;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface HttpHelper {

    Flowable<ResponseBody> getAddCardForm(Map<String, String> requestBody);

}
