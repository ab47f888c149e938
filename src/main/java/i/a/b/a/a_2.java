/*
 * Interface with three getters: a Class, an array of m, and another a_2.
 */
package i.a.b.a;

import i.a.b.m;

public interface a_2 {

    Class<?> c();

    m[] a();

    a_2 b();
    
}
