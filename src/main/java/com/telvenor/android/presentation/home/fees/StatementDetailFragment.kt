/*
 * Shows one payment statement that the caller passes in the fragment arguments. onViewCreated
 * calls initialize, which sets up the toolbar, reads the ChildPaymentStatement parcelable and then
 * hands off to bindStatement. bindStatement copies the statement's fields into the inflated
 * binding. The invoice PDF and invoice web rows get a click listener only when their link is
 * non-empty, and each one opens its link through the context. The binding is assigned in
 * onCreateView, so every method that touches views must run after that.
 */
package com.telvenor.android.presentation.home.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.SglTransactionDetailBinding
import com.telvenor.android.model.ChildPaymentStatement
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.formatAmount
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.openUrl
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class StatementDetailFragment : ErrorHandlingFragment() {

    // Binding
    private lateinit var binding : SglTransactionDetailBinding

    // Statement
    private var statement : ChildPaymentStatement? = null

    /**
     * Setup Toolbar
     */
    private fun setupToolbar() {
        binding.toolbarMain.title.text = this.getString(R.string.saving_statement_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // The navigation arrow goes back through the hosting activity rather than popping anything
        // itself.
        binding.toolbarMain.toolbar.setNavigationOnClickListener { v -> this.goBack(v) }
    }

    /**
     * Go back
     */
    private fun goBack(view: View) {
        // If the fragment is no longer attached, activity is null and the tap does nothing.
        this.activity?.onBackPressed()
    }

    private fun initialize() {
        // Setup Toolbar
        this.setupToolbar()

        // Fetch statement
        val STATEMENT_KEY = ChildPaymentStatement::class.java.simpleName
        // The caller must store the statement under the simple class name. If the key is missing,
        // statement stays null and bindStatement returns without touching the layout.
        if (this.arguments?.containsKey(STATEMENT_KEY) == true) {
            this.statement = this.arguments?.getParcelable(STATEMENT_KEY)
        }

        // Bind Statement
        this.bindStatement()
    }

    /**
     * Bind statement to view
     */
    private fun bindStatement() {
        // Check
        if(this.statement == null) return

        // Set
        binding.tvDate.text = this.statement?.date?.let { DateUtils.reformatDate(it, "dd.MM.yyyy", "dd MMMMM yyyy") }
        // The time is rewritten from the 24-hour "HH:mm" pattern to the 12-hour "hh:mm a" pattern,
        // so 14:05 appears as 02:05 with a PM marker. A null time leaves the text null.
        binding.tvTime.text = this.statement?.time?.let { DateUtils.reformatDate(it, "HH:mm", "hh:mm a") }
        // The safe calls carry a null amount or field through as null text rather than failing.
        binding.tvAmount.text = this.statement?.amount?.formatAmount()
        binding.tvAddedBy.text = this.statement?.addby
        binding.tvTransactionRef.text = this.statement?.code
        binding.tvTransactionDesc.text = this.statement?.description
        binding.tvIp.text = this.statement?.ip
        binding.tvYearA.text = this.statement?.ayear
        binding.tvYearP.text = this.statement?.ayear
        binding.tvArfpsn.text = this.statement?.ip

        // Fetch picture
        var picture = this.statement?.addbyimgLocal ?: ""
        // A local image path takes priority. The remote addbyimg is used only when the local one
        // is null or empty, and if both are missing an empty string goes to the loader along with
        // the placeholder drawable.
        if (picture.isEmpty()) {
            picture = this.statement?.addbyimg ?: ""
        }

        // Adjust
        binding.ivImage.hideView()

        // Load Image
        binding.ivImage.loadRoundedImageSimple(picture, R.drawable.icn_placeholder_square)

        // Check PDF
        if (this.statement?.invoicePdf?.isNotEmpty() == true) {
            // Reveal
            binding.llInvoicePdf.showView()

            // Set click handler
            binding.llInvoicePdf.setOnClickListener {
                // The non-null assertion holds because bindStatement returned early on a null
                // statement and nothing in this class clears it afterward.
                this@StatementDetailFragment.openInvoicePdf(this@StatementDetailFragment.statement!!, it)
            }
        }

        // Check Web
        if (this.statement?.invoiceWeb?.isNotEmpty() == true) {
            // Reveal
            binding.llInvoiceWeb.showView()

            // Set click handler
            binding.llInvoiceWeb.setOnClickListener {
                // Same pattern as the PDF row: the current statement is passed in, and
                // openInvoiceWeb reads its web link.
                this@StatementDetailFragment.openInvoiceWeb(this@StatementDetailFragment.statement!!, it)
            }
        }
    }

    /**
     * Open PDF
     */
    private fun openInvoicePdf(statement: ChildPaymentStatement, view: View) {
        // Open PDF
        this.context?.let { context ->
            context.openUrl(statement.invoicePdf ?: "")
        }
    }

    /**
     * Open Web Link
     */
    private fun openInvoiceWeb(statement: ChildPaymentStatement, view: View) {
        // Open web link
        this.context?.let { context ->
            context.openUrl(statement.invoiceWeb ?: "")
        }
    }

    /**
     * This screen has no view model; everything it shows comes from its arguments.
     */
    override fun getViewModel(): Nothing? {
        return null
    }

    /**
     * The layout is inflated without attaching to the container, because the fragment machinery
     * attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind layout
        binding = SglTransactionDetailBinding.inflate(inflater, container, false)

        // Return view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs here, not in onCreateView, so the binding and its views already exist when
        // initialize writes to them.
        this.initialize()
    }
}
