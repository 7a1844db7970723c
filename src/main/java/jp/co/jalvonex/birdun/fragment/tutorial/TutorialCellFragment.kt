/*
 * Shows one tutorial page with an image, a message and a next button. The drawable and string ids
 * come from the argument bundle that newInstance builds. onAttach picks a listener from the host
 * context or the parent fragment, and the button forwards clicks to it.
 */
package jp.co.jalvonex.birdun.fragment.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.FragmentTutorialCellBinding

class TutorialCellFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it before the view is created throws.
     */
    private lateinit var binding: FragmentTutorialCellBinding
    private var listener: InteractionListener? = null

    interface InteractionListener {
        fun onNextButtonClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_cell, container, false)

        // Bundle.getInt never yields null, so this let runs whenever arguments is set and uses the
        // id that newInstance stored.
        arguments?.getInt(ARG_IMAGE_RES)?.let {
            binding.imageView.setImageResource(it)
        }

        arguments?.getInt(ARG_MESSAGE_RES)?.let {
            binding.messageTextView.setText(it)
        }

        // If onAttach found no listener, the click does nothing.
        binding.nextButton.setOnClickListener {
            listener?.onNextButtonClicked()
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InteractionListener) {
            listener = context
        }
        // The parent fragment is checked after the context. When both implement the interface, the
        // parent fragment replaces the host as listener.
        parentFragment?.let {
            if (it is InteractionListener) {
                listener = it
            }
        }
    }

    companion object {
        private const val ARG_IMAGE_RES = "ARG_IMAGE_RES"
        private const val ARG_MESSAGE_RES = "ARG_MESSAGE_RES"

        fun newInstance(@DrawableRes imageRes: Int, @StringRes messageRes: Int): TutorialCellFragment {
            val fragment = TutorialCellFragment()
            val args = Bundle()
            args.putInt(ARG_IMAGE_RES, imageRes)
            args.putInt(ARG_MESSAGE_RES, messageRes)
            fragment.arguments = args
            return fragment
        }
    }
}
