package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.ViewModel
import repositories.ItemRepository

class FragmentFavoritesViewModel(
    val itemRepository: ItemRepository
) : ViewModel()
