package lib.io;

import com.google.android.gms.common.internal.Preconditions;

import java.io.OutputStream;

/**
 * A {@code NullOutputStream} does not output bytes.
 * {@code write} only checks that a given array is not null.
 */
public final class NullOutputStream extends OutputStream {

    /** Discards the specified byte. */
    @Override
    public void write(final int b) {}

    /** Discards the bytes of {@code b}. */
    @Override
    public void write(final byte[] b) {
        Preconditions.checkNotNull(b);
    }

    /** Discards {@code len} bytes. */
    @Override
    public void write(final byte[] b, final int off, final int len) {
        // Only b is checked; off and len are ignored, so any range is accepted.
        Preconditions.checkNotNull(b);
    }

    /**
     * Every instance behaves the same, so the text is fixed.
     */
    @Override
    public String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
