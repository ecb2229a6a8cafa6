/*
 * Sends params as a JSON body in a POST and parses the reply into typeOfT.
 */
package panda.android.libs;

import android.content.Context;

import com.litesuits.http.LiteHttpClient;
import com.litesuits.http.request.Request;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethod;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.response.Response;

public class HttpPoster {

	private static final String TAG = HttpPoster.class.getSimpleName();

	public static Object postJson(Context context, String url, HttpParam params, Class typeOfT) {
		LiteHttpClient client = LiteHttpClient.getInstance(context);
		Request request = new Request(url);
		request.setMethod(HttpMethod.Post).setHttpBody(new JsonBody(params));

		// execute returns the response directly, so this call blocks the calling thread until the
		// request ends.
		Response response = client.execute(request);
		Logger.d(TAG, "accessNetwork, " + response.toString());
		Object object = response.getObject(typeOfT);

		// When nothing can be parsed, this throws a NetworkException carrying a user-facing
		// message; it is unchecked, so callers need no throws clause.
		if (object == null) {
			throw new NetworkException("网络拥挤，请稍后再试");
		}

		return object;
	}

}
