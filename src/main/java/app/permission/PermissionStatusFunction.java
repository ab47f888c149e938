package app.permission;

import k.b.o;

public class PermissionStatusFunction implements o {
   public final PermissionRequester checker;
   public final String[] permissions;

   public PermissionStatusFunction(PermissionRequester checker, String[] permissions) {
      this.checker = checker;
      this.permissions = permissions;
   }

   /**
    * The incoming value is ignored; every call requests the same stored names again.
    */
   @Override
   public Object a(Object value) {
      return this.checker.requestPermissions(this.permissions);
   }
}
