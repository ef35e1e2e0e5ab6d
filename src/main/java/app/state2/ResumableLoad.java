/*
 * Continuation for CanEventProvider.parseMessages, which is called again with null and this object
 * on resume. The iterator, pending, lock and owner fields are not touched here; whatever
 * parseMessages stores in them stays on this object between resumes.
 */
package app.state2;

import app.can.CanMessage;

import java.util.Collection;
import java.util.Iterator;

public final class ResumableLoad extends t8.c_2 {
   public Iterator iterator;
   public final CanEventProvider host;
   public Collection pending;
   public CanMessage lock;
   public CanEventProvider owner;
   public Object result;
   public int stateBits;

   public ResumableLoad(CanEventProvider host, t8.c_2 completion) {
      this.host = host;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.stateBits |= Integer.MIN_VALUE;
      return CanEventProvider.parseMessages(this.host, null, this);
   }
}
