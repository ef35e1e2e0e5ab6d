/*
 * Declares twelve static m_2 fields, built through n_2 with a container, a default value, a
 * number, a K_2 tag and a class. Field a is built in its own initializer and the other eleven in
 * the static block. Method a passes all of them, from a to l, to the given registry.
 */
package l9;

import k9.C_2;
import k9.G_2;
import k9.Q;
import k9.W_2;
import k9.Z_2;
import k9.d_2;
import k9.g_2;
import k9.j_2;
import k9.l_2;
import k9.t_2;
import k9.y_2;

import q9.I_2;
import q9.K_2;
import q9.m_2;
import q9.n_2;

public abstract class b_2 {
   /**
    * The one field built with K_2.INT32 and Integer.class, with default 0 and number 151.
    */
   public static final m_2 a = n_2.g(C_2.k, 0, null, 151, K_2.INT32, Integer.class);
   public static final m_2 b;
   public static final m_2 c;
   public static final m_2 d;
   public static final m_2 e;
   public static final m_2 f;
   public static final m_2 g;
   public static final m_2 h;
   public static final m_2 i;
   public static final m_2 j;
   public static final m_2 k;
   public static final m_2 l;

   static {
      j_2 firstContainer = j_2.J;
      g_2 messageDefault = g_2.g;
      I_2 messageType = K_2.MESSAGE;
      // b, c, d, i, j, k and l each pair a different container with the shared g_2.g default and
      // number 150.
      b = n_2.f(firstContainer, messageDefault, 150, messageType, g_2.class);
      c = n_2.f(l_2.i, messageDefault, 150, messageType, g_2.class);
      d = n_2.f(y_2.u, messageDefault, 150, messageType, g_2.class);
      G_2 sharedContainer = G_2.u;
      // e, f and g share the G_2.u container and differ only in their numbers: 150, 152 and 153.
      e = n_2.f(sharedContainer, messageDefault, 150, messageType, g_2.class);
      f = n_2.f(sharedContainer, messageDefault, 152, messageType, g_2.class);
      g = n_2.f(sharedContainer, messageDefault, 153, messageType, g_2.class);
      d_2 valueDefault;
      // h also uses G_2.u, but is built with n_2.g, passing d_2.p twice with number 151 and
      // d_2.class.
      h = n_2.g(sharedContainer, valueDefault = d_2.p, valueDefault, 151, messageType, d_2.class);
      i = n_2.f(t_2.g, messageDefault, 150, messageType, g_2.class);
      j = n_2.f(Z_2.l, messageDefault, 150, messageType, g_2.class);
      k = n_2.f(Q.t, messageDefault, 150, messageType, g_2.class);
      l = n_2.f(W_2.m, messageDefault, 150, messageType, g_2.class);
   }

   // Registers every extension declared above.
   public static void a(q9.g_2 registry) {
      // Called in declaration order; a field added above must also be passed here to reach the
      // registry.
      registry.a(a);
      registry.a(b);
      registry.a(c);
      registry.a(d);
      registry.a(e);
      registry.a(f);
      registry.a(g);
      registry.a(h);
      registry.a(i);
      registry.a(j);
      registry.a(k);
      registry.a(l);
   }
}
