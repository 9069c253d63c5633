/*
 * Lets the user build a list of photos for a valuable by taking pictures with the camera, then
 * hands that list to the parent flow. Tapping the add button runs a permission check for storage
 * and camera. Once the permissions are granted, a new empty file is created, exposed through a
 * content URI and given to the camera app as its output target. When the camera returns
 * successfully, the shared photoFile is processed in a coroutine and the resulting path is
 * appended to the adapter. Tapping next copies the adapter's paths into the request from the
 * arguments and asks the parent AddValuableBaseFragment to move to the next page.
 */
package com.telvenor.android.presentation.home.modules.menu4.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.AddValuableImagesBinding
import com.telvenor.android.binding.PhotoItemOnlyBinding
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.modules.menu4.AddValuableBaseFragment
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.openAppSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import com.thanosfisherman.mayi.Mayi
import permission.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import id.zelory.compressor.Compressor
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.io.IOException

class AddValuableImagesFragment : ErrorHandlingFragment() {

    private lateinit var binding: AddValuableImagesBinding
    private val homeViewModel by sharedViewModel<HomeViewModel>()
    /**
     * Request read from the arguments under its class's simple name. It stays null when the
     * arguments lack it, and then submitImages stores no images.
     */
    private var imageSelection: AddValuableRequest? = null
    private var adapter: ImageAdapter? = null
    private val disposables = CompositeDisposable()
    override fun getViewModel(): HomeViewModel = homeViewModel
    private val maxImages = 100
    private var photoPath = ""
    /**
     * Set by launchCamera and read again in onActivityResult, so this field is what links a camera
     * launch to its result. It is null and photoPath is empty when the file could not be created.
     */
    private var photoFile: File? = null
    private var photoUri: Uri? = null

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The file goes in the app-specific external pictures directory, named with the current
        // millisecond timestamp plus .png.
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val filename = System.currentTimeMillis()
        val imageFile = File(storageDir, "$filename.png")
        // The empty file is created up front so the camera app has an existing target. Any
        // IOException propagates to launchCamera, which shows it as a toast.
        imageFile.createNewFile()
        return imageFile
    }

    /**
     * Lets the parent read the request, including the images that submitImages stored on it.
     */
    fun getImageSelection(): AddValuableRequest? {
        return imageSelection
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddValuableImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        // arguments is checked first because requireArguments throws when there are none.
        if (arguments != null && requireArguments()
                .containsKey(AddValuableRequest::class.java.simpleName)
        ) {
            imageSelection =
                (requireArguments().getParcelable(AddValuableRequest::class.java.simpleName)) as AddValuableRequest?
        }
        setupViews()
        setupRecycler()
        setupClickListeners()
    }


    private fun setupViews() {
    }

    private fun inCaseOfError(it: Exception) {
        // Shows the message of the exception reported by the permission check in a single-button
        // dialog.
        context?.showAlertDialog(
            getString(R.string.app_name_io),
            "Error for permission : ${it.message}",
            getString(R.string.ok),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        context?.showAlertDialog(
            getString(R.string.app_name_io),
            getString(R.string.permission_storage), getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
        )
    }

    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        // The checks run in order, so the first condition that matches wins. The photo goes to the
        // app's own folder, so the camera grant alone opens the camera. Any other mix of results
        // shows the permission hint and leaves the next request to the user.
        val cameraGranted = context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        } == true
        if (!cameraGranted && permissions.any { it.isPermanentlyDenied }) {
            context?.showAlertDialog(
                getString(R.string.app_name_io),
                getString(R.string.permission_always_denied), getString(R.string.settings),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    activity?.openAppSettings()
                },
                getString(R.string.cancel),
                negativeListener = { dialog, _ ->
                    dialog.dismiss()
                }
            )
        } else if (cameraGranted) {
            launchCamera()
        } else {
            context?.showToast(getString(R.string.permission_camera))
        }
    }

    private fun setupRecycler() {
        // The adapter holds image file paths as strings, and its click handler receives the tapped
        // position.
        adapter = ImageAdapter {

        }
        binding.recyclerView.adapter = adapter
    }

    private fun setupClickListeners() {
        binding.addNewButton.setOnClickListener {
            tryAddImage()
        }

        binding.nextButton.setOnClickListener {
            submitImages()
        }
    }

    /**
     * Launches the camera to capture a photo into a new file
     */
    private fun launchCamera() {

        //Instantiate Intent
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed app handles image capture, and in that
        // case the tap does nothing.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {

            //create photo file
            photoFile = try {
                createImageFile()
            } catch (e: Exception) {
                e.printStackTrace()
                context?.showToast(e.toString())
                null
            }
            photoPath = photoFile?.absolutePath ?: ""

            // The authority is the package name plus .fileprovider, which must match a
            // FileProvider declared for this app. A content URI is needed because a file URI
            // passed to another app throws FileUriExposedException on newer Android versions.
            if (photoFile != null) {

                //create photo uri using file provider
                photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireActivity().packageName + ".fileprovider",
                    photoFile!!
                )


                //result expected is save image on the returned uri of camera picker
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)


                //start activity result
                startActivityForResult(intent, 1000)

            }

        }
    }

    /**
     * Try add image to adapter, if the image limit is reached it shows a hint
     */
    private fun tryAddImage() {
        // New images are refused once the adapter holds exactly six. The same hint toast is used
        // as for too few images in submitImages.
        if (adapter?.itemCount == 6) {
            context?.showToast(getString(R.string.add_valuable_image_hint))
            return
        }

        requestStoragePermissions()
    }

    /**
     * Submit selected images to valuables, if min length has been reached
     */
    private fun submitImages() {
        // Elvis binds tighter than <, so a null adapter counts as 0. For example, one image gives
        // 1 < 2, which shows the hint and does not advance.
        if (adapter?.itemCount ?: 0 < 2) {
            context?.showToast(getString(R.string.add_valuable_image_hint))
            return
        }
        // toMutableList copies the paths, so later adapter changes don't touch the request. The
        // cast throws if this fragment isn't hosted inside an AddValuableBaseFragment.
        imageSelection?.images = adapter?.getItems()?.toMutableList()
        (parentFragment as AddValuableBaseFragment).goToNextPage()
    }

    /**
     * Request storage and camera permissions, handles rationale
     * if permission is permanently denied it shows settings redirection
     * if permission is granted it launches the camera
     */
    private fun requestStoragePermissions() {
        // All three permissions are requested together. Rationale, final result and errors are
        // routed to the three handlers above.
        Mayi.withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .onRationale(::permissionRationaleMulti)
            .onResult(::permissionResultMulti)
            .onErrorListener(::inCaseOfError)
            .check()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 matches the request code used in launchCamera. A cancelled capture adds nothing and
        // leaves the empty file on disk.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            compressAndAddImage()
        } else if (requestCode == 999) {
            // A result for request code 999 runs the permission check again, whatever its result
            // code.
            requestStoragePermissions()
        }
    }

    private fun compressAndAddImage() {
        DebugLog.logDebug("PhotoImage Size : ${photoFile?.length()}")

        // No file means the camera was never given a target, so there is nothing to add.
        if (photoFile == null) return
        // Loading is shown before the coroutine starts and hidden inside it only after the path
        // has been appended.
        showLoading()
        // lifecycleScope cancels this work if the fragment is destroyed before it finishes.
        lifecycleScope.launch {

            // The call receives the context and the captured file. It is the returned file's path,
            // not the original's, that goes into the adapter.
            Compressor.compress(
                requireContext(),
                photoFile!!
            ).also {
                DebugLog.logDebug("PhotoImage compressedFile Size : ${it.length()}")
                val imagePath = it.absolutePath
                DebugLog.logDebug("Selected Image Path After : $imagePath")
                adapter?.appendItems(arrayListOf(imagePath))
                hideLoading()
                releaseMemory()
            }
        }
    }

    /**
     * Checks if images can be submitted
     */
    fun canSubmit(): Boolean {
        // Uses the same threshold of two as submitImages, so the parent can check readiness
        // without submitting.
        return (adapter?.itemCount ?: 0) >= 2
    }

    /**
     * The adapter's items are image file paths, and clickEvent is given the tapped item's
     * position.
     */
    class ImageAdapter(val clickEvent: (Int) -> Unit) : BaseListAdapter<String>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = PhotoItemOnlyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ImageViewHolder(itemBinding)
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: String?, position: Int) {
            // A null item is skipped, so nothing is bound for that position.
            if (item != null) {
                (holder as ImageViewHolder).bind(item)
            }
        }

        inner class ImageViewHolder(private val itemBinding: PhotoItemOnlyBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(item: String) {
                // The stored path is passed as the url, and the placeholder shows until the image
                // loads.
                itemBinding.image.loadRoundedImageSimple(
                    item,
                    placeholder = R.drawable.ic_user_placeholder
                )
                itemBinding.root.setOnClickListener {
                    // adapterPosition is read at click time, so it reflects any moves since the
                    // item was bound.
                    clickEvent.invoke(adapterPosition)
                }
            }
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
