// Compile-level stand-in for Firebase Realtime Database's connection type
// (firebase-database is not served).
package connection;

public interface Connection {
}
