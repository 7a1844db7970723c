/*
 * Returns the ViewModelStore of the owner held by the shared Lazy, so view models are stored in
 * whatever owner that Lazy resolves to.
 */
package jp.co.jalvonex.birdun.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipUserUpdateViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   private final Lazy<? extends ViewModelStoreOwner> ownerDelegate;

   public VipUserUpdateViewModelStoreProducer(Lazy<? extends ViewModelStoreOwner> ownerDelegate) {
      super(0);
      this.ownerDelegate = ownerDelegate;
   }

   /**
    * Reading the Lazy at this point defers resolving the owner until the store is first requested.
    */
   public ViewModelStore invoke() {
      return this.ownerDelegate.getValue().getViewModelStore();
   }
}
