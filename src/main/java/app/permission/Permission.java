/*
 * Immutable pair of a permission name and whether it was granted, compared by both fields.
 */
package app.permission;

public class Permission {
   public final String name;
   public final boolean granted;

   public Permission(String name, boolean granted) {
      this.name = name;
      this.granted = granted;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && Permission.class == other.getClass()) {
         Permission permission = (Permission)other;
         if(this.granted != permission.granted) {
            return false;
         } else {
            return this.name.equals(permission.name);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The hash is the name hash times 31, plus 1 if granted, so the granted and denied forms of
      // one name differ by exactly 1.
      int nameHash = this.name.hashCode();
      int grantedHash;
      if(this.granted) {
         grantedHash = 1;
      } else {
         grantedHash = 0;
      }

      return nameHash * 31 + grantedHash;
   }

   @Override
   public String toString() {
      // Renders as, for example, Permission{name='X', granted=true}.
      StringBuilder builder = new StringBuilder("Permission{name='");
      builder.append(this.name).append('\'').append(", granted=");
      builder.append(this.granted);
      builder.append('}');
      return builder.toString();
   }
}
