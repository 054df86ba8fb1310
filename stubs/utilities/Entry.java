// Compile-level stand-in for Firebase Realtime Database's key and value pair
// (firebase-database is not served).
package utilities;

public final class Entry<K, V> {
    public final K key;
    public final V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
