/*
 * Holds the shared main and side TablePanel references, created on first getInstance call.
 */
package app.ui.table2;

public class SharedInstance {
	public TablePanel mainPanel;
	public TablePanel sidePanel;
	
	private static SharedInstance instance;
	
	public static SharedInstance getInstance() {
		// While guardFlag is non-zero, no instance is created, so this may return null.
		if (TablePanel.guardFlag != 0) {
			return instance;
		}
		if (instance == null) {
			new SharedInstance();
		}
		return instance;
	}
	
	public SharedInstance() {
		// Any construction replaces the shared instance, which is why getInstance can discard the
		// result.
		instance = this;
	}
}
