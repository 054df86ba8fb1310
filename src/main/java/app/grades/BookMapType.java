/*
 * Captures HashMap<String, Object> as a generic type so Firebase can read each snapshot into a
 * string-keyed map.
 */
package app.grades;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public final class BookMapType extends GenericTypeIndicator<HashMap<String, Object>> {}
