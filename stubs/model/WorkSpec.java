// Compile-level stand-in for WorkManager's WorkSpec (androidx.work is not served).
package model;

public final class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
