/*
 * Chooses the ViewModelProvider.Factory for a view model as a no-argument function. invoke reads
 * the store owner from the Lazy and uses the owner's default factory if it offers one. Otherwise
 * it falls back to the fragment's own default factory.
 */
package jp.co.jalvonex.birdun.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipBillingViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   private final Fragment fragment;
   private final Lazy<? extends ViewModelStoreOwner> ownerDelegate;

   public VipBillingViewModelFactoryProducer(Fragment fragment, Lazy<? extends ViewModelStoreOwner> ownerDelegate) {
      super(0);
      this.fragment = fragment;
      this.ownerDelegate = ownerDelegate;
   }

   /**
    * The owner's factory comes first. The fragment's default is used only when the owner does not
    * implement HasDefaultViewModelProviderFactory or returns null from it.
    */
   public ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = this.ownerDelegate.getValue();
      HasDefaultViewModelProviderFactory ownerFactory;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         ownerFactory = (HasDefaultViewModelProviderFactory)owner;
      } else {
         ownerFactory = null;
      }

      ViewModelProvider.Factory factory;
      if (ownerFactory != null) {
         factory = ownerFactory.getDefaultViewModelProviderFactory();
      } else {
         factory = null;
      }

      if (factory == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      return factory;
   }
}
