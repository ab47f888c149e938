// Stand-in for Fabric (d.a.a.a.f_2): the executor its kits initialise on.
package d.a.a.a;

import java.util.concurrent.ExecutorService;

public class f_2 {
    public final ExecutorService e;

    public f_2(ExecutorService e) {
        this.e = e;
    }
}
