package d.a.a.a;

import android.content.Context;

import d.a.a.a.a.b.v;
import d.a.a.a.a.c.i_2;

import java.io.File;

public abstract class m<Result> implements Comparable {

    /**
     * Context wrapper handed to this kit, created from the application context.
     */
    public Context c_4;

    public f_2 a;
    public j_2<Result> d_4;
    public v e;

    /**
     * Read once per instance. It is null without an i_2 annotation, which makes e() false.
     */
    public final i_2 f = getClass().getAnnotation(i_2.class);

    /**
     * Background task that runs {@link #a()}.
     */
    public l<Result> b = new l<>(this);

    public void a(Context context, f_2 fabric,
                  j_2<Result> callback, v idManager) {
        this.a = fabric;
        // b() and c() are called here, so subclasses must answer them before any setup of their
        // own.
        this.c_4 = new g_2(context, b(), c());
        this.d_4 = callback;
        this.e = idManager;
    }

    /**
     * @return cache path used with this kit
     */
    public String c() {
        // For a kit whose b() is "x", this gives ".Fabric/x" where the separator is "/".
        return ".Fabric" + File.separator + b();
    }

    /**
     * Starts the background task on the executor of {@link #a}.
     */
    public final void f() {
        // a(...) must have run first, or the field a is null and this throws.
        b.a(a.e, new Void[]{null});
    }

    /**
     * A kit that depends on the other sorts after it. With no dependency either way, annotated
     * kits sort after unannotated ones, otherwise 0.
     */
    @Override
    public int compareTo(Object o) {
        m another = (m) o;
        if (a(another)) {
            return 1;

        } else if(another.a(this)) {
            return -1;

        } else if (e() && !another.e()) {
            return 1;

        } else  if(!e() && another.e()) {
            return -1;
        }

        return 0;
    }

    /**
     * Runs on the background thread of {@link #b}.
     */
    public abstract Result a();

    public void a(Result result) {}

    public abstract String b();

    public void b(Result result) {}

    public abstract String d();

    public boolean h() {
        return true;
    }

    public boolean e() {
        return f != null;
    }

    /**
     * True when kit's class is, or extends, a class listed in this kit's i_2 annotation. Always
     * false without the annotation.
     */
    public boolean a(m kit) {
        if (e()) {
            Class[] dependencyAnnotations = f.value();
            for (Class dependencyAnnotation : dependencyAnnotations) {
                if (dependencyAnnotation.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }
}
