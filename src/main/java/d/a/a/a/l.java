/*
 * Background task that runs the owning m's a() and returns its result, bracketing the call with a
 * B named from the kit's b() and the method name.
 */
package d.a.a.a;

import d.a.a.a.a.b.B;

public class l<Result> extends d.a.a.a.a.c.l<Void, Void, Result> {
        public final m<Result> o;

        public l(m<Result> o) {
            this.o = o;
        }

        @Override
        public Result a(Void... params) {
            B trace = a("doInBackground");
            Result result = null;
            // When c() is true the kit's a() is skipped and null is returned.
            if (!c()) {
                result = o.a();
            }
            trace.b();
            return result;
        }

        @Override
        public d.a.a.a.a.c.j_2 g() {
            return d.a.a.a.a.c.j_2.HIGH;
        }

        public final B a(String methodName) {
            B trace = new B(
                    o.b() + "." + methodName,
                    "KitInitialization");
            trace.a();
            return trace;
        }
    }
