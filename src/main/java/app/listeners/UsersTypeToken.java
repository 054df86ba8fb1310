package app.listeners;

import java.util.HashMap;

/**
 * The subclass keeps HashMap<String, Object> available at runtime as its generic superclass.
 */
public final class UsersTypeToken extends c8.l_2<HashMap<String, Object>> {
}
