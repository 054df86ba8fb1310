/*
 * Holds per-app timing and session values in final fields. Each with* method builds a new instance
 * that replaces a few fields and copies the rest, leaving the original unchanged.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class SessionSnapshot {
    public final long engagementTime;
    public final long firstOpenTime;
    public final Long gap;
    public final long lastEventTime;
    public final long lastOpenTime;
    public final Long lastSessionId;
    public final long sessionDuration;
    public final Long sessionId;
    public final String appId;
    public final Boolean consent;
    public final String origin;


    /**
     * Throws for an empty appId or origin, or for a negative firstOpenTime, lastOpenTime,
     * sessionDuration or lastEventTime. engagementTime and the three boxed values are not checked.
     */
    public SessionSnapshot(String appId, String origin, long firstOpenTime, long lastOpenTime, long sessionDuration, long engagementTime, long lastEventTime, Long sessionId, Long gap, Long lastSessionId, Boolean consent) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkArgument(firstOpenTime >= 0);
        Preconditions.checkArgument(lastOpenTime >= 0);
        Preconditions.checkArgument(sessionDuration >= 0);
        Preconditions.checkArgument(lastEventTime >= 0);
        this.appId = appId;
        this.origin = origin;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.sessionDuration = sessionDuration;
        this.engagementTime = engagementTime;
        this.lastEventTime = lastEventTime;
        this.sessionId = sessionId;
        this.gap = gap;
        this.lastSessionId = lastSessionId;
        this.consent = consent;
    }


    public final SessionSnapshot withSessionInfo(Long gap, Long lastSessionId, Boolean consent) {
        // A consent of FALSE is stored as null, so only TRUE or null remain. For example,
        // withSessionInfo(5L, 9L, false) keeps gap 5 and lastSessionId 9 but sets consent to null.
        return new SessionSnapshot(this.appId, this.origin, this.firstOpenTime, this.lastOpenTime, this.sessionDuration, this.engagementTime, this.lastEventTime, this.sessionId, gap, lastSessionId, consent == null || consent.booleanValue() ? consent : null);
    }

    public final SessionSnapshot withTiming(long lastEventTime, long sessionId) {
        // The primitive sessionId is boxed, so the copy's sessionId is never null.
        return new SessionSnapshot(this.appId, this.origin, this.firstOpenTime, this.lastOpenTime, this.sessionDuration, this.engagementTime, lastEventTime, Long.valueOf(sessionId), this.gap, this.lastSessionId, this.consent);
    }

    public final SessionSnapshot withDuration(long engagementTime) {
        return new SessionSnapshot(this.appId, this.origin, this.firstOpenTime, this.lastOpenTime, this.sessionDuration, engagementTime, this.lastEventTime, this.sessionId, this.gap, this.lastSessionId, this.consent);
    }
}
