package app.grades;

import c8.l_2;

import java.util.HashMap;

/**
 * Subclassing keeps the type argument HashMap<String, Object> available at runtime despite
 * erasure. BooksListener passes it when converting each child.
 */
public final class BookMapType extends l_2<HashMap<String, Object>> {}
