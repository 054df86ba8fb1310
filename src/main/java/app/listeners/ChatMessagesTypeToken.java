package app.listeners;

import java.util.HashMap;

/**
 * The subclass keeps HashMap<String, Object> readable at runtime through getGenericSuperclass.
 */
public final class ChatMessagesTypeToken extends c8.l_2<HashMap<String, Object>> {
}
