/*
 * Wraps another no-argument function that yields a ViewModelStoreOwner and passes each invoke call
 * straight to it. There is no caching, so every call runs the wrapped producer again.
 */
package jp.co.jalvonex.birdun.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipBillingViewModelOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   private final Function0<? extends ViewModelStoreOwner> ownerProducer;

   public VipBillingViewModelOwnerProducer(Function0<? extends ViewModelStoreOwner> ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   public ViewModelStoreOwner invoke() {
      return this.ownerProducer.invoke();
   }
}
