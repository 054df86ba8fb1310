/*
 * Names the HashMap<String, Object> type that a removed child's snapshot is decoded into.
 */
package app.listeners;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public final class ChatUserMapType extends GenericTypeIndicator<HashMap<String, Object>> {}
