package app.listeners;

import java.util.HashMap;

/**
 * The generic argument HashMap<String, Object> survives erasure through this subclass.
 */
public final class DownloadsTypeToken extends c8.l_2<HashMap<String, Object>> {
}
