// Compile-level stand-in for Firebase's exception for a token provider with no token to give
// (firebase-database is not served).
package errors;

public class ProviderException extends Exception {
}
