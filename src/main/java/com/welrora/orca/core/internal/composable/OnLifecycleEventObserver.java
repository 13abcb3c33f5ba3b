/*
 * Lifecycle observer that passes each event to whatever callback the held State contains when the
 * event arrives.
 */
package com.welrora.orca.core.internal.composable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import e0.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class OnLifecycleEventObserver implements LifecycleEventObserver {
    final State<? extends Function1<? super Lifecycle.Event, Unit>> currentOnEvent;

    OnLifecycleEventObserver(State<? extends Function1<? super Lifecycle.Event, Unit>> state) {
        this.currentOnEvent = state;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The owner is only null-checked; the callback receives just the event.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        // Reading the State on each event means a replaced callback is used without adding a new
        // observer.
        this.currentOnEvent.getValue().invoke(event);
    }
}
