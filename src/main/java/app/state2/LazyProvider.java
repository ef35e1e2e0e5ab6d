package app.state2;

import V4.V_2;

import V9.C_2;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
   public final int kind;
   public final CanEventProvider owner;

   public LazyProvider(CanEventProvider owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Kind 0 builds from the owner's dispatcher; any other kind returns the canMessageSink
      // result cast to HashMap.
      switch (this.kind) {
         case 0:
            return C_2.b(V_2.p0(C_2.d(), this.owner.dispatchers.dispatcher));
         default:
            return (HashMap) this.owner.canMessageSink.invoke();
      }
   }
}
