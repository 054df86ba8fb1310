/*
 * Reads and writes a keyed field layout inside an Android Parcel, where each field is an int
 * length, an int key and then its value. Writing goes through beginKey, which closes the previous
 * field by patching its length and leaves a zero placeholder for the new one; patchLength has to
 * be called once more after the last field or its length stays 0. Reading uses seekKey to hop from
 * header to header between start and end, and slice opens a nested instance bounded by the current
 * field, sharing the method and class caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelWriter extends ParcelBase {

    /**
     * Exclusive end of the region this instance reads; position walks from start toward it.
     */
    public final int end;

    public final Parcel parcel;

    /**
     * Grows by two spaces for each slice level.
     */
    public final String indent;

    public int position;

    public final int start;

    /**
     * Maps each started key to the parcel offset of its length placeholder.
     */
    public final SparseIntArray positionIndex = new SparseIntArray();

    /**
     * -1 means no field has been started, so patchLength does nothing.
     */
    public int currentKey = -1;

    /**
     * Key of the header most recently read by seekKey, -1 before any.
     */
    public int readKey = -1;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public ParcelWriter(Parcel parcel, int start, int end, String indent,
                 ArrayMap<String, Method> readMethodCache, ArrayMap<String, Method> writeMethodCache,
                 ArrayMap<String, Class> classCache) {
        super(readMethodCache, writeMethodCache, classCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.indent = indent;
    }

    @Override
    public ParcelWriter slice() {
        // The child reads from the parcel's current offset up to position, which after seekKey is
        // the end of the field just found; if nothing has been sought, the parent's end is used.
        return new ParcelWriter(parcel, parcel.dataPosition(),
                position == start ? end : position, indent
                + "  ", readMethodCache, writeMethodCache, classCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        // A negative count stands for a null array, matching the -1 that writeByteArray writes for
        // null.
        int count = parcel.readInt();

        if (count < 0) {

            return null;
        }

        byte[] result = new byte[count];

        parcel.readByteArray(result);

        return result;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Walks the field headers forward until the requested key is reached or passed.
    @Override
    public boolean seekKey(int key) {
        // Each step reads the header at position and moves position past the whole field, leaving
        // the parcel's data pointer just after that header, where the value begins. The walk stops
        // early once the last key read sorts after the requested key as decimal strings, so fields
        // must appear in that order.
        while (position < end) {
            if (readKey == key) {

                return true;
            }
            if (String.valueOf(readKey).compareTo(String.valueOf(key)) > 0) {

                return false;
            }
            parcel.setDataPosition(position);
            int length = parcel.readInt();
            readKey = parcel.readInt();
            position += length;
        }

        // At the region's end this only reports whether the last header read had the requested
        // key.
        return readKey == key;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void beginKey(int key) {
        patchLength();
        currentKey = key;
        positionIndex.put(key, parcel.dataPosition());
        // The 0 is a placeholder that the next beginKey or patchLength overwrites.
        writeInt(0);
        writeInt(key);
    }

    @Override
    public void writeBoolean(boolean obj) {
        parcel.writeInt(obj ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] obj) {
        if (obj != null) {
            parcel.writeInt(obj.length);
            parcel.writeByteArray(obj);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence obj) {
        TextUtils.writeToParcel(obj, parcel, 0);
    }

    @Override
    public void writeInt(int obj) {
        parcel.writeInt(obj);
    }

    @Override
    public void writeParcelable(Parcelable obj) {
        parcel.writeParcelable(obj, 0);
    }

    @Override
    public void writeString(String obj) {
        parcel.writeString(obj);
    }

    // Fills in the length placeholder of the field that was started last.
    public void patchLength() {
        if (currentKey >= 0) {
            int startPosition = positionIndex.get(currentKey);
            int endPosition = parcel.dataPosition();
            parcel.setDataPosition(startPosition);
            // The length spans the header too: a field begun at 100 whose int value ends at 112
            // gets 12, so seekKey's position += length lands on the next header.
            parcel.writeInt(endPosition - startPosition);
            // Moving back to the end lets later writes append after this field.
            parcel.setDataPosition(endPosition);
        }
    }
}
