/*
 * IOException subtype that carries only a message, used to report copy failures.
 */
package app.files;

import java.io.IOException;

class FileCopyException extends IOException {
	public FileCopyException(String msg) {
		super(msg);
	}
}
