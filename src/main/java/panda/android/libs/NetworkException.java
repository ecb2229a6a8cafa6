/*
 * Unchecked error for a failed or empty network reply; since it extends NullPointerException,
 * handlers for that type catch it too.
 */
package panda.android.libs;

public class NetworkException extends NullPointerException {

	public NetworkException(String detailMessage) {
		super(detailMessage);
	}

}
