/*
 * An exception that carries an integer code alongside the wrapped cause.
 */
package app.error;

public final class ErrorWithCode extends Exception {
	public final int code;

	public ErrorWithCode(final int code, final Exception cause) {
		super(cause);
		this.code = code;
	}
}
