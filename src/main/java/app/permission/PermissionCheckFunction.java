package app.permission;

import k.c.a.k_2;

public class PermissionCheckFunction implements k.a_2.c_2 {
   public final PermissionRequester checker;
   public final String[] permissions;

   public PermissionCheckFunction(PermissionRequester checker, String[] permissions) {
      this.checker = checker;
      this.permissions = permissions;
   }

   @Override
   public Object a(Object trigger) {
      int count = this.permissions.length;
      // Both k_2 arguments are the array length, e.g. three names give k_2(3, 3);
      // AllGrantedFunction ignores the owner passed to it.
      return PermissionRequester.request(this.checker, (k.a_2)trigger, this.permissions).a(new k_2(count, count)).b(new AllGrantedFunction(this));
   }
}
