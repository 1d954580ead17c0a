// Stand-in for kotlin.properties.Delegates under the obfuscated name the code uses; hands on to
// kotlin-stdlib.
package a.e;

import kotlin.properties.Delegates;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** notNull(): reading the property before it is set throws IllegalStateException. */
    public c_2 a() {
        return new c_2(Delegates.INSTANCE.notNull());
    }
}
