/*
 * Base accessor for a FlatBuffers table. init locates a table's vtable in a byte buffer, and
 * fieldOffset then reads a field's offset from it, relative to the table start.
 */
package tables;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Utf8;

public class FlatTable {
    public int tablePos;
    public ByteBuffer buffer;
    public int vtable;
    public int vtableLength;

    public final int fieldOffset(int offset) {
        // Slots past the vtable's length read as 0, meaning the field is absent. For example,
        // offset 8 with a vtableLength of 8 returns 0.
        if (offset < this.vtableLength) {
            return this.buffer.getShort(this.vtable + offset);
        }
        return 0;
    }

    public final void init(ByteBuffer byteBuffer, int position) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.tablePos = position;
            // A table starts with a signed 32-bit offset back to its vtable. For example, a table
            // at 100 holding 12 gives a vtable at 88.
            this.vtable = position - byteBuffer.getInt(position);
            // The vtable's first short is its own length in bytes, which bounds the valid field
            // slots.
            this.vtableLength = this.buffer.getShort(this.vtable);
            return;
        }
        this.tablePos = 0;
        this.vtable = 0;
        this.vtableLength = 0;
    }

    public FlatTable() {
        // Creates FlatBuffers' shared UTF-8 codec if no table has yet.
        Utf8.getDefault();
    }
}
