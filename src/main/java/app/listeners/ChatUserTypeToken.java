/*
 * Type token for reading Firebase Realtime Database values as HashMap<String, Object>.
 */
package app.listeners;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public final class ChatUserTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
}
