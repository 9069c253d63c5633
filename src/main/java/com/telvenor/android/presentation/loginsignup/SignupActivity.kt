/*
 * Hosts the account-creation screen. onCreate inflates the layout and sets it as content, then
 * init adds a toolbar titled with create_account and shows a new SignupFragment in the container.
 * binding must be assigned before init runs, since init reads its toolbar and container.
 */
package com.telvenor.android.presentation.loginsignup

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.SignupActivityBinding
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.gopaymepublic.R

class SignupActivity : BaseActivity() {
    override fun getErrorSource()
        = null

    private lateinit var binding : SignupActivityBinding

    private fun init(){
        setupToolbar(binding.toolbarMain.toolbar,
            getString(R.string.create_account), true, -1, ContextCompat.getColor(this, R.color.colorPrimary), R.drawable.ic_arrow_back_white)
        SignupFragment().let {
            // A freshly created fragment has no tag yet
            replaceFragmentNow(binding.container.id, it, it.tag ?: it.javaClass.simpleName)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
