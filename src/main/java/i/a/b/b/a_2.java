/*
 * Empty generic abstract class that declares a type parameter but no members.
 */
package i.a.b.b;

public abstract class a_2<T> {
    
}
