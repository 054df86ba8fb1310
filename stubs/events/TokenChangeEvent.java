// Compile-level stand-in for Firebase App Check's token change event
// (firebase-appcheck is not served).
package events;

public final class TokenChangeEvent {
    public final String token;

    public TokenChangeEvent(String token) {
        this.token = token;
    }
}
