/*
 * Abstract base for keyed parcel readers and writers. Subclasses position on a field with seekKey
 * or beginKey, then read or write typed values, and slice returns another ParcelBase. The
 * reflection caches for read methods, write methods and classes are passed in rather than created
 * here, so instances given the same maps share every lookup.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Keyed field reader and writer over a parcel. The three caches are shared with every slice.
 */
public abstract class ParcelBase {
    public final ArrayMap<String, Method> readMethodCache;
    public final ArrayMap<String, Method> writeMethodCache;
    public final ArrayMap<String, Class> classCache;

    /**
     * The maps are stored by reference; nothing here copies or empties them.
     */
    public ParcelBase(ArrayMap<String, Method> readMethodCache, ArrayMap<String, Method> writeMethodCache,
                      ArrayMap<String, Class> classCache) {
        this.readMethodCache = readMethodCache;
        this.writeMethodCache = writeMethodCache;
        this.classCache = classCache;
    }

    public abstract ParcelBase slice();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract boolean seekKey(int key);

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void beginKey(int key);

    public abstract void writeBoolean(boolean obj);

    public abstract void writeByteArray(byte[] obj);

    public abstract void writeCharSequence(CharSequence obj);

    public abstract void writeInt(int obj);

    public abstract void writeParcelable(Parcelable obj);

    public abstract void writeString(String obj);
}
