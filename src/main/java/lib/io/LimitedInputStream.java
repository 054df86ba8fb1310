/*
 * Caps reads from a wrapped stream at a byte budget, held in remaining and starting at 1024 *
 * 1024. Every read and skip takes from that budget, and reads report end of stream once it reaches
 * zero. mark saves the budget in markLimit and reset restores it, so bytes re-read after a reset
 * are not counted twice.
 */
package lib.io;

import com.google.android.gms.common.internal.Preconditions;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a {@link InputStream}, limiting the number of bytes which can be read to 1 MiB.
 */
public final class LimitedInputStream extends FilterInputStream {
	public long remaining;
	/**
	 * -1 means mark has never been called, and reset rejects that case.
	 */
	public long markLimit = -1;

	public LimitedInputStream(final InputStream in) {
		super(in);
		// super(in) accepts null, so this check is what rejects a null stream.
		Preconditions.checkNotNull(in);
		remaining = 1024 * 1024;
	}

	@Override
	public int available() throws IOException {
		// For example, 5000 bytes available with 100 left in the budget reports 100.
		return (int) Math.min(in.available(), remaining);
	}

	// it's okay to mark even if mark isn't supported, as reset won't work
	@Override
	public synchronized void mark(final int readLimit) {
		in.mark(readLimit);
		markLimit = remaining;
	}

	@Override
	public int read() throws IOException {
		// Once the budget is spent, end of stream is reported even if the wrapped stream has more.
		if(remaining == 0) return -1;

        final int result = in.read();
        if(result != -1) remaining--;
		return result;
	}

	@Override
	public int read(final byte[] b, final int off, final int len) throws IOException {
		if(remaining == 0) return -1;

        // The request is clamped to the budget: with 10 bytes left and len 4096, only 10 are asked
        // for. Math.min here is no larger than len, so the int cast holds.
        final int result = in.read(b, off, (int) Math.min(len, remaining));
        if(result != -1) remaining -= result;
		return result;
	}

	@Override
	public synchronized void reset() throws IOException {
		if(!in.markSupported()) throw new IOException("Mark not supported");
		if(markLimit == -1) throw new IOException("Mark not set");

		in.reset();
		remaining = markLimit;
	}

	@Override
	public long skip(final long n) throws IOException {
        // The skip is clamped too, and only the bytes actually skipped are charged.
        final long result = in.skip(Math.min(n, remaining));
		remaining -= result;
		return result;
	}
}
