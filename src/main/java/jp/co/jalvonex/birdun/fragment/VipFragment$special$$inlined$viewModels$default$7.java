package jp.co.jalvonex.birdun.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStoreOwner by calling ownerProducer on every invoke. The result is not
 * cached here.
 */
public final class VipFragment$special$$inlined$viewModels$default$7 extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   private final Function0<? extends ViewModelStoreOwner> ownerProducer;

   public VipFragment$special$$inlined$viewModels$default$7(Function0<? extends ViewModelStoreOwner> ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   public ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
