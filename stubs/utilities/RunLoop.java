// Compile-level stand-in for Firebase Realtime Database's RunLoop
// (firebase-database is not served).
package utilities;

import java.util.concurrent.ExecutorService;

public interface RunLoop {
    /** The executor the database core runs on. */
    interface CoreExecutor extends ExecutorService {
    }
}
