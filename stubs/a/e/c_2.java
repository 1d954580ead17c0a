// Stand-in for kotlin.properties.ReadWriteProperty under the obfuscated name the code uses; hands
// on to kotlin-stdlib's delegate.
package a.e;

import kotlin.properties.ReadWriteProperty;

public final class c_2 {
    private final ReadWriteProperty<Object, Object> delegate;

    c_2(ReadWriteProperty<Object, Object> delegate) {
        this.delegate = delegate;
    }

    /** getValue */
    public Object a(Object thisRef, a.g.g property) {
        return delegate.getValue(thisRef, property.property);
    }

    /** setValue */
    public void a(Object thisRef, a.g.g property, Object value) {
        delegate.setValue(thisRef, property.property, value);
    }
}
