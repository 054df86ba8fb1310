// Compile-level stand-in for Firebase's exception for an API the platform does not provide
// (firebase-database is not served).
package platform;

public class PlatformException extends Exception {
}
