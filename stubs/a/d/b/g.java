// Stand-in for the Kotlin runtime's constructor marker (kotlin.jvm.internal.DefaultConstructorMarker)
// under the obfuscated name the code uses: only ever passed as null.
package a.d.b;

public final class g {
    private g() {
    }
}
