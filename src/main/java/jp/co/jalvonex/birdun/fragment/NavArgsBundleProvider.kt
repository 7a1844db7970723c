/*
 * Returns the fragment's arguments Bundle, read at each call, and throws IllegalStateException
 * when the fragment has none.
 */
package jp.co.jalvonex.birdun.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment
        .arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
