/*
 * Builds the CreationExtras for a view model as a no-argument function. invoke tries the optional
 * extras producer first. If that producer is missing or returns null, it takes the store owner
 * from the Lazy and asks it for default extras. An owner without
 * HasDefaultViewModelProviderFactory, or one that returns null, falls back to
 * CreationExtras.Empty, so the result is never null.
 */
package jp.co.jalvonex.birdun.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipUserUpdateViewModelExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   private final Function0<? extends CreationExtras> extrasProducer;
   private final Lazy<? extends ViewModelStoreOwner> ownerDelegate;

   public VipUserUpdateViewModelExtrasProducer(Function0<? extends CreationExtras> extrasProducer, Lazy<? extends ViewModelStoreOwner> ownerDelegate) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerDelegate = ownerDelegate;
   }

   /**
    * Extras from the caller win over the owner's defaults, and the owner Lazy is touched only when
    * those extras are missing.
    */
   public CreationExtras invoke() {
      Function0<? extends CreationExtras> producer = this.extrasProducer;
      if (producer != null) {
         CreationExtras produced = producer.invoke();
         if (produced != null) {
            return produced;
         }
      }

      ViewModelStoreOwner owner = this.ownerDelegate.getValue();
      HasDefaultViewModelProviderFactory ownerWithDefaults;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         ownerWithDefaults = (HasDefaultViewModelProviderFactory)owner;
      } else {
         ownerWithDefaults = null;
      }

      CreationExtras extras;
      if (ownerWithDefaults != null) {
         extras = ownerWithDefaults.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      if (extras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
