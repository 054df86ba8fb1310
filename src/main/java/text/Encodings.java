package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset LineReader accepts.
 */
public final class Encodings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.US_ASCII;

    private Encodings() {
    }
}
