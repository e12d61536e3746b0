package parsers;

import android.content.Context;

import com.google.gson.Gson;
import com.selvorix.hyderabad.MyApplication;

import java.io.IOException;

/**
 * Reads a JSON document from a URL into an object of the class of the given pojo.
 */
public class MyGsonParser {

	public Object getData(String url, Object pojo, int timeout, Context context) throws IOException {
		// Only the runtime class of pojo is used, not its values. Gson returns null for an empty
		// body, which the next check turns into IOException.
		Object result = new Gson().fromJson(MyApplication.getJsonResponse(url, timeout), pojo.getClass());
		if (result == null) {
			throw new IOException("Empty document at " + url);
		}
		return result;
	}
}
