package com.app.tgtg.activities.main.fragments.morestuff

import androidx.lifecycle.ViewModel
import repositories.AccountRepository

class FragmentMoreViewModel(
    val accountRepository: AccountRepository
) : ViewModel()
