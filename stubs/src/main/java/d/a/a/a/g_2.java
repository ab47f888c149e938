// Stand-in for Fabric's FabricContext (d.a.a.a.g_2): the context a kit is given, made from the app's.
package d.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

public class g_2 extends ContextWrapper {

    /** The kit's name and cache path are not kept: nothing reads them from the context. */
    public g_2(Context base, String name, String path) {
        super(base);
    }
}
