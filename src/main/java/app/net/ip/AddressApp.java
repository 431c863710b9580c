/*
 * Program entry that only constructs an AddressApp, plus a pass-through string helper.
 */
package app.net.ip;

public class AddressApp {

	public static void main(String[] args) {
		// The new instance is not kept.
		new AddressApp();
	}

	public static String identity(String x) {
		return x;
	}

}
