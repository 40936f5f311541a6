// Stand-in for the shortened name org.c.b.w: Kodein's org.kodein.type.TypeReference (kaverit).
// Java, because TypeReference is Kotlin-internal (@PublishedApi) and a Kotlin subclass cannot name it.
// A subclass `class XKey : w<X>()` keeps X past erasure; a() is TypeReference.superType.
package org.c.b;

import java.lang.reflect.Type;

public abstract class w<T> extends org.kodein.type.TypeReference<T> {
    public final Type a() {
        return getSuperType();
    }
}
