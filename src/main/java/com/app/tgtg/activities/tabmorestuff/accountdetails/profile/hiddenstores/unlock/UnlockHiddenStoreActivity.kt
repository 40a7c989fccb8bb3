package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.databinding.UnlockHiddenStoreBinding
import com.app.tgtg.R
import howdoesitwork.listeners.MultiActionConsumer

/**
 * Unlock a hidden store: the user types the store's code; a known code unlocks the store (it then
 * shows in the lists) and the screen closes, an unknown one shows the error under the field.
 * Editing the code hides the error again (MultiActionConsumer kind 7).
 */
class UnlockHiddenStoreActivity : activity.BaseActivity() {

    lateinit var binding: UnlockHiddenStoreBinding

    val viewModel: UnlockHiddenStoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnlockHiddenStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.errorText.visibility = View.GONE
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.codeInput.doAfterTextChanged { MultiActionConsumer(this, 7).accept(it) }
        binding.btnUnlock.setOnClickListener { unlock() }
    }

    private fun unlock() {
        val code = binding.codeInput.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) {
            binding.errorText.visibility = View.VISIBLE
            return
        }
        binding.btnUnlock.isEnabled = false
        viewModel.unlock(code) { unlocked -> runOnUiThread { onUnlockResult(unlocked) } }
    }

    private fun onUnlockResult(unlocked: Boolean) {
        binding.btnUnlock.isEnabled = true
        if (unlocked) {
            Toast.makeText(this, R.string.unlock_hidden_store_unlocked, Toast.LENGTH_SHORT).show()
            setResult(RESULT_OK)
            finish()
        } else {
            binding.errorText.visibility = View.VISIBLE
        }
    }
}
