/*
 * Pairs a lifecycle with one observer so that disposing the effect detaches exactly that observer
 * from that lifecycle.
 */
package com.welrora.orca.core.internal.composable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import e0.DisposableEffectResult;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    final Lifecycle lifecycle;
    final LifecycleEventObserver observer;

    @Override // e0.DisposableEffectResult
    public void dispose() {
        // Only this observer is removed; others on the same lifecycle stay registered.
        this.lifecycle.removeObserver(this.observer);
    }

    public LifecycleObserverDisposable(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }
}
