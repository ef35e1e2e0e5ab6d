/*
 * Applies each collected EffectValue to a PasswordCreateFlow handler as a two-argument suspend
 * lambda. Either create or invoke binds one event to a fresh instance that keeps the same handler;
 * invokeSuspend then delivers it.
 */
package ru.evtatia.sdk.auth.select.presentation;

import continuation.Continuation;

import app.ui.helpers.UiHelpers;

import effects.EffectValue;
import effects.PasswordCreateFlow;

import functional.BiTransformer;

import core.Unit;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

public final class SelectEventCollector extends SuspendLambda implements BiTransformer {

  public Object event;
  public final PasswordCreateFlow handler;

  public SelectEventCollector(PasswordCreateFlow passwordCreateFlow, Continuation continuation) {
    super(2, continuation);
    this.handler = passwordCreateFlow;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // A new instance is returned so that each event gets its own event field and the shared
    // handler is never overwritten.
    SelectEventCollector collector = new SelectEventCollector(this.handler, continuation);
    collector.event = obj;
    return collector;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    EffectValue effectValue = (EffectValue) obj;
    Continuation continuation = (Continuation) obj2;
    // Instead of going through create, this builds the instance itself and runs its body
    // synchronously with Unit, returning Unit without suspending.
    SelectEventCollector collector = new SelectEventCollector(this.handler, continuation);
    collector.event = effectValue;
    Unit unit = Unit.INSTANCE;
    collector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If obj carries a failure it is thrown here, before the event reaches the handler.
    UiHelpers.throwIfFailure(obj);
    ((EffectValue) this.event).applyTo(this.handler);
    return Unit.INSTANCE;
  }
}
