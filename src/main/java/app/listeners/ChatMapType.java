package app.listeners;

import java.util.HashMap;

/**
 * Type token for reading a snapshot as HashMap<String, Object>.
 */
public final class ChatMapType extends database.ValueType<HashMap<String, Object>> {}
