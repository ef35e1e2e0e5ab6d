/*
 * Plain mutable holder with five boolean fields, two String fields, one a_2 field and one
 * com.bumptech.glide.c_2 field, all starting at default values.
 */
package la;

public final class h_2 {
   public boolean a;
   public boolean b;
   public String c;
   public boolean d;
   public String e;
   public a_2 f;
   public boolean g;
   public boolean h;
   public com.bumptech.glide.c_2 i;
}
