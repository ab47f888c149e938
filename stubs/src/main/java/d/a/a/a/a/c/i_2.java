// Stand-in for Fabric's DependsOn (d.a.a.a.a.c.i_2): the kits a kit depends on.
package d.a.a.a.a.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface i_2 {
    Class<?>[] value();
}
