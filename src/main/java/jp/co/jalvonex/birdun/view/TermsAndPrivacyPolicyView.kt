/*
 * Inflates the terms and privacy layout and wires its two buttons to open their pages in a Custom
 * Tab. Each URL comes from a string resource formatted with a shared base address. The tab's
 * toolbar takes the app's colorPrimary.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.ViewTermsAndPrivacyPolicyBinding

class TermsAndPrivacyPolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        val binding = DataBindingUtil.inflate<ViewTermsAndPrivacyPolicyBinding>(LayoutInflater.from(context), R.layout.view_terms_and_privacy_policy, this, true)

        // Both string resources take this base as their format argument, so both pages are
        // addressed from it.
        val baseUrl = "https://storage.example/app-bucket"

        binding.termsOfServiceButton.setOnClickListener { launchBrowser(context.getString(R.string.url_terms, baseUrl)) }
        binding.privacyPolicyButton.setOnClickListener { launchBrowser(context.getString(R.string.url_privacy, baseUrl)) }
    }

    private fun launchBrowser(url: String) {
        context?.let {
            // Builds the Custom Tabs intent with only the default color scheme set, using
            // colorPrimary for the toolbar.
            val intent = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .build())
                .build()

            val webpage: Uri = Uri.parse(url)

            intent.launchUrl(context, webpage)
        }
    }
}
