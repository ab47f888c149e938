// Stand-in for Fabric's Priority (d.a.a.a.a.c.j_2): the priority of a background task.
package d.a.a.a.a.c;

public enum j_2 {
    NORMAL,
    HIGH
}
