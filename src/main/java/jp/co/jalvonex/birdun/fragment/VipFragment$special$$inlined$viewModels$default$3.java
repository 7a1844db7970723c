package jp.co.jalvonex.birdun.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipFragment$special$$inlined$viewModels$default$3 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   private final Lazy<? extends ViewModelStoreOwner> ownerDelegate;

   public VipFragment$special$$inlined$viewModels$default$3(Lazy<? extends ViewModelStoreOwner> ownerDelegate) {
      super(0);
      this.ownerDelegate = ownerDelegate;
   }

   /**
    * Reads the store from the owner held in ownerDelegate. Because ownerDelegate is a Lazy, the
    * owner is resolved on first use, not at construction.
    */
   public ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.ownerDelegate.getValue().getViewModelStore();
      return viewModelStore;
   }
}
