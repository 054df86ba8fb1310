/*
 * Runs one of two jobs chosen by the constructor used. Mode 0 reads a session id through the
 * service's session manager and sends it to the zzcf receiver through zzU; when there is no id, it
 * calls the receiver's zze with null. Mode 1 looks up FirebaseAuth for the app named by appId. If
 * a user is signed in, it requests a token with a failure listener attached.
 */
package app.analytics;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.internal.measurement.zzpa;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.gms.measurement.internal.zzhx;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import auth.AuthLogger;
import auth.TokenRefreshFailureListener;

public final class SessionOrTokenTask implements Runnable {

    public final Object owner;
    public final Object target;
    // 0: deliver the session id to the receiver, otherwise: refresh the auth token
    public final int mode;

    public SessionOrTokenTask(final zzhx service, final zzcf receiver) {
        mode = 0;
        owner = service;
        target = receiver;
    }

    public SessionOrTokenTask(
            final AuthLogger authLogger,
            final String appId) {
        mode = 1;
        owner = authLogger;
        // A null or empty appId throws at construction, so run never looks up an app by an empty
        // name.
        target = Preconditions.checkNotEmpty(appId);
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                zzhx service = (zzhx) owner;
                final SessionManager sessionManager = service.zzt.zzu();
                zzcf receiver = (zzcf) target;
                zzpa.zzc();
                final Long sessionId;
                // The session id is read only when the zzau flag is on and analytics storage
                // consent is granted. In every other case sessionId stays null.
                if (!sessionManager.zzt.zzf().zzs(null, zzdu.zzau)) {
                    sessionManager.zzt.zzay().zzl().zza("getSessionId has been disabled.");
                    sessionId = null;
                } else if (!sessionManager.zzt.zzm().b().zzi(zzah.ANALYTICS_STORAGE)) {
                    sessionManager.zzt.zzay().zzl().zza("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    // Even with consent, the stored value n.zza() is used only when f with the
                    // current time returns false and the value is nonzero; otherwise sessionId is
                    // null.
                    if (!sessionManager.zzt.zzm().f(sessionManager.zzt.zzav().currentTimeMillis()) && sessionManager.zzt.zzm().n.zza() != 0) {
                        sessionId = Long.valueOf(sessionManager.zzt.zzm().n.zza());
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    service.zzt.zzv().zzU(receiver, sessionId);
                    return;
                }
                // A RemoteException thrown by the receiver while taking the null reply is caught
                // and logged, so it does not escape run.
                try {
                    receiver.zze(null);
                } catch (RemoteException e) {
                    service.zzt.zzay().zzd().zzb("getSessionId failed with exception", e);
                }
                return;
            default:
                FirebaseAuth authImplementation = FirebaseAuth.getInstance(FirebaseApp.getInstance((String) target));

                // A refresh starts only when a user is signed in. Otherwise run does nothing, and
                // no listener is added.
                if (authImplementation.getCurrentUser() != null) {
                    // The task's result is not read here; only failure is handled, by a
                    // TokenRefreshFailureListener given this task.
                    final Task idToken = authImplementation.getAccessToken(true);
                    AuthLogger.logger.v("Token refreshing started");

                    idToken.addOnFailureListener(new TokenRefreshFailureListener(this));
                }
        }
    }
}
