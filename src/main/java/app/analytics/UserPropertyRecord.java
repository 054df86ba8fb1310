/*
 * Holds a named value for an app with a timestamp. Construction throws for an empty name or appId
 * or a null value; origin is not checked and may be null.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertyRecord {
    public final String name;
    public final String origin;
    public final String appId;
    public final long timestamp;
    public final Object value;


    public UserPropertyRecord(String name, String origin, String appId, long timestamp, Object value) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        this.timestamp = timestamp;
        this.value = value;
    }
}
