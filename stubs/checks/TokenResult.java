// Compile-level stand-in for Firebase App Check's token result
// (firebase-appcheck is not served).
package checks;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
