// Compile-level stand-in for Firebase Realtime Database's PersistentConnection
// (firebase-database is not served).
package connection;

public interface PersistentConnection {
    void interrupt(String reason);

    void resume(String reason);
}
