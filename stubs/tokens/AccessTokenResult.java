// Compile-level stand-in for Firebase Authentication's internal access token result
// (firebase-auth is not served).
package tokens;

public final class AccessTokenResult {
    private final String token;

    public AccessTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
