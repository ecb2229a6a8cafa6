/*
 * Null-tolerant string checks for emptiness and for an 11-digit number starting with 1.
 */
package panda.android.libs;

public class StringUtils {

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/**
	 * A mainland mobile number: eleven digits starting with 1.
	 */
	public static boolean isPhoneNumber(String text) {
		// matches tests the whole string, so spaces, dashes or a country prefix make it false.
		return text != null && text.matches("1\\d{10}");
	}
}
