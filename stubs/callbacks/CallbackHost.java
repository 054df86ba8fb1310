/*
 * Compile-level stand-in for the image slider's click-callback host (the slider library is not
 * served); a slide keeps the callback it is given.
 */
package callbacks;

public final class CallbackHost {
    private CallbackHost() {
    }

    public interface Callback {
    }
}
