package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.observers.SwitchObserver
import app.hiddenstores.BackClickAction
import app.hiddenstores.DeleteItemAction
import app.hiddenstores.HiddenStoreItemView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item

/** The stores the user unlocked: each row can be removed, and a code unlocks another. */
class HiddenStoresActivity : activity.BaseActivity() {

    class Binding(val root: View) {
        val loading: View = root.findViewById(R.id.loading)
        val content: RecyclerView = root.findViewById(R.id.content)
        val backButton: View = root.findViewById(R.id.ivToolbarBack)
        val unlockButton: View = root.findViewById(R.id.btnUnlockStore)
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: MutableList<Item> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = HiddenStoreItemView(this@HiddenStoresActivity, { }, { item -> DeleteItemAction(this@HiddenStoresActivity, item).invoke() })
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as HiddenStoreItemView
            row.setItem(items[position])
            row.setMode(HiddenStoreItemView.MODE_DELETE)
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        /** Request code of this screen (read by the shared Java observers). */
        const val REQUEST_CODE = 1395
    }

    private val model: HiddenStoresViewModel by viewModels()

    /** Starts a screen whose result comes back here; the store list is loaded again afterwards. */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { model.refresh() }

    lateinit var binding: Binding

    val adapter = Adapter()

    fun viewModel(): HiddenStoresViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.hidden_stores_view, null))
        setContentView(binding.root)
        binding.content.layoutManager = LinearLayoutManager(this)
        binding.content.adapter = adapter
        val back = BackClickAction(this)
        binding.backButton.setOnClickListener { back(it) }
        model.stores.observe(this) { stores ->
            binding.loading.visibility = if (stores == null) View.VISIBLE else View.GONE
            binding.content.visibility = if (stores == null) View.GONE else View.VISIBLE
            adapter.items.clear()
            adapter.items.addAll(stores ?: emptyList())
            adapter.notifyDataSetChanged()
        }
        model.navigation.observe(this, SwitchObserver(this, 9))
        binding.unlockButton.setOnClickListener { model.openUnlock() }
        model.refresh()
    }
}
