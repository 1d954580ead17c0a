// Stand-in for kotlin.reflect.KProperty under the obfuscated name the code uses: holds
// kotlin-stdlib's property.
package a.g;

import kotlin.reflect.KProperty;

public class g {
    public final KProperty<?> property;

    public g(KProperty<?> property) {
        this.property = property;
    }
}
