// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.ButtonDefaults (a = the object; its members are extensions in obfshim).
package androidx.compose.material3;

public final class Q {
    private Q() {}

    public static final ButtonDefaults a = ButtonDefaults.INSTANCE;
}
