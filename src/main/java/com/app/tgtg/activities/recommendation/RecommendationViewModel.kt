package com.app.tgtg.activities.recommendation

import androidx.lifecycle.ViewModel
import repositories.AccountRepository

class RecommendationViewModel(
    val accountRepository: AccountRepository
) : ViewModel()
