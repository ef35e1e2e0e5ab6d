/*
 * Function0 whose kind picks the result. Kind 0 builds a coroutine scope from a new job plus the
 * owner's main dispatcher. Any other kind returns what canMessageSink gives.
 */
package app.state2;

import app.concurrency.CoroutineUtils;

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
      switch (this.kind) {
         case 0:
            return CoroutineUtils.createScope(CoroutineUtils.createJob().plus(this.owner.coroutineDispatchers.getMain()));
         default:
            // The result must be a HashMap, or this cast throws.
            return (HashMap) this.owner.canMessageSink.invoke();
      }
   }
}
