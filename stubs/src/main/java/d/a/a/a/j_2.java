// Stand-in for Fabric's InitializationCallback (d.a.a.a.j_2); a kit only keeps the one it is given.
package d.a.a.a;

public interface j_2<T> {
}
