// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.SwitchDefaults (a = the object, b = its $stable; its members are extensions in obfshim).
package androidx.compose.material3;

public final class hD {
    private hD() {}

    public static final SwitchDefaults a = SwitchDefaults.INSTANCE;
    public static final int b = SwitchDefaults.$stable;
}
