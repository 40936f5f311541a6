// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.TextFieldDefaults (a = the object; its members are extensions in obfshim).
package androidx.compose.material3;

public final class hX {
    private hX() {}

    public static final TextFieldDefaults a = TextFieldDefaults.INSTANCE;
}
