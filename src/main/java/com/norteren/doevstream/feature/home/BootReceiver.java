/*
 * Starts background work once the device reports boot completion. onReceive first calls
 * injectOnce, which fills component from the app's singleton component exactly once. Only after
 * that does it check the action. On a match it calls goAsync and launches a CatalogFetcher
 * coroutine that receives both this receiver and the pending result, so the work can keep going
 * after onReceive returns.
 */
package com.norteren.doevstream.feature.home;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.CatalogFetcher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReceiverComponent;
import unnamed.SingletonComponentImpl;

/** Starts background work once the device has finished booting. */
public final class BootReceiver extends BroadcastReceiver {
    public ReceiverComponent component;
    /**
     * Volatile so that the unlocked first check in injectOnce sees a write made by another thread
     * that held the lock.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public BootReceiver() {
        super();
    }

    /** Injects the Hilt dependencies on first use. */
    public final void injectOnce(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                // Checked again under the lock so that two racing callers cannot both fetch a
                // component; the flag is set only after the field is assigned.
                if (!this.injected) {
                    GeneratedComponent root = (GeneratedComponent) BroadcastReceiverComponentManager.generatedComponent(context);
                    SingletonComponentImpl singletonComponent = (SingletonComponentImpl) root;
                    BootReceiver hiltModule = (BootReceiver) UnsafeCasts.unsafeCast(this);
                    hiltModule.component = (ReceiverComponent) singletonComponent.bootComponentProvider.get();
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Injection runs for every broadcast, before the action check, so component is filled even
        // when nothing is launched.
        this.injectOnce(context, intent);
        // areEqual accepts a null action, which matches nothing, so no work starts.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            // The pending result keeps the broadcast alive until finish is called on it; it is
            // handed to the coroutine body below.
            final BroadcastReceiver.PendingResult pending = this.goAsync();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            Dispatchers primaryDefault = Dispatchers.INSTANCE;
            // A context holds one dispatcher, and the right operand of plus replaces the left, so
            // this scope runs on the IO dispatcher.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(dispatcher, Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CatalogFetcher(this, pending, null, (byte) 1));
        }
    }
}
