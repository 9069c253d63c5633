/*
 * Shows a payment page in a WebView and reports the outcome to the calling activity. onCreate
 * inflates the layout, then init reads the "url" extra, binds the views and configures the
 * WebView. Each navigation the page starts is checked: a url containing "success" finishes with
 * result true, one containing "error" or "false" finishes with result false. Back presses and the
 * toolbar arrow first step back through the web history.
 */
package com.telvenor.android.presentation.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.telvenor.android.binding.PaymentWebviewBinding
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R

class PaymentActivity : BaseActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var binding: PaymentWebviewBinding

    /**
     * Stays empty when the "url" extra is absent.
     */
    private var url = ""

    override fun getErrorSource(): Nothing? = null

    /**
     * Back moves through the WebView history while possible and only closes the activity once no
     * earlier page remains.
     */
    override fun onBackPressed() {
        if(webView.canGoBack())
        {
            webView.goBack()
        }
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentWebviewBinding.inflate(layoutInflater)

        setContentView(binding.root)
        init()

    }

    private fun init()
    {
        setupToolbar()

        url = intent?.extras?.getString("url")?:""
        webView = findViewById<WebView>(R.id.webView)!!
        progressBar = findViewById<ProgressBar>(R.id.progress)!!

        setupWebView()
    }

    private fun setupWebView() {
        with(webView)
        {
            webViewClient = object : WebViewClient()
            {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hides the spinner that is shown before the first load and on each
                    // intercepted navigation.
                    binding.llProgress.progress.hideView()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    binding.llProgress.progress.showView()
                    // This is the page currently shown, not the navigation target, and it is only
                    // logged.
                    val urlString = view?.url?:""
                    DebugLog.logDebug("WebviewshouldOverrideUrlLoading : $urlString")

                    // Below API 21 no result is set here and the page simply keeps loading.
                    if(Build.VERSION.SDK_INT >= 21)
                    {
                        val requestLatest = request?.url?.toString()?:""
                        DebugLog.logDebug("Webviewrequest url : $requestLatest")


                        // This check runs before the error check, so a url such as
                        // ".../success?error=1" finishes with result true.
                        if(requestLatest.contains("success"))
                        {
                            val bundle = Bundle()
                            bundle.putBoolean("result",true)
                            val intent = Intent()
                            intent.putExtras(bundle)
                            // Both outcomes return RESULT_OK, so callers must read the "result"
                            // boolean to tell them apart.
                            setResult(RESULT_OK,intent)
                            finish()
                        }
                        else if(requestLatest.contains("error") ||
                            requestLatest.contains("false")){
                            val bundle = Bundle()
                            bundle.putBoolean("result",false)
                            val intent = Intent()
                            intent.putExtras(bundle)
                            setResult(RESULT_OK,intent)
                            finish()
                        }
                    }

                    // Returning false lets the WebView load the url itself, even after finish has
                    // been called.
                    return false
                }

            }
            loadUrl(this@PaymentActivity.url)

            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)

            // Shows the spinner for the first load until onPageFinished hides it.
            binding.llProgress.progress.showView()
        }
    }


    private fun setupToolbar() {
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // The arrow goes through onBackPressed, so it also steps back through the web history
        // first.
        binding.llToolbarMain.toolbar.setNavigationOnClickListener(::navigateBack)
    }

    private fun navigateBack(view: View) = onBackPressed()
}
