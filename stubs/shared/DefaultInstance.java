// Compile-level stand-in for FlatBuffers' shared default instance
// (flatbuffers-java is not served).
package shared;

public class DefaultInstance {
    public static DefaultInstance instance;
}
