// Stand-in for the Kotlin runtime's mutable property reference (MutablePropertyReference1Impl)
// under the obfuscated name the code uses; hands on to kotlin-stdlib.
package a.d.b;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

public class m extends MutablePropertyReference1Impl {
    public m(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
