// Stand-in for the Kotlin runtime's null checks (kotlin.jvm.internal.Intrinsics) under the
// obfuscated name the code uses; hands on to kotlin-stdlib.
package a.d.b;

import kotlin.jvm.internal.Intrinsics;

public final class i {
    private i() {
    }

    /** A value got from a call must not be null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A parameter must not be null. */
    public static void b(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    /** Throws the NullPointerException of a failed `!!`. */
    public static void a() {
        Intrinsics.throwNpe();
    }
}
