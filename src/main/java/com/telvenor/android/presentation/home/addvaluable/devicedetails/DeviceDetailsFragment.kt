/*
 * Collects a device's category, subcategory, manufacturer and model through a chain of selection
 * screens, checks the registration or serial-number fields, and copies the results into the
 * AddValuableRequest from the arguments before the parent fragment moves to the next page. Each
 * picker opens only once the level above it is chosen, and it receives that level's id. When a
 * selected id changes, each result handler clears the levels below it. The chosen category decides
 * whether the registration-number or serial-number block shows, and submit and isFormValid check
 * fields in the same order.
 */
package com.telvenor.android.presentation.home.addvaluable.devicedetails

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.telvenor.android.binding.FragmentDeviceDetailsBinding
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.model.Category
import com.telvenor.android.model.Manufacturer
import com.telvenor.android.model.Model
import com.telvenor.android.model.SubCategory
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.android.presentation.home.modules.menu4.AddValuableBaseFragment
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DeviceDetailsFragment : ErrorHandlingFragment() {

	private lateinit var binding: FragmentDeviceDetailsBinding
	/**
	 * Request object read from the arguments and filled in by submit. If the argument is absent it
	 * stays null, the safe-call writes in submit do nothing, and the page still advances.
	 */
	private var listener: AddValuableRequest? = null

	/**
	 * The four selections form a chain. A picker only launches when the one above is set, and
	 * changing an upper selection resets everything below it to null.
	 */
	private var category: Category? = null
	private var subcategory: SubCategory? = null
	private var manufacturer: Manufacturer? = null
	private var model: Model? = null
	/**
	 * Set only by updateIdentifierFields. It decides which identifier branch submit and
	 * isFormValid validate; it stays false until a category result arrives.
	 */
	private var hasRegistrationNumber = false

	private val homeViewModel: HomeViewModel by sharedViewModel()
	override fun getViewModel(): HomeViewModel = homeViewModel

	/**
	 * Launchers are field initializers because registerForActivityResult must be called before the
	 * fragment is created, not lazily inside a click handler.
	 */
	private val categoryLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result -> onCategoryResult(result) }

	private val subcategoryLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result -> onSubcategoryResult(result) }

	private val manufacturerLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result -> onManufacturerResult(result) }

	private val modelLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result -> onModelResult(result) }

	private fun initialize() {
		// The argument key is the class's simple name, the same convention the result handlers use
		// for extras.
		arguments?.let { args ->
			if (args.containsKey(AddValuableRequest::class.java.simpleName)) {
				listener = args.getParcelable(AddValuableRequest::class.java.simpleName)
			}
		}

		setupViews()
		setupListeners()
	}

	private fun setupViews() {
	}

	private fun updateIdentifierFields() {
		// With no category the flag and the two blocks keep their previous state.
		val cat = category ?: return
		// Category "10" is identified by a registration number instead of a serial number
		hasRegistrationNumber = cat.catId?.contentEquals("10") == true

		if (hasRegistrationNumber) {
			binding.llRegistrationNumber.showView()
			binding.llSerialNumber.hideView()
		} else {
			binding.llRegistrationNumber.hideView()
			binding.llSerialNumber.showView()
		}
	}

	private fun setupListeners() {
		binding.etCategory.setOnClickListener { launchCategoryPicker() }
		binding.etSubcategory.setOnClickListener { launchSubcategoryPicker() }
		binding.etManufacturer.setOnClickListener { launchManufacturerPicker() }
		binding.etModel.setOnClickListener { launchModelPicker() }

		// Position 0 is treated as unanswered and leaves the serial field's visibility unchanged;
		// submit rejects it.
		binding.spinnerHasSerialNumber.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				if (position == 1) { // Yes
					binding.tilSerialNumber.showView()
				} else if (position == 2) { // No
					binding.tilSerialNumber.hideView()
				}
			}
			override fun onNothingSelected(parent: AdapterView<*>?) {}
		}

		binding.spinnerHasSerialNumber.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				if (position == 1) { // Yes
					binding.tilSerialNumber.showView()
				} else if (position == 2) { // No
					binding.tilSerialNumber.hideView()
				}
			}
			override fun onNothingSelected(parent: AdapterView<*>?) {}
		}

		binding.btnSubmit.setOnClickListener { submit() }
	}

	private fun launchCategoryPicker() {
		val intent = ActivityIntents.createSelectionIntent(requireContext(), CommonSelectionActivity.SCREEN_CATEGORY)
		categoryLauncher.launch(intent)
	}

	private fun launchSubcategoryPicker() {
		// Enforces the chain order, so the subcategory screen is never opened without a parent id.
		if(category == null) {
			activity?.showToast(getString(R.string.select_category))
			return
		}
		val intent = ActivityIntents.createSelectionIntent(
			requireContext(),
			CommonSelectionActivity.SCREEN_SUBCATEGORY,
			category?.catId.toString()
		)
		subcategoryLauncher.launch(intent)
	}

	private fun launchManufacturerPicker() {
		if (subcategory == null) {
			activity?.showToast(getString(R.string.select_subcategory))
			return
		}
		val intent = ActivityIntents.createSelectionIntent(
			requireContext(),
			CommonSelectionActivity.SCREEN_MANUFACTURER,
			subcategory?.brandId.toString()
		)
		manufacturerLauncher.launch(intent)
	}

	private fun launchModelPicker() {
		if (manufacturer == null) {
			activity?.showToast(getString(R.string.select_manufacturer))
			return
		}
		val intent = ActivityIntents.createSelectionIntent(
			requireContext(),
			CommonSelectionActivity.SCREEN_MODEL,
			manufacturer?.bcatId.toString()
		)
		modelLauncher.launch(intent)
	}

	private fun onCategoryResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK) {
			val data = result.data
			// The old id is captured before overwriting. Picking the same category again keeps
			// lower choices, and a different one clears them. If the extra is missing, category
			// becomes null and lower choices clear, unless the old id was also null.
			val previousCatId = category?.catId
			category = data?.extras?.getParcelable(Category::class.java.simpleName)
			binding.etCategory.setText(category?.catTitle ?: "")
			if (category?.catId != previousCatId) {
				subcategory = null
				manufacturer = null
				model = null
				binding.etSubcategory.setText("")
				// The brand text comes from the subcategory, so it is cleared along with it.
				binding.etBrand.setText("")
				binding.etManufacturer.setText("")
				binding.etModel.setText("")
			}
			// Runs on every successful result, even when the id is unchanged, so the identifier
			// blocks always match the current category.
			updateIdentifierFields()
		}
	}

	private fun onSubcategoryResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK) {
			val data = result.data
			val previousSubcatId = subcategory?.subcatId
			subcategory = data?.extras?.getParcelable(SubCategory::class.java.simpleName)
			binding.etSubcategory.setText(subcategory?.subcatTitle ?: "")
			// Brand is shown from the subcategory itself; it has no picker of its own.
			binding.etBrand.setText(subcategory?.brandTitle ?: "")
			if (subcategory?.subcatId != previousSubcatId) {
				manufacturer = null
				model = null
				binding.etManufacturer.setText("")
				binding.etModel.setText("")
			}
		}
	}

	private fun onManufacturerResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK) {
			val data = result.data
			val previousBcatId = manufacturer?.bcatId
			manufacturer = data?.extras?.getParcelable(Manufacturer::class.java.simpleName)
			binding.etManufacturer.setText(manufacturer?.bcatTitle ?: "")
			// Only the model depends on the manufacturer, so only it is reset.
			if (manufacturer?.bcatId != previousBcatId) {
				model = null
				binding.etModel.setText("")
			}

			// A manufacturer whose id is null or empty reveals the free-text field, which submit
			// then requires when the id is empty.
			if (!manufacturer?.bcatId.isNullOrEmpty()) {
				binding.tilManufacturerOther.hideView()
			} else {
				binding.tilManufacturerOther.showView()
			}
		}
	}

	private fun onModelResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK) {
			val data = result.data
			model = data?.extras?.getParcelable(Model::class.java.simpleName)
			binding.etModel.setText(model?.title ?: "")

			// Same rule as for manufacturers: a model without an id needs the free-text field.
			if (!model?.modelId.isNullOrEmpty()) {
				binding.tilModelOther.hideView()
			} else {
				binding.tilModelOther.showView()
			}
		}
	}

	/**
	 * Checks run top to bottom and stop at the first failure with a toast. Every check comes
	 * before any write to the request, so a rejected submit leaves it untouched.
	 */
	private fun submit() {
		if (category == null) {
			activity?.showToast(getString(R.string.select_category))
			return
		}
		if (subcategory == null) {
			activity?.showToast(getString(R.string.select_subcategory))
			return
		}
		if (manufacturer == null) {
			activity?.showToast(getString(R.string.select_manufacturer))
			return
		}
		// An empty id with blank free text counts as no manufacturer. A null id skips this check,
		// because null isEmpty() is not true.
		if (manufacturer?.bcatId?.isEmpty() == true && binding.etManufacturerOther.text.toString().isEmpty()) {
			activity?.showToast(getString(R.string.select_manufacturer))
			return
		}
		if (model == null) {
			activity?.showToast(getString(R.string.select_model))
			return
		}
		if (model?.modelId?.isEmpty() == true && binding.etModelOther.text.toString().isEmpty()) {
			activity?.showToast(getString(R.string.select_model))
			return
		}

		// Only one identifier is stored. The registration branch does not touch the serial fields
		// of the request, and the serial branch does not touch the registration value.
		if (hasRegistrationNumber) {
			val regNum = binding.etRegistrationNumber.text.toString()
			if (regNum.isEmpty()) {
				context?.showToast(getString(R.string.enter_registration_number))
				return
			}
			listener?.custItemRegNumberValue = regNum
		} else {
			if (binding.spinnerHasSerialNumber.selectedItemPosition == 0) {
				activity?.showToast(getString(R.string.do_you_have_serial_number))
				return
			}

			// Example: position 1 with text "A12" stores "YES" and "A12". Position 2 stores "NO"
			// together with whatever text is in the now-hidden field.
			var serialNumber = ""
			val serialNumberVal = binding.etSerialNumber.text.toString()

			if (binding.spinnerHasSerialNumber.selectedItemPosition == 1) {
				serialNumber = "YES"
				if (serialNumberVal.isEmpty()) {
					activity?.showToast(getString(R.string.validation_serial_number))
					return
				}
			} else {
				serialNumber = "NO"
			}
			listener?.custItemSerialNumber = serialNumber
			listener?.custItemSerialNumberVal = serialNumberVal
		}

		// Both free-text values are copied even when their fields are hidden, so leftover text
		// from an earlier choice is also sent.
		val manufacturerOther = binding.etManufacturerOther.text.toString()
		val modelOther = binding.etModelOther.text.toString()
		listener?.bcatOther = manufacturerOther
		listener?.bmodelOther = modelOther

		// The selections are copied last. Then the parent, which the cast below requires to be an
		// AddValuableBaseFragment, advances the page.
		listener?.category = category
		listener?.subCategory = subcategory
		listener?.manufacturer = manufacturer
		listener?.model = model

		(parentFragment as AddValuableBaseFragment).goToNextPage()
	}

	/**
	 * Repeats submit's checks without toasts, writes or navigation, so it can be called without
	 * side effects. It reads the binding, so it needs the view to exist.
	 */
	fun isFormValid(): Boolean {
		if (category == null) return false
		if (subcategory == null) return false
		if (manufacturer == null) return false
		if (manufacturer?.bcatId?.isEmpty() == true && binding.etManufacturerOther.text.toString().isEmpty()) return false
		if (model == null) return false
		if (model?.modelId?.isEmpty() == true && binding.etModelOther.text.toString().isEmpty()) return false

		if (hasRegistrationNumber) {
			if (binding.etRegistrationNumber.text.toString().isEmpty()) return false
		} else {
			if (binding.spinnerHasSerialNumber.selectedItemPosition == 0) return false
			val serialNumberVal = binding.etSerialNumber.text.toString()
			if (binding.spinnerHasSerialNumber.selectedItemPosition == 1 && serialNumberVal.isEmpty()) return false
		}

		return true
	}

	/**
	 * initialize runs here rather than in onCreateView, so the binding inflated there already
	 * exists when listeners are attached.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		initialize()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The view is not attached to the container here; the fragment manager attaches the
		// returned root.
		binding = FragmentDeviceDetailsBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * Returns the same request instance that submit fills, or null if none came in the arguments.
	 */
	fun getListener(): AddValuableRequest? = listener
}
