/*
 * Returns the fragment passed to the constructor on every invoke, which exposes that fixed
 * fragment as a no-argument function.
 */
package jp.co.jalvonex.birdun.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipUserUpdateViewModelFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
   private final Fragment fragment;

   public VipUserUpdateViewModelFragmentProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public Fragment invoke() {
      return this.fragment;
   }
}
