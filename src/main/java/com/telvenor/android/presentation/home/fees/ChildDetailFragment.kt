/*
 * Shows a school child's header details and a menu of fee actions for that child. onViewCreated
 * calls initialize, which reads the SchoolChildItem parcelable from the arguments, sets up the
 * toolbar, fills the header and builds the menu. Tapping a menu row packs the same child into a
 * fresh Bundle under the same simple-name key and asks HomeActivity to open the screen for that
 * row's id. Each following screen therefore receives the child exactly the way this one did. The
 * SchoolViewModel comes from a lazy delegate and is exposed through getViewModel.
 */
package com.telvenor.android.presentation.home.fees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.SchoolChildDetailsBinding
import com.telvenor.android.model.SchoolChildItem
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.adapters.ImageItemAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChildDetailFragment : ErrorHandlingFragment() {
    // Binding
    private lateinit var binding : SchoolChildDetailsBinding

    // ViewModel
    private val viewModelDelegate: Lazy<SchoolViewModel> =
        viewModel()

    /**
     * Reading value on the Lazy creates the view model on first access, not when the fragment is
     * constructed.
     */
    private val viewModel: SchoolViewModel
        get() = viewModelDelegate.value

    // Child
    private var child : SchoolChildItem? = null

    // Adapter
    private var adapter: ImageItemAdapter? = null

    /**
     * Bind header
     */
    private fun bindHeader() {
        // Check
        if(this.child == null) return

        // Fetch image
        var image = this.child?.photoLocal ?: ""
        // The local photo is preferred, with the remote photo as fallback. If both are absent, an
        // empty string reaches the loader together with the placeholder.
        if (image.isEmpty()) {
            image = this.child?.photo ?: ""
        }

        // Load image
        binding.image.loadRoundedImageSimple(image, R.drawable.icn_placeholder_square)

        // Set
        binding.title.text = "${this.child?.surname} ${this.child?.otherName}"
        // The safe calls let any null field on a non-null child leave its text view null.
        binding.title1Value.text = this.child?.epsn
        binding.title2Value.text = this.child?.className
        binding.title3Value.text = this.child?.entryYear
    }

    /**
     * Setup Toolbar
     */
    private fun setupToolbar() {
        binding.toolbar.title.text = this.getString(R.string.child_detail)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // The back arrow defers to the activity's back handling.
        binding.toolbar.toolbar.setNavigationOnClickListener { v -> this.goBack(v) }
    }

    /**
     * Go back
     */
    private fun goBack(view: View) {
        // A detached fragment has no activity, so the call is skipped.
        this.activity?.onBackPressed()
    }

    /**
     * The order matters here. The child has to be read before bindHeader and the menu click
     * handler use it, and binding is already inflated because this is called from onViewCreated.
     */
    private fun initialize() {
        // Fetch
        val CHILD_KEY = SchoolChildItem::class.java.simpleName
        // The key must match the caller's simple class name. Without it, child stays null, the
        // header is left as inflated and menu taps forward a null child.
        if (this.arguments?.containsKey(CHILD_KEY) == true) {
            this.child = this.arguments?.getParcelable(CHILD_KEY)
        }

        // Setup Toolbar
        this.setupToolbar()

        // Prepare
        this.prepareContent()

        // Setup Actions
        this.prepareActions()

        // Bind header
        this.bindHeader()

        // Setup Menu
        this.setupMenu()
    }

    /**
     * Setup Menu
     */
    private fun setupMenu() {
        // Data
        val menuList: MutableList<SettingMenuItem> = mutableListOf()

        // Adapt Items
        menuList.add(SettingMenuItem(6093, this.getString(R.string.pay_now), R.drawable.ic_child_paynow))
        // Each item's id is the value later given to openFragment, and its string and drawable
        // form the row shown by ImageItemAdapter.
        menuList.add(SettingMenuItem(6094, this.getString(R.string.statements), R.drawable.ic_child_statement))
        menuList.add(SettingMenuItem(6095, this.getString(R.string.grand_statements), R.drawable.ic_child_grand_statement))
        menuList.add(SettingMenuItem(6096, this.getString(R.string.compulsory_payment), R.drawable.ic_child_compulsory_payment))
        menuList.add(SettingMenuItem(6097, this.getString(R.string.optional_payment), R.drawable.ic_child_optional_payment))

        // Adapt
        this.adapter = ImageItemAdapter { item ->
            // Fields
            val data: Bundle = Bundle().apply {
                // A new Bundle is built on every tap, holding whatever child this fragment read,
                // even a null one.
                putParcelable(SchoolChildItem::class.java.simpleName, this@ChildDetailFragment.child)
            }

            // Check
            when(item.id) {
                // Every id added above lands in this branch. The host must be a HomeActivity,
                // because a different host, or a null activity after detaching, makes the cast
                // throw.
                6093, 6094, 6095, 6096, 6097 -> {
                    (this.activity as HomeActivity).openFragment(item.id, data)
                }
                else -> {
                    this.context?.let { context ->
                        context.showToast(this.getString(R.string.coming_soon))
                    }
                }
            }
        }

        // Integrate
        this.adapter?.prependItems(menuList)

        // Set Layout Manager
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(this.context)

        // Set Adapter
        binding.recyclerView.adapter = this.adapter
    }

    private fun prepareContent() {

    }

    private fun prepareActions() {

    }

    /**
     * The first call here triggers creation of the view model through the lazy delegate.
     */
    override fun getViewModel(): BaseViewModel {
        return this.viewModel
    }

    /**
     * Inflating without attaching leaves it to the fragment machinery to add the returned root to
     * the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind layout
        binding = SchoolChildDetailsBinding.inflate(inflater, container, false)

        // Return view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super so that the view and binding exist before any setup writes to them.
        this.initialize()
    }
}
