/*
 * Shows a searchable list of one kind of item (country, state, category, subcategory, manufacturer
 * or model), picked by an int extra, and returns the tapped item to the caller. The chosen screen
 * type drives every step: which LiveData is observed, which title is shown, and which view model
 * load is started. Loaded records go into a SearchAdapter, which the search box filters on each
 * keystroke. Tapping a row puts the item into the result intent as a Parcelable keyed by its
 * class's simple name, then closes the activity. Extras must be read before observing or loading,
 * because both branch on screenType.
 */
package com.telvenor.android.presentation.home.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.CommonSelectionBinding
import com.telvenor.android.model.Category
import com.telvenor.android.model.CategoryListRS
import com.telvenor.android.model.CountryItem
import com.telvenor.android.model.CountryItemListRS
import com.telvenor.android.model.Manufacturer
import com.telvenor.android.model.ManufacturerListResponse
import com.telvenor.android.model.Model
import com.telvenor.android.model.ModelListResponse
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.StateItemListResponse
import com.telvenor.android.model.SubCategory
import com.telvenor.android.model.SubCategoryListResponse
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.home.adapters.SearchAdapter
import com.telvenor.android.presentation.home.listener.ItemListener
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommonSelectionActivity : BaseActivity() {

    private lateinit var binding : CommonSelectionBinding
    private val viewModel: CommonSelectionViewModel by viewModel()
    /**
     * Stays null until setupRecyclerView runs, so earlier null-safe calls on it do nothing.
     */
    private var adapter : SearchAdapter? = null
    companion object {
        /**
         * These codes arrive under SCREEN_TYPE_KEY. Any other value, including the default 0,
         * matches no branch: the title stays the app name, nothing is observed and nothing is
         * loaded.
         */
        const val SCREEN_TYPE_COUNTRY = 5001
        const val SCREEN_TYPE_STATE = 5002
        const val SCREEN_CATEGORY = 5006
        const val SCREEN_SUBCATEGORY = 5007
        const val SCREEN_MANUFACTURER = 5008
        const val SCREEN_MODEL = 5009
        const val SCREEN_TYPE_KEY = "screenType"
        /**
         * Under this key the caller passes a parent id, which is sent with the subcategory,
         * manufacturer and model loads.
         */
        const val SCREEN_ID_KEY = "screenId"
    }

    private var count = 0
    private var screenType = 0
    private var mode = "N"
    private var screenId : String = ""

    override fun getErrorSource(): CommonSelectionViewModel {
        return viewModel
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before init() because init reads its views.
        binding = CommonSelectionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button, and the event is still passed on to
        // the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    private fun init() {

        // The containsKey checks keep the defaults (0 and "") when an extra is absent.
        if (intent?.extras?.containsKey(SCREEN_TYPE_KEY) == true ){
            screenType = intent?.extras?.getInt(SCREEN_TYPE_KEY) ?: 0
            DebugLog.logDebug("ScreenType ${screenType}")
        }
        if (intent?.extras?.containsKey(SCREEN_ID_KEY) == true ){
            screenId = intent?.extras?.getString(SCREEN_ID_KEY) ?: ""
            DebugLog.logDebug("id ${screenId}")
        }
        // This must run after screenType is read, since it only subscribes to that screen's
        // LiveData.
        observeViewModel()
        setupRecyclerView()
        setupBottomNavigation(binding.navigation)
        // This is the fallback title, used when screenType matches no branch below.
        var title = getString(R.string.app_name_io)
        binding.edtSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change re-filters the adapter with the whole current text, not just the
                // typed characters.
                adapter?.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        when (screenType) {
            SCREEN_TYPE_COUNTRY -> {
                binding.tvTitle.text = getString(R.string.select_country)
                title = getString(R.string.select_country)
            }
            SCREEN_TYPE_STATE -> {
                binding.tvTitle.text = getString(R.string.select_state)
                title = getString(R.string.select_state)
            }
            SCREEN_CATEGORY -> {
                binding.tvTitle.text = getString(R.string.select_category)
                title = getString(R.string.select_category)
            }
            SCREEN_SUBCATEGORY -> {
                binding.tvTitle.text = getString(R.string.select_subcategory)
                title = getString(R.string.select_subcategory)
            }
            SCREEN_MANUFACTURER -> {
                binding.tvTitle.text = getString(R.string.select_manufacturer)
                title = getString(R.string.select_manufacturer)
            }
            SCREEN_MODEL -> {
                binding.tvTitle.text = getString(R.string.select_model)
                title = getString(R.string.select_model)
            }
        }
        // The toolbar is set up after the when block so that it gets the chosen title.
        setupToolbar(
            binding.llToolbarMain.toolbar, title,
            true, -1, bgColor = ContextCompat.getColor(this, R.color.colorPrimary)
        )
        // Loading starts last, once the observers and the adapter exist, so the result has
        // somewhere to go.
        loadData()
    }

    private fun observeViewModel() {
        // Observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        when (screenType) {
            SCREEN_TYPE_COUNTRY -> {
                viewModel.countryListResult.observe(this) {
                    onCountriesLoaded(it)
                }
            }
            SCREEN_TYPE_STATE -> {
                viewModel.stateListResult.observe(this){
                    onStatesLoaded(it)
                }
            }
            SCREEN_CATEGORY -> {
                viewModel.categoryListResult.observe(this){
                    onCategoriesLoaded(it)
                }
            }
            SCREEN_SUBCATEGORY -> {
                viewModel.subCategoryListResult.observe(this) {
                    onSubcategoriesLoaded(it)
                }
            }
            SCREEN_MANUFACTURER -> {
                viewModel.manufacturerListResult.observe(this){
                    onManufacturersLoaded(it)
                }
            }
            SCREEN_MODEL -> {
                viewModel.modelListResult.observe(this) {
                    onModelsLoaded(it)
                }
            }
        }
    }

    /**
     * A null result does nothing and leaves the progress indicator up. Otherwise a "Not On The
     * List" entry with empty fields goes first, then the records. For example, 3 records give 4
     * rows, and null records give only the placeholder.
     */
    private fun onSubcategoriesLoaded(list: SubCategoryListResponse?) {
        list?.let {
            dismissProgress()
            val searchList = ArrayList<SubCategory>()
            searchList.add(SubCategory("","","","Not On The List"))
            searchList.addAll(it.records ?: emptyList())
            adapter?.addItems(searchList)
            updateResultCount()
        }
    }

    private fun onCategoriesLoaded(list: CategoryListRS?) {
        list?.let {
            dismissProgress()
            val searchList = ArrayList<Category>()
            searchList.add(Category("","Not On The List"))
            searchList.addAll(it.records ?: emptyList())
            adapter?.addItems(searchList)
            updateResultCount()
        }
    }

    /**
     * The count is read from the adapter after addItems and formatted into the data_found string,
     * so 4 rows show "4" in that text. With no rows, only the no-data view is shown. Every screen
     * except countries adds a placeholder row, so those screens always have at least one row.
     */
    private fun updateResultCount(){
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            showView(binding.recyclerView)
            var text = getString(R.string.data_found)
            text = java.lang.String.format(text, adapter?.itemCount?.toString())
            binding.tvCount.text = text

            text = getString(R.string.data_found)
            text = java.lang.String.format(text, count.toString())
            binding.tvCount.text = text
        } else {
            showView(binding.llNoDataFound.tvNoDataFound)
        }
    }
    /**
     * Unlike the other lists, countries get no "Not On The List" entry, so an empty or null record
     * list leads to the no-data view.
     */
    private fun onCountriesLoaded(list: CountryItemListRS?) {
        list?.let {
            dismissProgress()
            val searchList = ArrayList<CountryItem>()
            searchList.addAll(it.records ?: emptyList())
            adapter?.addItems(searchList)
            updateResultCount()
        }
    }
    private fun onStatesLoaded(list: StateItemListResponse?) {
        list?.let {
            dismissProgress()
            val searchList = ArrayList<StateItem>()
            // The state placeholder uses a fixed numeric id rather than empty strings.
            searchList.add(StateItem(12345,"Not On The List"))
            searchList.addAll(it.records ?: emptyList())
            adapter?.addItems(searchList)
            updateResultCount()
        }
    }
    private fun onManufacturersLoaded(list: ManufacturerListResponse?) {
        list?.let {
            dismissProgress()
            val searchList = ArrayList<Manufacturer>()
            searchList.add(Manufacturer("","","Not On The List"))
            searchList.addAll(it.records ?: emptyList())
            adapter?.addItems(searchList)
            updateResultCount()
        }
    }
    private fun onModelsLoaded(list: ModelListResponse?) {
        list?.let {
            dismissProgress()
            val searchList = ArrayList<Model>()
            searchList.add(Model("","","","Not On The List"))
            searchList.addAll(it.records ?: emptyList())
            adapter?.addItems(searchList)
            updateResultCount()
        }
    }

    /**
     * The progress indicator shown here is dismissed only by an on…Loaded callback that receives a
     * non-null result.
     */
    private fun loadData() {
        showProgress()
        when (screenType) {
            SCREEN_TYPE_COUNTRY -> viewModel.loadCountryList()
            SCREEN_TYPE_STATE -> viewModel.loadStateList()
            SCREEN_CATEGORY -> viewModel.loadCategoryList()
            // Only these three loads are scoped by screenId; the others take no argument.
            SCREEN_SUBCATEGORY -> viewModel.loadSubCategoryList(screenId)
            SCREEN_MANUFACTURER -> viewModel.loadManufacturerList(screenId)
            SCREEN_MODEL -> viewModel.loadModelList(screenId)
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts empty and is filled by the on…Loaded callbacks.
        adapter = SearchAdapter(arrayListOf(), object : ItemListener {
            override fun onItemSelected(item: Any) {
                val bundle = Bundle()
                // The item's runtime type picks the bundle key, its class's simple name, which the
                // caller must read back. An unmatched type still returns RESULT_OK with an empty
                // bundle.
                when(item) {
                    is Category ->  bundle.putParcelable(Category::class.simpleName, item)
                    is SubCategory ->  bundle.putParcelable(SubCategory::class.simpleName, item)
                    is Manufacturer ->  bundle.putParcelable(Manufacturer::class.simpleName, item)
                    is Model ->  bundle.putParcelable(Model::class.simpleName, item)
                    is CountryItem ->  bundle.putParcelable(CountryItem::class.simpleName, item)
                    is StateItem ->  bundle.putParcelable(StateItem::class.simpleName, item)
                }
                val unsetResultIntent = Intent().putExtras(bundle)
                // RESULT_OK followed by finish() hands the intent back to the launching screen.
                setResult(Activity.RESULT_OK, unsetResultIntent)
                finish()
            }

            // Updates are ignored on this screen.
            override fun onItemUpdated(item: Any) {
            }

        })
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The 1 is the vertical orientation, which gives a line between stacked rows.
        val mDividerItemDecoration = DividerItemDecoration(
            this,
            1
        )

        val dr = ContextCompat.getDrawable(
            this,
            R.drawable.divider_line
        )
        // The !! throws if the divider drawable can't be resolved.
        mDividerItemDecoration.setDrawable(dr!!)
        binding.recyclerView.addItemDecoration(mDividerItemDecoration)

    }
}
