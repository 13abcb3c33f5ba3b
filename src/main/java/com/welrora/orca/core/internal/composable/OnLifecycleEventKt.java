/*
 * Composable that forwards lifecycle events of the current LocalLifecycleOwner to a callback. It
 * keeps the latest callback and owner in updated State and builds a disposable effect keyed on the
 * owner. That effect attaches an OnLifecycleEventObserver and returns a
 * LifecycleObserverDisposable that detaches it when the owner changes or the call leaves
 * composition. The observer reads the callback through State at event time, so a new onEvent takes
 * effect without re-registering. A restart lambda lets the composable rerun alone with the same
 * arguments.
 */
package com.welrora.orca.core.internal.composable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import e0.Composer;
import e0.ComposerKt;
import e0.DisposableEffectResult;
import e0.DisposableEffectScope;
import e0.EffectsKt;
import e0.RecomposeScopeImplKt;
import e0.ScopeUpdateScope;
import e0.SnapshotStateKt;
import e0.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class OnLifecycleEventKt {
    public static final void OnLifecycleEvent(final Function1<? super Lifecycle.Event, Unit> onEvent, Composer composer, final int $changed) {
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer startedComposer = composer.r(1741885548);
        // Changed flags for onEvent, computed here when the caller left them unset
        int dirty = ($changed & 14) == 0 ? (startedComposer.m(onEvent) ? 4 : 2) | $changed : $changed;
        // Example: a caller passing 0 with an unchanged onEvent gets dirty = 2, and (2 & 11) == 2,
        // so the body may be skipped; a dirty of 4, or bit 1 or 8 set, forces it to run.
        if ((dirty & 11) != 2 || !startedComposer.u()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1741885548, dirty, -1, "com.welrora.orca.core.internal.composable.OnLifecycleEvent (OnLifecycleEvent.kt:17)");
            }
            final State<? extends Function1<? super Lifecycle.Event, Unit>> currentOnEvent = SnapshotStateKt.rememberUpdatedState(onEvent, startedComposer, dirty & 14);
            // The owner is kept in State so the effect always reads the latest one when it builds
            // the observer.
            final State<? extends LifecycleOwner> currentLifecycleOwner = SnapshotStateKt.rememberUpdatedState(startedComposer.N(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()), startedComposer, 8);
            // Keying on the owner means a new owner disposes the old registration and registers on
            // the new lifecycle.
            Object key = currentLifecycleOwner.getValue();
            startedComposer.f(511388516);
            boolean changed = startedComposer.Q(currentLifecycleOwner) | startedComposer.Q(currentOnEvent);
            Object effect = startedComposer.g();
            // The effect lambda is cached in the composer slot and rebuilt only when changed is
            // true or the slot is still empty.
            if (changed || effect == Composer.Companion.getEmpty()) {
                // Registers the observer on the current lifecycle and removes it on dispose
                final class ObserverEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
                    ObserverEffect() {
                        super(1);
                    }

                    @Override // kotlin.jvm.functions.Function1
                    public final DisposableEffectResult invoke(DisposableEffectScope $this$DisposableEffect) {
                        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                        Lifecycle lifecycle = currentLifecycleOwner.getValue().getLifecycle();
                        OnLifecycleEventObserver observer = new OnLifecycleEventObserver(currentOnEvent);
                        lifecycle.addObserver(observer);
                        return new LifecycleObserverDisposable(lifecycle, observer);
                    }
                }
                effect = new ObserverEffect();
                startedComposer.H(effect);
            }
            startedComposer.L();
            // The flag 8 is passed unchanged as the changed mask for this call.
            EffectsKt.DisposableEffect(key, (Function1) effect, startedComposer, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.B();
        }
        ScopeUpdateScope scope = startedComposer.y();
        if (scope != null) {
            final class Restart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                Restart() {
                    super(2);
                }

                @Override // kotlin.jvm.functions.Function2
                public final Unit invoke(Composer composer2, Integer changedFlags) {
                    // Reruns with the same callback and the original flags with the lowest bit
                    // set.
                    OnLifecycleEventKt.OnLifecycleEvent(onEvent, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }
}
