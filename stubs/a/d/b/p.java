// Stand-in for the Kotlin runtime's reflection factory (kotlin.jvm.internal.Reflection) under the
// obfuscated name the code uses; hands on to kotlin-stdlib.
package a.d.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class p {
    private p() {
    }

    public static KClass<?> a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static a.g.g a(m reference) {
        return new a.g.g(Reflection.mutableProperty1(reference));
    }
}
