/*
 * Three-argument suspend function that picks between two KeyValueItem values. It returns the first
 * when it is non-null and otherwise the second, which may itself be null. invoke builds a fresh
 * instance for each call, stores both arguments in it and runs invokeSuspend at once with Unit, so
 * the function finishes without suspending.
 */
package spay.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class FirstNonNullSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public KeyValueItem first;
  
  public KeyValueItem second;
  
  /**
   * Mode 0 and every other value run the same selection; mode only picks which branch builds and
   * runs the copy.
   */
  public final int mode;
  
  public FirstNonNullSuspend(int arity, Continuation continuation, int mode) {
    super(arity, continuation);
    this.mode = mode;
  }
  
  @Override
  public final Object invoke(Object firstValue, Object secondValue, Object completion) {
    int mode = this.mode;
    KeyValueItem firstItem = (KeyValueItem)firstValue;
    KeyValueItem secondItem = (KeyValueItem)secondValue;
    Continuation continuation = (Continuation)completion;
    switch (mode) {
      case 0: {
        // Using a new instance per call keeps the first and second fields of separate calls from
        // overwriting each other.
        FirstNonNullSuspend lambda = new FirstNonNullSuspend(3, continuation, 0);
        lambda.first = firstItem;
        lambda.second = secondItem;
        return lambda.invokeSuspend(Unit.INSTANCE);
      }
      default: {
        FirstNonNullSuspend lambda = new FirstNonNullSuspend(3, continuation, 1);
        lambda.first = firstItem;
        lambda.second = secondItem;
        return lambda.invokeSuspend(Unit.INSTANCE);
      }
    }
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    switch (this.mode) {
      case 0: {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        KeyValueItem firstItem = this.first;
        KeyValueItem secondItem = this.second;
        // For example, (null, b) gives b, (a, b) gives a, and (null, null) gives null.
        return (firstItem == null) ? secondItem : firstItem;
      }
      default: {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        KeyValueItem firstItem = this.first;
        KeyValueItem secondItem = this.second;
        return (firstItem == null) ? secondItem : firstItem;
      }
    }
  }
}
