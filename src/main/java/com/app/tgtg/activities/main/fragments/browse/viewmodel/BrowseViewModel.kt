package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.lifecycle.ViewModel
import repositories.ItemRepository

class BrowseViewModel(
    val itemRepository: ItemRepository
) : ViewModel()
