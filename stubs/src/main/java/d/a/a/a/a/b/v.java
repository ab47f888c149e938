// Stand-in for Fabric's IdManager (d.a.a.a.a.b.v); a kit only keeps the one it is given.
package d.a.a.a.a.b;

public class v {
}
