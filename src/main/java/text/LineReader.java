/*
 * Reads ASCII lines from a file stream through an 8192-byte buffer, where pos to end holds the
 * unread bytes. readLine returns the text up to the next '\n', without the terminator and without
 * a '\r' just before it. A line spread over several refills is assembled in a growing byte stream.
 * readLine and close both lock on the stream, and close releases the buffer so later reads fail.
 */
package text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {
  public final InputStream stream;
  public final Charset charset;
  public byte[] buffer;
  public int pos;
  public int end;
  
  /**
   * Only StandardCharsets.US_ASCII is accepted; a null charset throws NullPointerException. Input
   * is read in 8192-byte chunks.
   */
  public LineReader(FileInputStream in, Charset charset) {
    if (charset == null) {
      throw null;
    }
    else if (!charset.equals(StandardCharsets.US_ASCII)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    else {
      this.stream = in;
      this.charset = charset;
      this.buffer = new byte[8192];
    }
  }
  
  /**
   * Reads the next line from the stream.
   *
   * @return the next line from the stream
   * @throws EOFException at end of file
   */
  public final String readLine() throws IOException {
    synchronized (stream) {
      if (buffer == null) {
        throw new IOException("LineReader is closed");
      }
      else if (pos >= end) {
        int read = stream.read(buffer, 0, buffer.length);
        if (read == -1) {
          throw new EOFException();
        }
        pos = 0;
        end = read;
      }
      for (int index = pos; index != end; ++index) {
        if (buffer[index] == '\n') {
          // A '\r' is dropped only when it lies inside the current line. For example, the chunk
          // "ab\r\ncd" returns "ab" and leaves pos at 4 with "cd" unread.
          int stop = ((index != pos && buffer[index - 1] == '\r') ? index - 1 : index);
          String result = new String(buffer, pos, stop - pos, charset.name());
          pos = index + 1;
          return result;
        }
      }
      // Reached when no '\n' remains in this chunk; the 80 extra bytes leave room for the rest of
      // the line.
      ByteArrayOutputStream out = new ByteArrayOutputStream(80 + end - pos) {
        @Override
        public String toString() {
          int length = count;
          // Drop a trailing carriage return
          if (length > 0 && buf[length - 1] == '\r') {
            --length;
          }
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
          }
        }
      };
      while (true) {
        out.write(buffer, pos, end - pos);
        // end is cleared before the read so that if read throws, pos >= end and the next call
        // refills rather than reusing bytes already copied.
        end = -1;
        int read = stream.read(buffer, 0, buffer.length);
        // A final line with no '\n' is not returned: the bytes already collected are dropped and
        // EOFException is thrown.
        if (read == -1) {
          throw new EOFException();
        }
        pos = 0;
        end = read;
        for (int index = pos; index != end; ++index) {
          if (buffer[index] == '\n') {
            // Continuing the example, a next chunk "e\n" appends "e" and returns "cde". A '\r'
            // split from its '\n' by a chunk edge is removed in toString.
            if (index != pos) {
              out.write(buffer, pos, index - pos);
            }
            pos = index + 1;
            return out.toString();
          }
        }
      }
    }
  }
  
  /**
   * Closes the reader by closing the underlying stream.
   *
   * @throws IOException if an I/O error occurs
   */
  @Override
  public final void close() throws IOException {
    synchronized (stream) {
      // Nulling the buffer makes a second close do nothing and makes readLine report the reader as
      // closed.
      if (buffer != null) {
        buffer = null;
        stream.close();
      }
    }
  }
}
