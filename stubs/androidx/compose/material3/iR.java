// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.TopAppBarDefaults (a = the object; its members are extensions in obfshim).
package androidx.compose.material3;

public final class iR {
    private iR() {}

    public static final TopAppBarDefaults a = TopAppBarDefaults.INSTANCE;
}
