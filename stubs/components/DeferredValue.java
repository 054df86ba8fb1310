// Compile-level stand-in for Firebase's deferred provider value
// (firebase-database is not served).
package components;

import deferred.Deferred;

public interface DeferredValue<T> extends Deferred<T> {
    void whenAvailable(Deferred.Handler handler);
}
