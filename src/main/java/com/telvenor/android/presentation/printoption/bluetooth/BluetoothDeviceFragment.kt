/*
 * Runs a Bluetooth printer search screen inside PrintOptionActivity and shares LoansViewModel with
 * that activity. A search click clears the shared device list and checks Bluetooth through the
 * activity. It then swaps the buttons for the Bluetooth image and, two seconds later, asks the
 * activity to load bonded devices. scheduleDeviceListUpdate is public and, one second after it is
 * called, picks one of three layouts: the print panel when checked is true, a tappable device
 * list when devices exist, or the search and skip buttons again. Taps on a device, print or skip
 * all go back to the activity.
 */
package com.telvenor.android.presentation.printoption.bluetooth

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.BluetoothDeviceCellBinding
import com.telvenor.android.binding.SearchDeviceBinding
import com.telvenor.android.model.BluetoothDeviceModel
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.printoption.PrintOptionActivity
import com.telvenor.android.presentation.utility.AppConfig
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BluetoothDeviceFragment : ErrorHandlingFragment() {
    // Shared with the hosting activity
    private val loansViewModel: LoansViewModel by sharedViewModel()

    private lateinit var binding: SearchDeviceBinding
    private lateinit var deviceListAdapter: DeviceListAdapter

    /**
     * The delayed scan runs only when isBluetoothEnabled returns exactly true, so a null result
     * shows the toast just like false does. The cast assumes the host is always
     * PrintOptionActivity and throws if it is not.
     */
    private fun searchBluetoothDevices() {
        val act = activity as PrintOptionActivity

        if (act.isBluetoothEnabled() == true) {

            hideView(binding.btnSearch)
            hideView(binding.btnSkip)
            showView(binding.ivBluetooth)

            startScanAnimation()

            // The 2000 ms delay keeps the Bluetooth image on screen before the activity loads
            // devices, and the posted lambda holds a reference to this fragment until it runs.
            Handler().postDelayed({ startScanInActivity(this) }, AppConfig.mediumDelayMillis)
        } else {
            Toast.makeText(activity, "Please enable bluetooth", Toast.LENGTH_LONG).show()
        }
    }

    private fun startScanInActivity(bluetoothDeviceFragment: BluetoothDeviceFragment) {
        // If the fragment was detached during the delay, activity is null and the load is skipped
        // without error.
        bluetoothDeviceFragment.activity?.let {
            (it as PrintOptionActivity).loadBondedDevices()
        }
    }

    /**
     * The order of checks matters: checked wins even when devices were found, so the print panel
     * is shown instead of the list. The list branch builds a new adapter and layout manager on
     * every call, so a repeated update replaces the rows instead of adding to them.
     */
    private fun updateDeviceList(bluetoothDeviceFragment: BluetoothDeviceFragment) {
        hideView(bluetoothDeviceFragment.binding.ivBluetooth)

        if (bluetoothDeviceFragment.loansViewModel.checked) {
            showView(bluetoothDeviceFragment.binding.llPrint)
            hideView(bluetoothDeviceFragment.binding.llDevices)
        } else if (bluetoothDeviceFragment.loansViewModel.bluetoothDevices.isNotEmpty()) {
            showView(bluetoothDeviceFragment.binding.llDevices)
            hideView(bluetoothDeviceFragment.binding.llPrint)

            // The click callback looks up the activity at tap time, not when the adapter is built.
            bluetoothDeviceFragment.deviceListAdapter = DeviceListAdapter(
                clickEvent = { device ->
                    bluetoothDeviceFragment.activity?.let {
                        (it as PrintOptionActivity).connectToBluetoothDevice(device.address)
                    }
                }
            )

            // The whole shared list goes into the new, empty adapter. This is the same list that
            // btnSearch clears before each search.
            bluetoothDeviceFragment.deviceListAdapter.prependItems(
                bluetoothDeviceFragment.loansViewModel.bluetoothDevices
            )
            bluetoothDeviceFragment.binding.recyclerView.adapter = bluetoothDeviceFragment.deviceListAdapter
            bluetoothDeviceFragment.binding.recyclerView.layoutManager =
                LinearLayoutManager(bluetoothDeviceFragment.activity, RecyclerView.VERTICAL, false)
        } else {
            // The list is empty and nothing is checked, so the search and skip buttons return and
            // the user can retry or skip.
            showView(bluetoothDeviceFragment.binding.btnSkip)
            showView(bluetoothDeviceFragment.binding.btnSearch)
            hideView(bluetoothDeviceFragment.binding.llDevices)
        }
        bluetoothDeviceFragment.stopScanAnimation()
    }


    /**
     * Handler() binds to the calling thread's looper, so this must be called from a thread that
     * has one.
     */
    fun scheduleDeviceListUpdate() {
        Handler().postDelayed({ updateDeviceList(this) }, AppConfig.shortDelayMillis)
    }

    fun stopScanAnimation() {
        binding.rippleBackground.stopRippleAnimation()
    }

    fun startScanAnimation() {
        binding.rippleBackground.startRippleAnimation()
    }

    private fun setupButtons() {
        binding.btnSearch.text = getString(R.string.search_bluetooth_device)
        binding.btnSkip.text = getString(R.string.no_printer_skip_printing_now)
        binding.tvBluetoothDevicelist.text = getString(R.string.no_printer_skip_printing_now)

        binding.btnSearch.setOnClickListener {
            // Clearing the list before searching drops the results of an earlier search, so
            // updateDeviceList sees only what the new search adds.
            loansViewModel.bluetoothDevices.clear()
            searchBluetoothDevices()
        }

        binding.btnSkip.setOnClickListener {
            (activity as PrintOptionActivity).resetViewModelState()
        }

        binding.btnPrint.setOnClickListener {
            (activity as PrintOptionActivity).printReceipt()
        }
    }

    /**
     * ErrorHandlingFragment's viewModel requirement is met by the same shared LoansViewModel.
     */
    override fun getViewModel(): LoansViewModel = loansViewModel

    /**
     * Listeners are attached here because onCreateView has already set the lateinit binding that
     * they use.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupButtons()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchDeviceBinding.inflate(inflater, container, false)

        return binding.root
    }

    private class DeviceListAdapter(
        val clickEvent: (BluetoothDeviceModel) -> Unit
    ) : BaseListAdapter<BluetoothDeviceModel>() {

        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemBinding = BluetoothDeviceCellBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return DeviceViewHolder(itemBinding)
        }

        override fun bindItem(
            holder: RecyclerView.ViewHolder,
            item: BluetoothDeviceModel?,
            position: Int
        ) {
            // A null holder or item leaves the row unchanged.
            if (item != null) {
                (holder as DeviceViewHolder).bind(item)
            }
        }

        inner class DeviceViewHolder(
            private val itemBinding: BluetoothDeviceCellBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {
            init {
                // The item is read by the holder's adapterPosition when the card is clicked, so
                // the tap matches the row's current place in the adapter.
                itemBinding.card.setOnClickListener {
                    clickEvent(getItem(adapterPosition))
                }
            }

            fun bind(item: BluetoothDeviceModel) {
                with(item) {
                    itemBinding.nameText.text = name
                    itemBinding.macText.text = address
                }
            }
        }
    }
}
